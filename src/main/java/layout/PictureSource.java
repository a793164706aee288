/*
 * Runs a multi-step postcard editor inside one inflated layout, where each step is a LinearLayout
 * panel shown by MoverAPaso and reported to the host activity by NotificarPaso. Step 2 picks a
 * picture from a live camera preview, from the device image collection (ImageAdapter) or from
 * Realm-stored pictures (MKImageAdapter), and puts it in img_selected_pic inside pnlImagenCamera.
 * Steps 3 and 4 gather an optional recipient, signature and message, step 5 overlays phrase, kiss
 * and frame images in chosen colours, and step 6 renders pnlImagenCamera to a bitmap to share or
 * save. The camera state in mCamera, mCameraView and surfaceView is opened by the btn_take_photo
 * listener and torn down by CallNextPhoto, the flip button and onPause. Every view field is bound
 * in onCreateView, so step changes and listeners only work after it has run.
 */
package layout;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Picture;
import com.mk.travelapp.models.Postal;
import com.mk.travelapp.utils.CameraUtils;
import com.roughike.bottombar.BottomBar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * All selection state lives in plain int and boolean fields that the click, touch and camera
 * callbacks read and write; none of it is saved across recreation, so a rebuilt fragment starts
 * again at step 2 with nothing selected.
 */
public class PictureSource extends Fragment {

    /**
     * Tab that shows grd_search_images, filled by ImageAdapter from the device image collection;
     * InicializaGaleria and a denied camera permission click it in code.
     */
    ImageView btn_search_images;
    /**
     * Disabled until a picture is chosen; the two grid click listeners and the JPEG callback
     * enable it, and its click runs CallNextPhoto.
     */
    ImageView btn_photo_next;
    /**
     * Tab whose listener closes any open camera and opens currentCameraId with a fresh preview;
     * InicializaCamara, a granted permission and a retake from the shutter button all reach it
     * through performClick.
     */
    ImageView btn_take_photo;
    /**
     * Tab that shows grd_search_galeria, filled by MKImageAdapter from the Realm Picture rows.
     */
    ImageView btn_search_galerias;
    GridView grd_search_images;
    GridView grd_search_galeria;
    /**
     * Holds the chosen picture inside pnlImagenCamera; during step 5 its touch listener moves the
     * phrase and kiss overlays between the four quadrants.
     */
    ImageView img_selected_pic;

    /**
     * Enabled and given a listener only when the device reports more than one camera; see the
     * check near the end of onCreateView.
     */
    ImageView btn_rotate_camera;
    ImageView btn_takepicture_camera;
    /**
     * The currently opened camera; every open replaces it, and release leaves the field set, so
     * the teardown code decides what to do from mCameraView's flags instead.
     */
    private Camera mCamera = null;
    /**
     * Preview view added to surfaceView; getCameraViewCreated() and getCameraInPreview() returning
     * 1 decide whether the teardown paths stop the preview and destroy the holder.
     */
    private CameraView mCameraView = null;
    boolean previewing = false;
    /**
     * FrameLayout that hosts mCameraView; its width and height size the preview and the captured
     * bitmap shown in img_selected_pic.
     */
    FrameLayout surfaceView;
    LinearLayout postal_foto_panel;
    /**
     * During step 2 pnlCamera (live preview) and pnlImagenCamera (chosen picture) are switched so
     * that only one of them is visible.
     */
    RelativeLayout pnlCamera;
    /**
     * Besides showing the picture, this panel is the view rendered to a bitmap by every share
     * button, and its half width and half height split the touch quadrants.
     */
    RelativeLayout pnlImagenCamera;
    LayoutInflater controlInflater = null;

    /**
     * Only 0 and 1 are used. It is passed straight to Camera.open and to the orientation helpers,
     * and the flip button toggles it. A device with a single camera has only id 0.
     */
    private int currentCameraId = 1;                    //Identificador de la cámara que se está usando
    private boolean imageSelected = false;              //Si se ha seleccionado la imagen y podemos mover a la siguiente pantalla
    int degreeCamera = 0;                               //Grados de rotación de la camara

    /**
     * Set from the Postal row with postalId 1 in onCreateView; when true the recipient uses the
     * middle text plus the stamp, the signature is pink, and step 4 asks for a message before step
     * 5.
     */
    private boolean llevaMensaje = false;

    /**
     * The five step panels; MoverAPaso hides all of them and then shows the one matching its
     * argument.
     */
    LinearLayout postal_paso2;
    LinearLayout postal_paso3;
    LinearLayout postal_paso4;
    LinearLayout postal_paso5;
    LinearLayout postal_paso6;

    //Paso3
    LinearLayout postal_seleccion_dirigida;
    /**
     * Sets postalDirigida to 1 and opens the recipient input instead of moving on.
     */
    ImageView btn_si_dirigida;
    /**
     * Sets postalDirigida to 0 and moves straight on through CallNextDirigida.
     */
    ImageView btn_no_dirigida;
    LinearLayout postal_captura_dirigidaA;
    ImageView btn_dirigidaa_next;
    EditText txtDirigidaA;

    //Paso4;
    LinearLayout postal_captura_mensaje;                //Panel para mensaje
    ImageView btn_mensaje_next;
    EditText txtMensajeCapturado;
    LinearLayout postal_seleccion_firma;
    /**
     * Sets postalFirmada to 1 and opens the signature input.
     */
    ImageView btn_si_firma;
    /**
     * Sets postalFirmada to 0 and moves on through CallNextFirma.
     */
    ImageView btn_no_firma;
    LinearLayout postal_captura_firma;
    ImageView btn_firma_next;
    EditText txtFirmaCapturada;

    //Paso5
    LinearLayout postal_panel_saludos;
    /**
     * Hides the frame overlay and resets the three frame icons; the chosen frame colour is kept.
     */
    ImageView optframeNo;

    //Paso5-frases
    ImageView optfrase1;
    ImageView optfrase2;
    ImageView optfrase3;
    ImageView optfraseNo;
    /**
     * Each colour option only acts once a phrase is chosen; the matching _rosa view marks the
     * chosen colour and the others are set INVISIBLE, so the row keeps its spacing.
     */
    ImageView optfraseC1;
    ImageView optfraseC1_rosa;          //Rosa
    ImageView optfraseC2;
    ImageView optfraseC2_rosa;          //Rosa
    ImageView optfraseC3;
    ImageView optfraseC3_rosa;          //Rosa
    ImageView optfraseC4;
    ImageView optfraseC4_rosa;          //Rosa
    ImageView optfraseC5;
    ImageView optfraseC5_rosa;          //Rosa

    //Paso5-besos
    LinearLayout postal_panel_kisses;
    /**
     * The only kiss option; the kiss colour switches redraw only for besoSeleccionado 1.
     */
    ImageView optkiss1;
    ImageView optkissNo;
    /**
     * Kiss colour options mark the choice with both a _gris and a _rosa view and set the other
     * colours' markers to GONE, unlike the phrase and frame rows, which use INVISIBLE.
     */
    ImageView optkissC1;
    ImageView optkissC1_gris;               //Gris
    ImageView optkissC1_rosa;               //Rosa
    ImageView optkissC2;
    ImageView optkissC2_gris;               //Gris
    ImageView optkissC2_rosa;               //Rosa
    ImageView optkissC3;
    ImageView optkissC3_gris;               //Gris
    ImageView optkissC3_rosa;               //Rosa
    ImageView optkissC4;
    ImageView optkissC4_gris;               //Gris
    ImageView optkissC4_rosa;               //Rosa
    ImageView optkissC5;
    ImageView optkissC5_gris;               //Gris
    ImageView optkissC5_rosa;               //Rosa

    //Paso5-frames
    LinearLayout postal_panel_frames;
    /**
     * A frame is a single overlay with no quadrant copies, so it is only shown or hidden, never
     * moved by touch.
     */
    ImageView optframe1;
    ImageView optframe2;
    ImageView optframe3;
    /**
     * Frame colour options are not gated on a chosen frame; they always make postal_marco_imagen
     * visible.
     */
    ImageView optframeC1;
    ImageView optframeC1_rosa;              //Rosa
    ImageView optframeC2;
    ImageView optframeC2_rosa;              //Rosa
    ImageView optframeC3;
    ImageView optframeC3_rosa;              //Rosa
    ImageView optframeC4;
    ImageView optframeC4_rosa;              //Rosa
    ImageView optframeC5;
    ImageView optframeC5_rosa;              //Rosa

    //Paso6
    ImageView optshareInstagram;
    ImageView optshareFace;
    ImageView optshareWhats;
    ImageView optshareTwitter;
    ImageView optshareMail;
    ImageView optshareDescarga;

    RelativeLayout postal_panel_texto;
    RelativeLayout postal_panel_texto_frame;
    /**
     * The three tab buttons of step 5 keep exactly one of the phrase, kiss and frame panels
     * visible, which also decides which overlay kind a touch moves.
     */
    ImageView btn_greetings_postal;
    ImageView btn_beso_postal;
    ImageView btn_frame_postal;
    ImageView btn_stickers_next;
    /**
     * Four copies of the kiss overlay, one per quadrant of the picture: 1 top left, 2 bottom left,
     * 3 bottom right, 4 top right.
     */
    ImageView postal_beso_imagen;
    ImageView postal_beso2_imagen;
    ImageView postal_beso3_imagen;
    ImageView postal_beso4_imagen;

    /**
     * Four copies of the phrase overlay, using the same quadrant order as the kiss copies.
     */
    ImageView postal_frase_imagen;
    ImageView postal_frase2_imagen;
    ImageView postal_frase3_imagen;
    ImageView postal_frase4_imagen;

    /**
     * Shown only for a postcard with a message and a recipient.
     */
    ImageView postal_sello;
    /**
     * Recipient text used when llevaMensaje is true; postal_para_texto_completo is used otherwise.
     */
    TextView postal_para_texto_medio;
    ImageView postal_para_imagen;
    TextView postal_para_texto_completo;

    /**
     * Shown beside the signature only when there is a signature and no message.
     */
    ImageView postal_de_imagen;

    TextView postal_de_texto;


    TextView postal_mensaje_texto;

    ImageView postal_marco_imagen;

    //Selección de paso
    int fraseSeleccionada = 0;              //0 no tiene, 1 en adelante frase seleccionada
    /**
     * Defaults to 1, so a phrase picked before any colour click is drawn with its _c1 drawable.
     */
    int colorfraseSeleccionada = 1;         //1-5 colores definidos
    int besoSeleccionado = 0;               //0 no tiene, 1 en adelante beso seleccionado
    int colorBesoSeleccionado = 1;          //1-5 colores definidos
    int marcoSeleccionado = 0;              //0 no tiene, 1 en adelante marco seleccionado
    int colormarcoSeleccionado = 1;         //1-5 colores definidos
    /**
     * CallNextDirigida acts only on 0 or 1, so while this is still -1 the recipient step cannot be
     * left.
     */
    int postalDirigida = -1;                //-1 sin seleccion, 0 no dirigida, 1 dirigida
    /**
     * CallNextFirma acts only on 0 or 1, so while this is still -1 the signature step cannot be
     * left.
     */
    int postalFirmada = -1;                 //-1 sin seleccion, 0 no firmada, 1 firmada

    /**
     * Result of the camera permission check in onCreateView; when it is not granted, the request's
     * answer arrives in onRequestPermissionsResult under request code 1.
     */
    private int mPermissionCheckCamera = PackageManager.PERMISSION_GRANTED;

    private int cameraInPreview = 0;
    /**
     * Starts at 2 and is updated by MoverAPaso; the picture's touch listener only places overlays
     * when it is 5.
     */
    private int PasoActual = 2;
    int xDelta = 0;
    int yDelta = 0;
    /**
     * Root of the inflated layout; both adapters take their context from it.
     */
    private View mView;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private BottomBar mSourceBar;

    private String mParam1;
    private String mParam2;

    /**
     * The host activity, set in onAttach and cleared in onDetach; NotificarPaso skips the call
     * while it is null.
     */
    private OnFragmentInteractionListener mListener;

    public PictureSource() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PictureSource.
     */
    public static PictureSource newInstance(String param1, String param2) {
        // The values travel in the arguments Bundle rather than in fields, so they are still there
        // when the system recreates the fragment with the empty constructor.
        PictureSource fragment = new PictureSource();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance, and then both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Hides all five step panels, records Id in PasoActual and shows the matching panel with its
     * sub-panels reset to their starting state; for example Id 4 shows postal_paso4 with the
     * signature yes/no choice visible and the signature and message inputs gone. An Id outside 2
     * to 6 leaves every step hidden.
     */
    public void MoverAPaso(int Id)
    {
        // Only postal_paso2 is checked, but onCreateView binds all the step views in one
        // synchronous run, so once it is set the others are set as well; before onCreateView the
        // call does nothing.
        if(postal_paso2!=null)
        {
            postal_paso2.setVisibility(View.GONE);
            postal_paso3.setVisibility(View.GONE);
            postal_paso4.setVisibility(View.GONE);
            postal_paso5.setVisibility(View.GONE);
            postal_paso6.setVisibility(View.GONE);

            PasoActual = Id;
            // Returning to step 2 resets the picture source tabs to the camera one, with the
            // camera icon on its _a drawable and the others on their _i drawables, the same
            // pattern each tab click uses for the tab it shows.
            if(Id==2)
            {
                postal_paso2.setVisibility(View.VISIBLE);
                grd_search_images.setVisibility(View.GONE);
                postal_foto_panel.setVisibility(View.VISIBLE);
                grd_search_galeria.setVisibility(View.GONE);

                btn_take_photo.setImageResource(R.drawable.postal_foto_cam_a);
                btn_search_galerias.setImageResource(R.drawable.postal_foto_gal_i);
                btn_search_images.setImageResource(R.drawable.postal_foto_folder_i);
            }
            // Step 3 always reopens on the yes/no choice, even if a recipient was typed before.
            if(Id==3)
            {
                postal_paso3.setVisibility(View.VISIBLE);
                postal_seleccion_dirigida.setVisibility(View.VISIBLE);
                postal_captura_dirigidaA.setVisibility(View.GONE);
            }
            // Step 4 reopens on the signature choice with both text inputs hidden; the message
            // input is reached only through CallNextFirma.
            if(Id==4)
            {
                postal_paso4.setVisibility(View.VISIBLE);
                postal_seleccion_firma.setVisibility(View.VISIBLE);
                postal_captura_firma.setVisibility(View.GONE);
                postal_captura_mensaje.setVisibility(View.GONE);
            }
            // Step 5 reopens on the phrase panel and tab, which is also the panel the touch
            // listener uses for phrases.
            if(Id==5)
            {
                postal_paso5.setVisibility(View.VISIBLE);
                postal_panel_saludos.setVisibility(View.VISIBLE);
                postal_panel_kisses.setVisibility(View.GONE);
                postal_panel_frames.setVisibility(View.GONE);
                btn_greetings_postal.setImageResource(R.drawable.postal_saludo_bar_a);
                btn_beso_postal.setImageResource(R.drawable.postal_beso_bar_i);
                btn_frame_postal.setImageResource(R.drawable.postal_marco_bar_i);
            }
            if(Id==6)
            {
                postal_paso6.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Interfaz utilizada para avisar a los demás componentes del paso al que se ha movido
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the step number (3 to 6) each time the fragment advances, so the host can
         * update its own controls.
         */
        void onPictureSelected(int Id);
    }

    /**
     * Callers run MoverAPaso first and this second, so the host is told only after the panels have
     * switched.
     */
    public void NotificarPaso(int Id)
    {
        if (mListener != null) {
            mListener.onPictureSelected(Id);
        }
    }

    /**
     * Pasamos a la siguiente pantalla
     */
    public void CallNextPhoto()
    {
        // Nothing happens until a picture is chosen, which is also why btn_photo_next stays
        // disabled before then.
        if(imageSelected)                                                   //Si hay imagen seleccionada
        {
            // Tears the preview down in the order used elsewhere: stop the preview if it runs,
            // clear the preview flag, destroy the holder, then remove the view from surfaceView,
            // so the surface is gone before the camera is released below.
            if (mCameraView != null) {
                if(mCameraView.getCameraInPreview() == 1)
                {
                    if(mCamera!=null)
                        mCamera.stopPreview();
                }

                mCameraView.setCameraInPreview(0);
                mCameraView.DestroyHolder();
                surfaceView.removeView(mCameraView);

            }

            // The camera is released even when no preview view exists, so any camera still open is
            // freed before leaving step 2.
            if(mCamera!=null)
                mCamera.release();

            MoverAPaso(3);
            NotificarPaso(3);
        }
    }

    /**
     * Moves from step 3 to step 4 and writes the recipient onto the postcard; with postalDirigida
     * still -1 nothing happens.
     */
    public void CallNextDirigida()
    {
        if(postalDirigida==1)
        {
            // Hiding the keyboard can throw, for example when getActivity() returns null after
            // detach, and that failure is ignored so the step still advances.
            try {
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(txtDirigidaA.getWindowToken(), 0);
            }
            catch (Exception ex)
            {
            }


            // With a message, the recipient goes into the middle text next to the stamp; without
            // one, it goes into the full-width text beside postal_para_imagen. Each branch clears
            // the text it does not use, so changing the answer later leaves no stale name.
            if(llevaMensaje)
            {
                postal_para_texto_completo.setVisibility(View.GONE);
                postal_para_texto_completo.setText("");
                postal_para_texto_medio.setVisibility(View.VISIBLE);
                postal_para_texto_medio.setText(txtDirigidaA.getText());

                postal_para_imagen.setVisibility(View.GONE);
                postal_sello.setVisibility(View.VISIBLE);
            }
            else
            {
                postal_para_texto_completo.setVisibility(View.VISIBLE);
                postal_para_texto_completo.setText(txtDirigidaA.getText());
                postal_para_texto_medio.setVisibility(View.GONE);
                postal_para_texto_medio.setText("");

                postal_para_imagen.setVisibility(View.VISIBLE);
                postal_sello.setVisibility(View.GONE);
            }
            MoverAPaso(4);
            NotificarPaso(4);
        }
        else if(postalDirigida==0)
        {
            // No recipient: both recipient texts are cleared and hidden along with
            // postal_para_imagen; postal_sello keeps its current visibility, which is GONE unless
            // a recipient was set earlier with a message.
            postal_para_texto_completo.setVisibility(View.GONE);
            postal_para_texto_completo.setText("");
            postal_para_texto_medio.setVisibility(View.GONE);
            postal_para_texto_medio.setText("");

            postal_para_imagen.setVisibility(View.GONE);
            MoverAPaso(4);
            NotificarPaso(4);
        }
    }

    /**
     * Moves on from the signature choice; with a message the fragment stays in step 4 and swaps to
     * the message input, otherwise it goes to step 5. With postalFirmada still -1 nothing happens.
     */
    public void CallNextFirma()
    {
        if(postalFirmada==1)
        {
            postal_de_texto.setVisibility(View.VISIBLE);
            // The signature text is copied before the keyboard is hidden, so what was typed is
            // what appears on the postcard.
            postal_de_texto.setText(txtFirmaCapturada.getText().toString());
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(txtFirmaCapturada.getWindowToken(), 0);

            // The signature colour depends on the postcard format: mkPink with a message, white
            // without one, where postal_de_imagen also shows beside it.
            if(llevaMensaje)
            {
                postal_de_imagen.setVisibility(View.GONE);
                postal_de_texto.setTextColor(getResources().getColor(R.color.mkPink));
                postal_seleccion_firma.setVisibility(View.GONE);
                postal_captura_firma.setVisibility(View.GONE);
                postal_captura_mensaje.setVisibility(View.VISIBLE);

                // Focus moves to the message input so the keyboard, once hidden, can come back for
                // it; the step change happens later in the btn_mensaje_next listener.
                txtMensajeCapturado.requestFocus();
            }
            else
            {
                postal_de_imagen.setVisibility(View.VISIBLE);
                postal_de_texto.setTextColor(getResources().getColor(R.color.white));
                MoverAPaso(5);
                NotificarPaso(5);
            }
        }
        else if(postalFirmada==0)
        {
            // No signature: the text is emptied but its visibility is left as it was, so an
            // earlier signature leaves an empty view in place.
            postal_de_imagen.setVisibility(View.GONE);
            postal_de_texto.setText("");

            if(llevaMensaje)
            {
                postal_seleccion_firma.setVisibility(View.GONE);
                postal_captura_firma.setVisibility(View.GONE);
                postal_captura_mensaje.setVisibility(View.VISIBLE);
            }
            else
            {
                MoverAPaso(5);
                NotificarPaso(5);
            }
        }
    }

    /**
     * Step 5 has no required input, so the step 6 move is unconditional.
     */
    public void CallNextStickers()
    {
        MoverAPaso(6);
        NotificarPaso(6);
    }

    /**
     * Goes through the camera tab's click listener, so opening the camera also clears the
     * selection and disables btn_photo_next; onResume uses it to reopen a released preview.
     */
    public void InicializaCamara()
    {
        btn_take_photo.performClick();
    }

    /**
     * Shows the device image grid and disables the camera tab, the same result as a denied camera
     * permission.
     */
    public void InicializaGaleria()
    {
        btn_search_images.performClick();
        btn_take_photo.setEnabled(false);
    }

    /**
     * Binds every view and wires every listener in one pass; listeners refer to fields assigned
     * further down, which works because none of them run before this method returns. The
     * permission check comes last, so the camera opens only once all views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_picture_source, container, false);

        postal_paso2 = (LinearLayout)mView.findViewById(R.id.postal_paso2);
        surfaceView = (FrameLayout)mView.findViewById(R.id.camerapreview);
        pnlCamera = (RelativeLayout)mView.findViewById(R.id.pnlCamera);


        // The posted runnable runs after this method has returned; by then the performClick at the
        // end of this method may already have opened mCamera and built mCameraView, and any
        // exception from CameraUtils, such as one caused by a still-null camera, is swallowed.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {

                        try {
                            CameraUtils.SetLayoutParams(getContext(), mCamera, surfaceView, mCameraView);
                        }
                        catch (Exception ex) {
                            //Here we catch the runtime exception
                        }
            }
        });

        btn_search_images = (ImageView)mView.findViewById(R.id.btn_search_images);
        btn_photo_next = (ImageView)mView.findViewById(R.id.btn_photo_next);
        // Stays disabled until a picture is chosen in a grid or captured.
        btn_photo_next.setEnabled(false);

        btn_take_photo = (ImageView)mView.findViewById(R.id.btn_take_photo);
        btn_search_galerias = (ImageView)mView.findViewById(R.id.btn_search_galerias);

        img_selected_pic = (ImageView)mView.findViewById(R.id.img_selected_pic);
        grd_search_images = (GridView)mView.findViewById(R.id.grd_search_images);
        // Tapping a cell shows that cell's image as the chosen picture and unlocks the next step;
        // the grid position i is not used.
        grd_search_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cell's own Drawable instance is set, so the grid cell and img_selected_pic
                // share it; the gallery listener below clones it instead.
                img_selected_pic.setImageDrawable(((ImageView)view).getDrawable());
                // Width and height are MATCH_PARENT, so the picture fills the panel
                // used for quadrant placement.
                img_selected_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                img_selected_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With imageSelected true the shutter button becomes a retake and the flip button
                // stops reacting.
                imageSelected = true;
                btn_photo_next.setEnabled(true);
            }
        });

        postal_foto_panel = (LinearLayout)mView.findViewById(R.id.postal_foto_panel);
        grd_search_galeria = (GridView) mView.findViewById(R.id.grd_search_galeria);
        grd_search_galeria.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Drawable originaldrawer = ((ImageView)view).getDrawable();
                // newDrawable builds a separate instance from the shared constant state, so bounds
                // set by img_selected_pic do not change the grid cell's drawable.
                Drawable cloneddrawer = originaldrawer.getConstantState().newDrawable();
                img_selected_pic.setImageDrawable(cloneddrawer);
                img_selected_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                img_selected_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageSelected = true;
                btn_photo_next.setEnabled(true);
            }
        });

        pnlImagenCamera = (RelativeLayout)mView.findViewById(R.id.pnlImagenCamera);

        // Every touch event on the picture (down, move and up) places the current overlay in the
        // quadrant under the finger, so dragging moves it live.
        img_selected_pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(PasoActual==5) {
                    // A kiss moves only while the kiss panel is showing, and a phrase only while
                    // the phrase panel is showing; the step 5 tabs keep one panel visible, so one
                    // touch moves one overlay kind.
                    if(besoSeleccionado>0 && postal_panel_kisses.getVisibility()==View.VISIBLE) {
                        postal_beso_imagen.setVisibility(View.GONE);
                        postal_beso2_imagen.setVisibility(View.GONE);
                        postal_beso3_imagen.setVisibility(View.GONE);
                        postal_beso4_imagen.setVisibility(View.GONE);

                        // The halves come from pnlImagenCamera while x and y are relative to
                        // img_selected_pic; they agree because the picture fills the panel. The
                        // division is done in int before widening, for example width 601 gives
                        // 300.0.
                        float mediaW = pnlImagenCamera.getWidth()/2;
                        float mediaH = pnlImagenCamera.getHeight()/2;
                        float x = event.getX();
                        float y = event.getY();
                        // A point on the midline counts as left or top. Example: with a 600 by 400
                        // panel the halves are 300 and 200, so a touch at x 450, y 120 is right
                        // and top and shows postal_beso4_imagen.
                        if(x<=mediaW)
                        {
                            if(y<=mediaH)
                            {
                                postal_beso_imagen.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                postal_beso2_imagen.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            if(y<=mediaH)
                            {
                                postal_beso4_imagen.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                postal_beso3_imagen.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Same quadrant choice as for the kiss, applied to the four phrase copies; for
                    // example x 100, y 350 in a 600 by 400 panel is left and bottom and shows
                    // postal_frase2_imagen.
                    if(fraseSeleccionada>0 && postal_panel_saludos.getVisibility()==View.VISIBLE) {
                        postal_frase_imagen.setVisibility(View.GONE);
                        postal_frase2_imagen.setVisibility(View.GONE);
                        postal_frase3_imagen.setVisibility(View.GONE);
                        postal_frase4_imagen.setVisibility(View.GONE);

                        float mediaW = pnlImagenCamera.getWidth()/2;
                        float mediaH = pnlImagenCamera.getHeight()/2;
                        float x = event.getX();
                        float y = event.getY();
                        if(x<=mediaW)
                        {
                            if(y<=mediaH)
                            {
                                postal_frase_imagen.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                postal_frase2_imagen.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            if(y<=mediaH)
                            {
                                postal_frase4_imagen.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                postal_frase3_imagen.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Returning true consumes the down event so that the following move events keep
                // reaching this listener.
                return true;
            }
        });



        postal_panel_texto = (RelativeLayout)mView.findViewById(R.id.postal_panel_texto);
        postal_panel_texto_frame = (RelativeLayout)mView.findViewById(R.id.postal_panel_texto_frame);

        btn_rotate_camera = (ImageView)mView.findViewById(R.id.btn_rotate_camera);

        // Switches step 2 to the device image grid and hides the camera panel.
        btn_search_images.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                grd_search_images.setVisibility(View.VISIBLE);
                postal_foto_panel.setVisibility(View.GONE);
                grd_search_galeria.setVisibility(View.GONE);
                pnlCamera.setVisibility(View.GONE);
                pnlImagenCamera.setVisibility(View.VISIBLE);

                btn_take_photo.setImageResource(R.drawable.postal_foto_cam_i);
                btn_search_galerias.setImageResource(R.drawable.postal_foto_gal_i);
                btn_search_images.setImageResource(R.drawable.postal_foto_folder_a);

                // A new ImageAdapter re-queries the image collection on each click and overwrites
                // the shared images list; the selection is reset, so a picture must be picked
                // again.
                grd_search_images.setAdapter(new ImageAdapter(mView.getContext()));
                imageSelected = false;
                btn_photo_next.setEnabled(false);
                img_selected_pic.setImageDrawable(null);

            }
        });

        // Switches step 2 to the live camera: clears the selection, closes any earlier preview and
        // camera, opens currentCameraId and starts a preview sized to surfaceView.
        btn_take_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                grd_search_images.setVisibility(View.GONE);
                postal_foto_panel.setVisibility(View.VISIBLE);
                grd_search_galeria.setVisibility(View.GONE);

                btn_take_photo.setImageResource(R.drawable.postal_foto_cam_a);
                btn_search_galerias.setImageResource(R.drawable.postal_foto_gal_i);
                btn_search_images.setImageResource(R.drawable.postal_foto_folder_i);

                pnlCamera.setVisibility(View.VISIBLE);
                pnlImagenCamera.setVisibility(View.GONE);
                imageSelected = false;
                btn_photo_next.setEnabled(false);
                img_selected_pic.setImageDrawable(null);

                // Every failure here, including Camera.open throwing when the camera cannot be
                // opened, is swallowed, which leaves the camera panel visible with no preview and
                // no message.
                try {
                    if (mCameraView != null) {
                        // The old preview and camera are torn down only when the view reports it
                        // was created.
                        if (mCameraView.getCameraViewCreated() == 1) {
                            if (mCameraView.getCameraInPreview() == 1) {
                                mCamera.stopPreview();
                            }

                            mCameraView.DestroyHolder();
                            surfaceView.removeView(mCameraView);
                            if (mCamera != null)
                                mCamera.release();
                        }
                    }


                    // currentCameraId is 0 or 1; with a single camera onCreateView has already set
                    // it to 0 before the permission check can click this tab.
                    mCamera = Camera.open(currentCameraId);

                    //Fijamos la orientación de la camara

                    degreeCamera = CameraUtils.setCameraDisplayOrientation(getActivity(), currentCameraId, mCamera);

                    try {
                        if (mCamera != null) {
                            // The view is given surfaceView's current size, which is 0 by 0 if the
                            // frame has not been laid out yet; the runnable posted at the start of
                            // onCreateView adjusts the layout afterwards.
                            mCameraView = new CameraView(getContext(), mCamera, surfaceView.getWidth(), surfaceView.getHeight());
                            surfaceView.addView(mCameraView);
                            surfaceView.invalidate();
                            mCamera.startPreview();
                        }
                    } catch (Exception e) {
                        //Here we catch the runtime exception
                        e.printStackTrace();

                    }

                }
                catch (Exception ex)
                {

                }

            }
        });

        // Switches step 2 to the Realm picture grid; like the other tabs it clears the current
        // selection.
        btn_search_galerias.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                grd_search_images.setVisibility(View.GONE);
                postal_foto_panel.setVisibility(View.GONE);
                grd_search_galeria.setVisibility(View.VISIBLE);

                btn_take_photo.setImageResource(R.drawable.postal_foto_cam_i);
                btn_search_galerias.setImageResource(R.drawable.postal_foto_gal_a);
                btn_search_images.setImageResource(R.drawable.postal_foto_folder_i);

                pnlCamera.setVisibility(View.GONE);
                pnlImagenCamera.setVisibility(View.VISIBLE);

                // A new MKImageAdapter reloads the Realm names and overwrites the shared images
                // list.
                grd_search_galeria.setAdapter(new MKImageAdapter(mView.getContext()));
                imageSelected = false;
                btn_photo_next.setEnabled(false);
                img_selected_pic.setImageDrawable(null);
            }
        });

        // CallNextPhoto ignores the click while no picture is chosen, though the button is also
        // disabled until then.
        btn_photo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNextPhoto();
            }
        });





        // The flip button is wired only when more than one camera is reported. With exactly one it
        // stays disabled and has no listener, and that camera's id 0 is the one opened.
        if (Camera.getNumberOfCameras() == 1) {
            currentCameraId = 0;
            btn_rotate_camera.setImageResource(R.drawable.postal_foto_voltear_i);
            btn_rotate_camera.setEnabled(false);
        } else {
            btn_rotate_camera.setImageResource(R.drawable.postal_foto_voltear);
            btn_rotate_camera.setEnabled(true);

            btn_rotate_camera.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Flipping only works while the live preview is in use; once a picture is
                    // taken or picked, clicks are ignored.
                    if(!imageSelected) {
                        if (mCameraView != null) {
                            if (mCameraView.getCameraViewCreated() == 1) {
                                if (mCameraView.getCameraInPreview() == 1) {
                                    mCamera.stopPreview();
                                }

                                mCameraView.DestroyHolder();
                                surfaceView.removeView(mCameraView);

                                if (mCamera != null)
                                    mCamera.release();
                            }
                        }


                        // Toggles between the two ids, for example 1 becomes 0; with two or more
                        // cameras reported, only ids 0 and 1 are ever used.
                        if (currentCameraId == 0)
                            currentCameraId = 1;
                        else
                            currentCameraId = 0;

                        // The old camera was released just above, so the new id can be opened;
                        // Camera.open here is outside the inner try.
                        mCamera = Camera.open(currentCameraId);

                        //Fijamos la orientación de la camara

                        degreeCamera = CameraUtils.setCameraDisplayOrientation(getActivity(), currentCameraId, mCamera);

                        try {
                            if (mCamera != null) {
                                mCameraView = new CameraView(getContext(), mCamera, surfaceView.getWidth(), surfaceView.getHeight());
                                surfaceView.addView(mCameraView);
                                surfaceView.invalidate();
                                mCamera.startPreview();
                            }
                        } catch (Exception e) {
                            //Here we catch the runtime exception
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        // One button both captures and retakes: with a picture already held it clicks the camera
        // tab, which clears the picture and reopens the preview; otherwise it starts a capture
        // whose JPEG result arrives in myPictureCallback_JPG.
        btn_takepicture_camera = (ImageView)mView.findViewById(R.id.btn_takepicture_camera);
        btn_takepicture_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // get an image from the camera
                if(imageSelected)
                {
                    btn_take_photo.performClick();
                }
                else {
                    // mCamera is whatever the camera tab or the flip button last opened; the three
                    // callbacks are fields declared at the end of the class.
                    mCamera.takePicture(myShutterCallback,
                            myPictureCallback_RAW, myPictureCallback_JPG);
                }
            }
        });


        // Only the Postal row with postalId 1 is read; formatId 0 hides the message text panels
        // and 1 shows them, while any other value or a missing row leaves llevaMensaje false and
        // the panels as the layout defines them.
        Realm realm = Realm.getDefaultInstance();
        Postal postal = realm.where(Postal.class).equalTo("postalId", 1).findFirst();

        if(postal!=null) {
            int formatId = postal.getFormatId();
            if (formatId == 0) //Sin mensaje
            {
                postal_panel_texto.setVisibility(View.GONE);
                postal_panel_texto_frame.setVisibility(View.GONE);
                llevaMensaje = false;
            }
            if (formatId == 1)  //Con mensaje
            {
                postal_panel_texto.setVisibility(View.VISIBLE);
                postal_panel_texto_frame.setVisibility(View.VISIBLE);
                llevaMensaje = true;
            }
        }

        // The Realm instance is closed right after the read; only the primitive formatId was used,
        // so no managed object is touched after the close.
        realm.close();

        // Step 3 starts on the yes/no recipient choice with the name input hidden.
        postal_paso3 = (LinearLayout)mView.findViewById(R.id.postal_paso3);
        postal_seleccion_dirigida = (LinearLayout)mView.findViewById(R.id.postal_seleccion_dirigida);
        postal_seleccion_dirigida.setVisibility(View.VISIBLE);
        btn_si_dirigida = (ImageView)mView.findViewById(R.id.btn_si_dirigida);
        btn_si_dirigida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postalDirigida = 1;
                postal_seleccion_dirigida.setVisibility(View.GONE);
                postal_captura_dirigidaA.setVisibility(View.VISIBLE);

                // Focus goes to the name field so the user can type immediately; the step is left
                // through btn_dirigidaa_next.
                txtDirigidaA.requestFocus();
            }
        });
        btn_no_dirigida = (ImageView)mView.findViewById(R.id.btn_no_dirigida);
        btn_no_dirigida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postalDirigida = 0;
                // A "no" answer skips the name input and moves straight to step 4.
                CallNextDirigida();
            }
        });

        postal_captura_dirigidaA=(LinearLayout)mView.findViewById(R.id.postal_captura_dirigidaA);
        postal_captura_dirigidaA.setVisibility(View.GONE);
        btn_dirigidaa_next=(ImageView)mView.findViewById(R.id.btn_dirigidaa_next);
        txtDirigidaA=(EditText)mView.findViewById(R.id.txtDirigidaA);
        btn_dirigidaa_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postalDirigida is already 1 here, so CallNextDirigida copies whatever is in
                // txtDirigidaA, even an empty string.
                CallNextDirigida();
            }
        });

        // Step 4 starts on the signature choice; the signature and message inputs are hidden until
        // a choice is made.
        postal_paso4 = (LinearLayout)mView.findViewById(R.id.postal_paso4);
        postal_seleccion_firma = (LinearLayout)mView.findViewById(R.id.postal_seleccion_firma);
        postal_seleccion_firma.setVisibility(View.VISIBLE);
        btn_si_firma = (ImageView)mView.findViewById(R.id.btn_si_firma);
        btn_si_firma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postalFirmada = 1;
                postal_seleccion_firma.setVisibility(View.GONE);
                postal_captura_firma.setVisibility(View.VISIBLE);

                // The message input is hidden while the signature is typed, because CallNextFirma
                // opens it afterwards when the format has a message.
                postal_captura_mensaje.setVisibility(View.GONE);

                txtFirmaCapturada.requestFocus();
            }
        });
        btn_no_firma = (ImageView)mView.findViewById(R.id.btn_no_firma);
        btn_no_firma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postalFirmada = 0;
                // A "no" answer goes through CallNextFirma, which still opens the message input
                // when llevaMensaje is true.
                CallNextFirma();
            }
        });

        postal_captura_firma = (LinearLayout)mView.findViewById(R.id.postal_captura_firma);
        postal_captura_firma.setVisibility(View.GONE);
        btn_firma_next = (ImageView)mView.findViewById(R.id.btn_firma_next);
        btn_firma_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNextFirma();
            }
        });
        txtFirmaCapturada = (EditText)mView.findViewById(R.id.txtFirmaCapturada);

        postal_captura_mensaje = (LinearLayout)mView.findViewById(R.id.postal_captura_mensaje);
        postal_captura_mensaje.setVisibility(View.GONE);
        btn_mensaje_next = (ImageView)mView.findViewById(R.id.btn_mensaje_next);
        // Reached only after CallNextFirma opened the message input; copies the message onto the
        // postcard, hides the keyboard and moves to step 5.
        btn_mensaje_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(txtMensajeCapturado.getWindowToken(), 0);
                postal_mensaje_texto.setVisibility(View.VISIBLE);
                postal_mensaje_texto.setText(txtMensajeCapturado.getText().toString());
                MoverAPaso(5);
                NotificarPaso(5);
            }
        });
        txtMensajeCapturado = (EditText)mView.findViewById(R.id.txtMensajeCapturado);

        postal_paso5 = (LinearLayout)mView.findViewById(R.id.postal_paso5);
        btn_greetings_postal = (ImageView)mView.findViewById(R.id.btn_greetings_postal);
        // The phrase tab starts as the active one, matching the phrase panel being the visible
        // one.
        btn_greetings_postal.setImageResource(R.drawable.postal_saludo_bar_a);
        btn_greetings_postal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs changes only which panel shows; overlays already placed stay
                // where they are.
                postal_panel_saludos.setVisibility(View.VISIBLE);
                postal_panel_kisses.setVisibility(View.GONE);
                postal_panel_frames.setVisibility(View.GONE);

                btn_greetings_postal.setImageResource(R.drawable.postal_saludo_bar_a);
                btn_beso_postal.setImageResource(R.drawable.postal_beso_bar_i);
                btn_frame_postal.setImageResource(R.drawable.postal_marco_bar_i);
            }
        });
        btn_beso_postal = (ImageView)mView.findViewById(R.id.btn_beso_postal);
        btn_beso_postal.setImageResource(R.drawable.postal_beso_bar_i);
        btn_beso_postal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_panel_saludos.setVisibility(View.GONE);
                postal_panel_kisses.setVisibility(View.VISIBLE);
                postal_panel_frames.setVisibility(View.GONE);

                btn_greetings_postal.setImageResource(R.drawable.postal_saludo_bar_i);
                btn_beso_postal.setImageResource(R.drawable.postal_beso_bar_a);
                btn_frame_postal.setImageResource(R.drawable.postal_marco_bar_i);

            }
        });
        btn_frame_postal  = (ImageView)mView.findViewById(R.id.btn_frame_postal);
        btn_frame_postal.setImageResource(R.drawable.postal_marco_bar_i);
        btn_frame_postal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_panel_saludos.setVisibility(View.GONE);
                postal_panel_kisses.setVisibility(View.GONE);
                postal_panel_frames.setVisibility(View.VISIBLE);

                btn_greetings_postal.setImageResource(R.drawable.postal_saludo_bar_i);
                btn_beso_postal.setImageResource(R.drawable.postal_beso_bar_i);
                btn_frame_postal.setImageResource(R.drawable.postal_marco_bar_a);
            }
        });

        btn_stickers_next = (ImageView)mView.findViewById(R.id.btn_stickers_next);
        btn_stickers_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNextStickers();
            }
        });

        // The phrase panel starts visible and the kiss and frame panels start GONE, matching the
        // tab icons set above.
        postal_panel_saludos = (LinearLayout)mView.findViewById(R.id.postal_panel_saludos);
        postal_panel_saludos.setVisibility(View.VISIBLE);
        optfrase1 = (ImageView)mView.findViewById(R.id.optfrase1);
        // Shows the top-left copy only when no copy is visible, so a phrase already moved by touch
        // keeps its quadrant when the phrase is changed. All four copies get the same drawable, so
        // moving it later only changes visibility.
        optfrase1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postal_frase_imagen.getVisibility()==View.GONE
                        && postal_frase2_imagen.getVisibility()==View.GONE
                        && postal_frase3_imagen.getVisibility()==View.GONE
                        && postal_frase4_imagen.getVisibility()==View.GONE) {
                    postal_frase_imagen.setVisibility(View.VISIBLE);
                }

                optfrase1.setImageResource(R.drawable.postal_ico_frase1_a);
                optfrase2.setImageResource(R.drawable.postal_ico_frase2_i);
                optfrase3.setImageResource(R.drawable.postal_ico_frase3_i);
                fraseSeleccionada = 1;                  //Seleccionada la frase 1

                // The drawable follows the current colour, for example colour 3 gives
                // postal_frase1_c3; a colour outside 1 to 5 matches no case and the copies keep
                // their old image.
                switch (colorfraseSeleccionada)
                {
                    case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c1);
                    break;
                    case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c2);
                    break;
                    case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c3);
                    break;
                    case 4: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c4);
                    break;
                    case 5: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c5);
                    break;
                }
            }
        });
        // Same as the first phrase option, using the postal_frase2 drawables and fraseSeleccionada
        // 2.
        optfrase2 = (ImageView)mView.findViewById(R.id.optfrase2);
        optfrase2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postal_frase_imagen.getVisibility()==View.GONE
                        && postal_frase2_imagen.getVisibility()==View.GONE
                        && postal_frase3_imagen.getVisibility()==View.GONE
                        && postal_frase4_imagen.getVisibility()==View.GONE) {
                    postal_frase_imagen.setVisibility(View.VISIBLE);
                }
                optfrase1.setImageResource(R.drawable.postal_ico_frase1_i);
                optfrase2.setImageResource(R.drawable.postal_ico_frase2_a);
                optfrase3.setImageResource(R.drawable.postal_ico_frase3_i);
                fraseSeleccionada = 2;                  //Seleccionada la frase 2

                switch (colorfraseSeleccionada)
                {
                    case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c1);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c1);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c1);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c1);
                        break;
                    case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c2);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c2);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c2);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c2);
                        break;
                    case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c3);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c3);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c3);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c3);
                        break;
                    case 4: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c4);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c4);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c4);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c4);
                        break;
                    case 5: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c5);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c5);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c5);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c5);
                        break;
                }
            }
        });
        // Same as the first phrase option, using the postal_frase3 drawables and fraseSeleccionada
        // 3.
        optfrase3 = (ImageView)mView.findViewById(R.id.optfrase3);
        optfrase3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postal_frase_imagen.getVisibility()==View.GONE
                        && postal_frase2_imagen.getVisibility()==View.GONE
                        && postal_frase3_imagen.getVisibility()==View.GONE
                        && postal_frase4_imagen.getVisibility()==View.GONE) {
                    postal_frase_imagen.setVisibility(View.VISIBLE);
                }
                optfrase1.setImageResource(R.drawable.postal_ico_frase1_i);
                optfrase2.setImageResource(R.drawable.postal_ico_frase2_i);
                optfrase3.setImageResource(R.drawable.postal_ico_frase3_a);
                fraseSeleccionada = 3;                  //Seleccionada la frase 3

                switch (colorfraseSeleccionada)
                {
                    case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c1);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c1);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c1);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c1);
                        break;
                    case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c2);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c2);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c2);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c2);
                        break;
                    case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c3);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c3);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c3);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c3);
                        break;
                    case 4: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c4);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c4);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c4);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c4);
                        break;
                    case 5: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c5);
                        postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c5);
                        postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c5);
                        postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c5);
                        break;
                }
            }
        });
        // Hides every copy and sets fraseSeleccionada to 0, which also blocks the colour buttons;
        // colorfraseSeleccionada is kept for the next phrase.
        optfraseNo = (ImageView)mView.findViewById(R.id.optfraseNo);
        optfraseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_frase_imagen.setVisibility(View.GONE);
                postal_frase2_imagen.setVisibility(View.GONE);
                postal_frase3_imagen.setVisibility(View.GONE);
                postal_frase4_imagen.setVisibility(View.GONE);
                optfrase1.setImageResource(R.drawable.postal_ico_frase1_i);
                optfrase2.setImageResource(R.drawable.postal_ico_frase2_i);
                optfrase3.setImageResource(R.drawable.postal_ico_frase3_i);
                fraseSeleccionada = 0;           //Seleccionada ninguna frase
            }
        });
        optfraseC1 = (ImageView)mView.findViewById(R.id.optfraseC1);
        optfraseC1_rosa = (ImageView)mView.findViewById(R.id.optfraseC1_rosa);
        optfraseC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour clicks are ignored until a phrase is chosen, so the marker never shows
                // without a phrase.
                if(fraseSeleccionada>0) {
                    colorfraseSeleccionada = 1;
                    optfraseC1_rosa.setVisibility(View.VISIBLE);
                    optfraseC2_rosa.setVisibility(View.INVISIBLE);
                    optfraseC3_rosa.setVisibility(View.INVISIBLE);
                    optfraseC4_rosa.setVisibility(View.INVISIBLE);
                    optfraseC5_rosa.setVisibility(View.INVISIBLE);

                    // Redraws the current phrase in the new colour, for example phrase 2 with
                    // colour 1 gives postal_frase2_c1 on all four copies.
                    switch (fraseSeleccionada)
                    {
                        case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c1);
                            break;
                        case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c1);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c1);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c1);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c1);
                            break;
                        case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c1);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c1);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c1);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c1);
                            break;
                    }
                }
            }
        });
        // Same as the first colour option with colour 2; for example phrase 3 becomes
        // postal_frase3_c2.
        optfraseC2 = (ImageView)mView.findViewById(R.id.optfraseC2);
        optfraseC2_rosa = (ImageView)mView.findViewById(R.id.optfraseC2_rosa);
        optfraseC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fraseSeleccionada>0) {
                    colorfraseSeleccionada = 2;
                    optfraseC2_rosa.setVisibility(View.VISIBLE);
                    optfraseC1_rosa.setVisibility(View.INVISIBLE);
                    optfraseC3_rosa.setVisibility(View.INVISIBLE);
                    optfraseC4_rosa.setVisibility(View.INVISIBLE);
                    optfraseC5_rosa.setVisibility(View.INVISIBLE);

                    switch (fraseSeleccionada)
                    {
                        case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c2);
                            break;
                        case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c2);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c2);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c2);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c2);
                            break;
                        case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c2);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c2);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c2);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c2);
                            break;
                    }
                }
            }
        });
        // Same as the first colour option with colour 3.
        optfraseC3 = (ImageView)mView.findViewById(R.id.optfraseC3);
        optfraseC3_rosa = (ImageView)mView.findViewById(R.id.optfraseC3_rosa);
        optfraseC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fraseSeleccionada>0) {
                    colorfraseSeleccionada = 3;
                    optfraseC3_rosa.setVisibility(View.VISIBLE);
                    optfraseC2_rosa.setVisibility(View.INVISIBLE);
                    optfraseC1_rosa.setVisibility(View.INVISIBLE);
                    optfraseC4_rosa.setVisibility(View.INVISIBLE);
                    optfraseC5_rosa.setVisibility(View.INVISIBLE);


                    switch (fraseSeleccionada)
                    {
                        case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c3);
                            break;
                        case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c3);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c3);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c3);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c3);
                            break;
                        case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c3);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c3);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c3);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c3);
                            break;
                    }
                }
            }
        });
        // Same as the first colour option with colour 4.
        optfraseC4 = (ImageView)mView.findViewById(R.id.optfraseC4);
        optfraseC4_rosa = (ImageView)mView.findViewById(R.id.optfraseC4_rosa);
        optfraseC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fraseSeleccionada>0) {
                    colorfraseSeleccionada = 4;
                    optfraseC4_rosa.setVisibility(View.VISIBLE);
                    optfraseC2_rosa.setVisibility(View.INVISIBLE);
                    optfraseC3_rosa.setVisibility(View.INVISIBLE);
                    optfraseC1_rosa.setVisibility(View.INVISIBLE);
                    optfraseC5_rosa.setVisibility(View.INVISIBLE);


                    switch (fraseSeleccionada)
                    {
                        case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c4);
                            break;
                        case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c4);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c4);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c4);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c4);
                            break;
                        case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c4);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c4);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c4);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c4);
                            break;
                    }
                }
            }
        });
        // Same as the first colour option with colour 5.
        optfraseC5 = (ImageView)mView.findViewById(R.id.optfraseC5);
        optfraseC5_rosa = (ImageView)mView.findViewById(R.id.optfraseC5_rosa);
        optfraseC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fraseSeleccionada>0) {
                    colorfraseSeleccionada = 5;
                    optfraseC5_rosa.setVisibility(View.VISIBLE);
                    optfraseC2_rosa.setVisibility(View.INVISIBLE);
                    optfraseC3_rosa.setVisibility(View.INVISIBLE);
                    optfraseC4_rosa.setVisibility(View.INVISIBLE);
                    optfraseC1_rosa.setVisibility(View.INVISIBLE);

                    switch (fraseSeleccionada)
                    {
                        case 1: postal_frase_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase1_c5);
                            break;
                        case 2: postal_frase_imagen.setImageResource(R.drawable.postal_frase2_c5);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase2_c5);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase2_c5);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase2_c5);
                            break;
                        case 3: postal_frase_imagen.setImageResource(R.drawable.postal_frase3_c5);
                            postal_frase2_imagen.setImageResource(R.drawable.postal_frase3_c5);
                            postal_frase3_imagen.setImageResource(R.drawable.postal_frase3_c5);
                            postal_frase4_imagen.setImageResource(R.drawable.postal_frase3_c5);
                            break;
                    }
                }
            }
        });


        // The kiss panel starts GONE; the tab buttons and MoverAPaso(5) are what show it.
        postal_panel_kisses = (LinearLayout)mView.findViewById(R.id.postal_panel_kisses);
        postal_panel_kisses.setVisibility(View.GONE);
        optkiss1 = (ImageView)mView.findViewById(R.id.optkiss1);
        // Shows the top-left copy only when no copy is visible, then paints all four copies with
        // the postal_beso1 drawable for the current colour, for example colour 2 gives
        // postal_beso1_c2.
        optkiss1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postal_beso_imagen.getVisibility()==View.GONE
                        && postal_beso2_imagen.getVisibility()==View.GONE
                        && postal_beso3_imagen.getVisibility()==View.GONE
                        && postal_beso4_imagen.getVisibility()==View.GONE) {
                    postal_beso_imagen.setVisibility(View.VISIBLE);
                }

                optkiss1.setImageResource(R.drawable.postal_ico_kiss1_a);
                besoSeleccionado = 1;                  //Seleccionado el beso 1

                switch (colorBesoSeleccionado)
                {
                    case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c1);
                            postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c1);
                            postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c1);
                            postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c1);
                            break;
                    case 2: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c2);
                            postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c2);
                            postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c2);
                            postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c2);
                            break;
                    case 3: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c3);
                            postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c3);
                            postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c3);
                            postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c3);
                            break;
                    case 4: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c4);
                            postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c4);
                            postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c4);
                            postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c4);
                            break;
                    case 5: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c5);
                            postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c5);
                            postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c5);
                            postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c5);
                            break;
                }
            }
        });
        // Hides every kiss copy and sets besoSeleccionado to 0, which blocks the kiss colour
        // buttons; the colour choice is kept.
        optkissNo = (ImageView)mView.findViewById(R.id.optkissNo);
        optkissNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_beso_imagen.setVisibility(View.GONE);
                postal_beso2_imagen.setVisibility(View.GONE);
                postal_beso3_imagen.setVisibility(View.GONE);
                postal_beso4_imagen.setVisibility(View.GONE);
                optkiss1.setImageResource(R.drawable.postal_ico_kiss1_i);
                besoSeleccionado = 0;           //Ninguno seleccionado
            }
        });
        optkissC1 = (ImageView)mView.findViewById(R.id.optkissC1);
        optkissC1_gris = (ImageView)mView.findViewById(R.id.optkissC1_gris);
        optkissC1_rosa = (ImageView)mView.findViewById(R.id.optkissC1_rosa);
        optkissC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the kiss is chosen; the chosen colour shows both its markers and
                // every other colour's markers are set to GONE.
                if(besoSeleccionado>0) {
                    colorBesoSeleccionado = 1;
                    optkissC1_gris.setVisibility(View.VISIBLE);
                    optkissC1_rosa.setVisibility(View.VISIBLE);
                    optkissC2_gris.setVisibility(View.GONE);
                    optkissC2_rosa.setVisibility(View.GONE);
                    optkissC3_gris.setVisibility(View.GONE);
                    optkissC3_rosa.setVisibility(View.GONE);
                    optkissC4_gris.setVisibility(View.GONE);
                    optkissC4_rosa.setVisibility(View.GONE);
                    optkissC5_gris.setVisibility(View.GONE);
                    optkissC5_rosa.setVisibility(View.GONE);

                    // Only kiss 1 exists, so this switch has a single case.
                    switch (besoSeleccionado)
                    {
                        case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c1);
                                postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c1);
                                postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c1);
                                postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c1);
                                break;
                    }
                }
            }
        });
        optkissC2 = (ImageView)mView.findViewById(R.id.optkissC2);
        optkissC2_gris = (ImageView)mView.findViewById(R.id.optkissC2_gris);
        optkissC2_rosa = (ImageView)mView.findViewById(R.id.optkissC2_rosa);
        optkissC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first kiss colour with colour 2 and the postal_beso1_c2 drawable.
                if(besoSeleccionado>0) {
                    colorBesoSeleccionado = 2;
                    optkissC2_gris.setVisibility(View.VISIBLE);
                    optkissC2_rosa.setVisibility(View.VISIBLE);
                    optkissC1_gris.setVisibility(View.GONE);
                    optkissC1_rosa.setVisibility(View.GONE);
                    optkissC3_gris.setVisibility(View.GONE);
                    optkissC3_rosa.setVisibility(View.GONE);
                    optkissC4_gris.setVisibility(View.GONE);
                    optkissC4_rosa.setVisibility(View.GONE);
                    optkissC5_gris.setVisibility(View.GONE);
                    optkissC5_rosa.setVisibility(View.GONE);

                    switch (besoSeleccionado)
                    {
                        case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c2);
                                postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c2);
                                postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c2);
                                postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c2);
                                break;
                    }
                }
            }
        });
        optkissC3 = (ImageView)mView.findViewById(R.id.optkissC3);
        optkissC3_gris = (ImageView)mView.findViewById(R.id.optkissC3_gris);
        optkissC3_rosa = (ImageView)mView.findViewById(R.id.optkissC3_rosa);
        optkissC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first kiss colour with colour 3.
                if(besoSeleccionado>0) {
                    colorBesoSeleccionado = 3;
                    optkissC3_gris.setVisibility(View.VISIBLE);
                    optkissC3_rosa.setVisibility(View.VISIBLE);
                    optkissC2_gris.setVisibility(View.GONE);
                    optkissC2_rosa.setVisibility(View.GONE);
                    optkissC1_gris.setVisibility(View.GONE);
                    optkissC1_rosa.setVisibility(View.GONE);
                    optkissC4_gris.setVisibility(View.GONE);
                    optkissC4_rosa.setVisibility(View.GONE);
                    optkissC5_gris.setVisibility(View.GONE);
                    optkissC5_rosa.setVisibility(View.GONE);

                    switch (besoSeleccionado)
                    {
                        case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c3);
                                postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c3);
                                postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c3);
                                postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c3);
                                break;
                    }
                }
            }
        });
        optkissC4 = (ImageView)mView.findViewById(R.id.optkissC4);
        optkissC4_gris = (ImageView)mView.findViewById(R.id.optkissC4_gris);
        optkissC4_rosa = (ImageView)mView.findViewById(R.id.optkissC4_rosa);
        optkissC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first kiss colour with colour 4.
                if(besoSeleccionado>0) {
                    colorBesoSeleccionado = 4;
                    optkissC4_gris.setVisibility(View.VISIBLE);
                    optkissC4_rosa.setVisibility(View.VISIBLE);
                    optkissC2_gris.setVisibility(View.GONE);
                    optkissC2_rosa.setVisibility(View.GONE);
                    optkissC3_gris.setVisibility(View.GONE);
                    optkissC3_rosa.setVisibility(View.GONE);
                    optkissC1_gris.setVisibility(View.GONE);
                    optkissC1_rosa.setVisibility(View.GONE);
                    optkissC5_gris.setVisibility(View.GONE);
                    optkissC5_rosa.setVisibility(View.GONE);

                    switch (besoSeleccionado)
                    {
                        case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c4);
                                postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c4);
                                postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c4);
                                postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c4);
                                break;
                    }
                }
            }
        });
        optkissC5 = (ImageView)mView.findViewById(R.id.optkissC5);
        optkissC5_gris = (ImageView)mView.findViewById(R.id.optkissC5_gris);
        optkissC5_rosa = (ImageView)mView.findViewById(R.id.optkissC5_rosa);
        optkissC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first kiss colour with colour 5.
                if(besoSeleccionado>0) {
                    colorBesoSeleccionado = 5;
                    optkissC5_gris.setVisibility(View.VISIBLE);
                    optkissC5_rosa.setVisibility(View.VISIBLE);
                    optkissC2_gris.setVisibility(View.GONE);
                    optkissC2_rosa.setVisibility(View.GONE);
                    optkissC3_gris.setVisibility(View.GONE);
                    optkissC3_rosa.setVisibility(View.GONE);
                    optkissC4_gris.setVisibility(View.GONE);
                    optkissC4_rosa.setVisibility(View.GONE);
                    optkissC1_gris.setVisibility(View.GONE);
                    optkissC1_rosa.setVisibility(View.GONE);

                    switch (besoSeleccionado)
                    {
                        case 1: postal_beso_imagen.setImageResource(R.drawable.postal_beso1_c5);
                                postal_beso2_imagen.setImageResource(R.drawable.postal_beso1_c5);
                                postal_beso3_imagen.setImageResource(R.drawable.postal_beso1_c5);
                                postal_beso4_imagen.setImageResource(R.drawable.postal_beso1_c5);
                                break;
                    }
                }
            }
        });

        // The frame panel starts GONE like the kiss panel.
        postal_panel_frames = (LinearLayout)mView.findViewById(R.id.postal_panel_frames);
        postal_panel_frames.setVisibility(View.GONE);
        optframe1 = (ImageView)mView.findViewById(R.id.optframe1);
        // Always makes the frame visible, since it has a single fixed position, and draws the
        // frame in the current colour, for example colour 4 gives postal_frame1_c4.
        optframe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                optframe1.setImageResource(R.drawable.postal_ico_frame1_a);
                optframe2.setImageResource(R.drawable.postal_ico_frame2_i);
                optframe3.setImageResource(R.drawable.postal_ico_frame3_i);
                marcoSeleccionado = 1;                  //Seleccionado el marco 1

                switch (colormarcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c1);
                            break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c2);
                            break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c3);
                            break;
                    case 4: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c4);
                            break;
                    case 5: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c5);
                            break;
                }
            }
        });
        // Same as the first frame option with the postal_frame2 drawables.
        optframe2 = (ImageView)mView.findViewById(R.id.optframe2);
        optframe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);
                optframe1.setImageResource(R.drawable.postal_ico_frame1_i);
                optframe2.setImageResource(R.drawable.postal_ico_frame2_a);
                optframe3.setImageResource(R.drawable.postal_ico_frame3_i);
                marcoSeleccionado = 2;                  //Seleccionado el marco 2

                switch (colormarcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c1);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c2);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c3);
                        break;
                    case 4: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c4);
                        break;
                    case 5: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c5);
                        break;
                }
            }
        });
        // Same as the first frame option with the postal_frame3 drawables.
        optframe3 = (ImageView)mView.findViewById(R.id.optframe3);
        optframe3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);
                optframe1.setImageResource(R.drawable.postal_ico_frame1_i);
                optframe2.setImageResource(R.drawable.postal_ico_frame2_i);
                optframe3.setImageResource(R.drawable.postal_ico_frame3_a);
                marcoSeleccionado = 3;                  //Seleccionado el marco 3

                switch (colormarcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c1);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c2);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c3);
                        break;
                    case 4: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c4);
                        break;
                    case 5: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c5);
                        break;
                }
            }
        });
        // Hides the frame and sets marcoSeleccionado to 0; the frame colour is kept for the next
        // frame.
        optframeNo = (ImageView)mView.findViewById(R.id.optframeNo);
        optframeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.GONE);
                optframe1.setImageResource(R.drawable.postal_ico_frame1_i);
                optframe2.setImageResource(R.drawable.postal_ico_frame2_i);
                optframe3.setImageResource(R.drawable.postal_ico_frame3_i);
                marcoSeleccionado = 0;           //Ninguno seleccionado
            }
        });
        optframeC1 = (ImageView)mView.findViewById(R.id.optframeC1);
        optframeC1_rosa= (ImageView)mView.findViewById(R.id.optframeC1_rosa);
        // Shows the frame overlay even when marcoSeleccionado is 0; in that case no switch case
        // matches and postal_marco_imagen keeps its previous drawable, which is none until a frame
        // has been picked.
        optframeC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                colormarcoSeleccionado = 1;
                optframeC1_rosa.setVisibility(View.VISIBLE);
                optframeC2_rosa.setVisibility(View.INVISIBLE);
                optframeC3_rosa.setVisibility(View.INVISIBLE);
                optframeC4_rosa.setVisibility(View.INVISIBLE);
                optframeC5_rosa.setVisibility(View.INVISIBLE);

                // Redraws the chosen frame in colour 1, for example frame 2 gives
                // postal_frame2_c1.
                switch (marcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c1);
                            break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c1);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c1);
                        break;
                }
            }
        });
        optframeC2 = (ImageView)mView.findViewById(R.id.optframeC2);
        optframeC2_rosa= (ImageView)mView.findViewById(R.id.optframeC2_rosa);
        // Same as the first frame colour with colour 2.
        optframeC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                colormarcoSeleccionado = 2;
                optframeC2_rosa.setVisibility(View.VISIBLE);
                optframeC1_rosa.setVisibility(View.INVISIBLE);
                optframeC3_rosa.setVisibility(View.INVISIBLE);
                optframeC4_rosa.setVisibility(View.INVISIBLE);
                optframeC5_rosa.setVisibility(View.INVISIBLE);

                switch (marcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c2);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c2);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c2);
                        break;
                }
            }
        });
        optframeC3 = (ImageView)mView.findViewById(R.id.optframeC3);
        optframeC3_rosa= (ImageView)mView.findViewById(R.id.optframeC3_rosa);
        // Same as the first frame colour with colour 3.
        optframeC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                colormarcoSeleccionado = 3;
                optframeC3_rosa.setVisibility(View.VISIBLE);
                optframeC2_rosa.setVisibility(View.INVISIBLE);
                optframeC1_rosa.setVisibility(View.INVISIBLE);
                optframeC4_rosa.setVisibility(View.INVISIBLE);
                optframeC5_rosa.setVisibility(View.INVISIBLE);

                switch (marcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c3);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c3);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c3);
                        break;
                }
            }
        });
        optframeC4 = (ImageView)mView.findViewById(R.id.optframeC4);
        optframeC4_rosa= (ImageView)mView.findViewById(R.id.optframeC4_rosa);
        // Same as the first frame colour with colour 4.
        optframeC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                colormarcoSeleccionado = 4;
                optframeC4_rosa.setVisibility(View.VISIBLE);
                optframeC2_rosa.setVisibility(View.INVISIBLE);
                optframeC3_rosa.setVisibility(View.INVISIBLE);
                optframeC1_rosa.setVisibility(View.INVISIBLE);
                optframeC5_rosa.setVisibility(View.INVISIBLE);

                switch (marcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c4);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c4);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c4);
                        break;
                }
            }
        });
        optframeC5 = (ImageView)mView.findViewById(R.id.optframeC5);
        optframeC5_rosa= (ImageView)mView.findViewById(R.id.optframeC5_rosa);
        // Same as the first frame colour with colour 5.
        optframeC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postal_marco_imagen.setVisibility(View.VISIBLE);

                colormarcoSeleccionado = 5;
                optframeC5_rosa.setVisibility(View.VISIBLE);
                optframeC2_rosa.setVisibility(View.INVISIBLE);
                optframeC3_rosa.setVisibility(View.INVISIBLE);
                optframeC4_rosa.setVisibility(View.INVISIBLE);
                optframeC1_rosa.setVisibility(View.INVISIBLE);

                switch (marcoSeleccionado)
                {
                    case 1: postal_marco_imagen.setImageResource(R.drawable.postal_frame1_c5);
                        break;
                    case 2: postal_marco_imagen.setImageResource(R.drawable.postal_frame2_c5);
                        break;
                    case 3: postal_marco_imagen.setImageResource(R.drawable.postal_frame3_c5);
                        break;
                }
            }
        });

        // Step 6 holds only the share buttons; the postcard shown is pnlImagenCamera with every
        // overlay still in place.
        postal_paso6 = (LinearLayout) mView.findViewById(R.id.postal_paso6);

        optshareFace = (ImageView)mView.findViewById(R.id.optshareFace);
        // Renders the postcard, stores it in the device image collection and sends its URI to the
        // app whose package is in pack, through a chooser. A missing app makes getPackageInfo
        // throw NameNotFoundException, which the generic catch turns into the
        // share_imagennocompartida toast; ActivityNotFoundException gives the app-specific toast.
        optshareFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                // Starts empty so the finally block has a value to use when the failure comes
                // before insertImage.
                String path = "";
                PackageManager pm = getActivity().getPackageManager();
                String pack =   "com.facebook.katana";
                try
                {
                    // The drawing cache turns the panel, with the picture and every overlay, into
                    // one bitmap; destroyDrawingCache below frees it only on the success path.
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // JPEG at quality 85 into an in-memory stream.
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    // insertImage stores the bitmap and returns a content URI string; the title is
                    // built from the current time in milliseconds, for example 1000 gives
                    // "img1000.png".
                    path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Uri imageUri = Uri.parse(path);
                    // Called only for its exception, to check that the target package is installed
                    // before the intent is built.
                    pm.getPackageInfo(pack, PackageManager.GET_META_DATA);
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("image/*");
                    // setPackage limits the send intent to the one target app, so the chooser
                    // offers only that app.
                    waIntent.setPackage(pack);
                    waIntent.putExtra(Intent.EXTRA_TEXT, "#nsdsummitmk ");
                    waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    getActivity().startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_compartircon)));
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_facebook_noinstalado), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    Log.e("Error on sharing", e + " ");
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally
                {
                    // The finally block runs on every exit, including the returns in both catch
                    // blocks, and checks the path string as a File.
                    File fdlt = new File(path);
                    if(fdlt.exists())
                    {
                        fdlt.delete();
                    }
                }
            }
        });
        optshareTwitter = (ImageView)mView.findViewById(R.id.optshareTwitter);
        // Same flow as the first share button, with its own package name in pack and its own
        // not-installed toast.
        optshareTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                String path = "";
                PackageManager pm = getActivity().getPackageManager();
                String pack =   "com.twitter.android";
                try
                {
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Uri imageUri = Uri.parse(path);
                    pm.getPackageInfo(pack, PackageManager.GET_META_DATA);
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("image/*");
                    waIntent.setPackage(pack);
                    waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    waIntent.putExtra(Intent.EXTRA_TEXT, "#nsdsummitmk ");
                    getActivity().startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_compartircon)));
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_twitter_noinstalado), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    Log.e("Error on sharing", e + " ");
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally
                {
                    File fdlt = new File(path);
                    if(fdlt.exists())
                    {
                        fdlt.delete();
                    }
                }
            }
        });
        optshareInstagram = (ImageView)mView.findViewById(R.id.optshareInstagram);
        // Same flow as the first share button, with its own package name in pack and its own
        // not-installed toast.
        optshareInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                String path = "";
                PackageManager pm = getActivity().getPackageManager();
                String pack =   "com.instagram.android";
                try
                {
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Uri imageUri = Uri.parse(path);
                    pm.getPackageInfo(pack, PackageManager.GET_META_DATA);
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("image/*");
                    waIntent.setPackage(pack);
                    waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    waIntent.putExtra(Intent.EXTRA_TEXT, "#nsdsummitmk ");
                    getActivity().startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_compartircon)));
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_instagram_noinstalado), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    Log.e("Error on sharing", e + " ");
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally
                {
                    File fdlt = new File(path);
                    if(fdlt.exists())
                    {
                        fdlt.delete();
                    }
                }
            }
        });
        optshareWhats = (ImageView)mView.findViewById(R.id.optshareWhats);
        // Same flow as the first share button, with its own package name in pack and its own
        // not-installed toast.
        optshareWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                String path = "";
                PackageManager pm = getActivity().getPackageManager();
                String pack =   "com.whatsapp";
                try
                {
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Uri imageUri = Uri.parse(path);
                    pm.getPackageInfo(pack, PackageManager.GET_META_DATA);
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("image/*");
                    waIntent.setPackage(pack);
                    waIntent.putExtra(Intent.EXTRA_TEXT, "#nsdsummitmk ");
                    waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    getActivity().startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_compartircon)));
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_whatsup_noinstalado), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    Log.e("Error on sharing", e + " ");
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally
                {
                    File fdlt = new File(path);
                    if(fdlt.exists())
                    {
                        fdlt.delete();
                    }
                }
            }
        });
        optshareMail = (ImageView)mView.findViewById(R.id.optshareMail);
        // Sends the stored postcard to a mail app; there is no package check, so only
        // ActivityNotFoundException, raised when no activity handles the intent, gives the email
        // toast.
        optshareMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                String path = "";
                try
                {
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Uri imageUri = Uri.parse(path);
                    // ACTION_SENDTO with mailto: data is matched by apps handling that scheme;
                    // setData also clears the type set just before, as Intent.setData does.
                    Intent waIntent = new Intent(Intent.ACTION_SENDTO);
                    waIntent.setType("text/html");
                    waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    waIntent.setData(Uri.parse("mailto:"));
                    getActivity().startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_compartircon)));
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_email_noinstalado), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    Log.e("Error on sharing", e + " ");
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally
                {
                    File fdlt = new File(path);
                    if(fdlt.exists())
                    {
                        fdlt.delete();
                    }
                }
            }
        });
        optshareDescarga = (ImageView)mView.findViewById(R.id.optshareDescarga);
        // Only stores the rendered postcard in the device image collection and confirms with a
        // toast; nothing is deleted afterwards.
        optshareDescarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                try
                {
                    pnlImagenCamera.setDrawingCacheEnabled(true);
                    pnlImagenCamera.buildDrawingCache();
                    bm = pnlImagenCamera.getDrawingCache();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    Calendar c = Calendar.getInstance();
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            bm ,"img"+c.getTimeInMillis()+".png", null);
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_archivoguardado), Toast.LENGTH_SHORT).show();
                    pnlImagenCamera.destroyDrawingCache();
                    bm.recycle();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(getActivity(), getResources().getString(R.string.share_imagennocompartida), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Every overlay copy starts GONE, so the first phrase or kiss chosen appears top left
        // through its option's visibility check.
        postal_beso_imagen = (ImageView)mView.findViewById(R.id.postal_beso_imagen);
        postal_beso_imagen.setVisibility(View.GONE);

        postal_beso2_imagen = (ImageView)mView.findViewById(R.id.postal_beso2_imagen);
        postal_beso2_imagen.setVisibility(View.GONE);
        postal_beso3_imagen = (ImageView)mView.findViewById(R.id.postal_beso3_imagen);
        postal_beso3_imagen.setVisibility(View.GONE);
        postal_beso4_imagen = (ImageView)mView.findViewById(R.id.postal_beso4_imagen);
        postal_beso4_imagen.setVisibility(View.GONE);


        postal_frase_imagen = (ImageView)mView.findViewById(R.id.postal_frase_imagen);
        postal_frase_imagen.setVisibility(View.GONE);

        postal_frase2_imagen = (ImageView)mView.findViewById(R.id.postal_frase2_imagen);
        postal_frase2_imagen.setVisibility(View.GONE);
        postal_frase3_imagen = (ImageView)mView.findViewById(R.id.postal_frase3_imagen);
        postal_frase3_imagen.setVisibility(View.GONE);
        postal_frase4_imagen = (ImageView)mView.findViewById(R.id.postal_frase4_imagen);
        postal_frase4_imagen.setVisibility(View.GONE);



        // The recipient and signature images start hidden; CallNextDirigida and CallNextFirma show
        // them depending on llevaMensaje.
        postal_para_imagen = (ImageView)mView.findViewById(R.id.postal_para_imagen);
        postal_para_imagen.setVisibility(View.GONE);
        postal_de_imagen = (ImageView)mView.findViewById(R.id.postal_de_imagen);
        postal_de_imagen.setVisibility(View.GONE);


        // All postcard texts start empty and hidden, so leaving a step without typing shows
        // nothing.
        postal_para_texto_completo = (TextView)mView.findViewById(R.id.postal_para_texto_completo);
        postal_para_texto_completo.setVisibility(View.GONE);
        postal_para_texto_completo.setText("");
        postal_para_texto_medio = (TextView)mView.findViewById(R.id.postal_para_texto_medio);
        postal_para_texto_medio.setVisibility(View.GONE);
        postal_para_texto_medio.setText("");
        postal_de_texto = (TextView)mView.findViewById(R.id.postal_de_texto);
        postal_de_texto.setVisibility(View.GONE);
        postal_de_texto.setText("");
        postal_mensaje_texto = (TextView)mView.findViewById(R.id.postal_mensaje_texto);
        postal_mensaje_texto.setVisibility(View.GONE);
        postal_mensaje_texto.setText("");

        // The frame overlay starts hidden until a frame or frame colour is picked.
        postal_marco_imagen = (ImageView)mView.findViewById(R.id.postal_marco_imagen);
        postal_marco_imagen.setVisibility(View.GONE);

        // The stamp starts hidden and is shown only for a recipient on a postcard with a message.
        postal_sello = (ImageView)mView.findViewById(R.id.postal_sello);
        postal_sello.setVisibility(View.GONE);

        /**Control de permisos*/
        //Recuperamos el estado del permiso
        mPermissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        //Si el permiso de la cámara no está concedido
        if (mPermissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
            //Solicitamos el permiso de cámara
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // With the permission already granted, the camera tab is clicked here, after every
            // view above is bound.
            btn_take_photo.performClick();
        }


        return mView;
    }

    /**
     * Handles the answer to the request code 1 made in onCreateView; other request codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {
                // An empty grantResults, as when the request is cancelled, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //Permiso concedido
                    btn_take_photo.performClick();
                } else {
                    // On denial the fragment falls back to the device image grid and disables the
                    // camera tab, so no camera open is attempted.
                    btn_search_images.performClick();
                    btn_take_photo.setEnabled(false);
                }
                return;
            }
        }
    }


    private void processTabSelected(@IdRes int tabId) {

    }

    public void onButtonPressed(Uri uri) {
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other host fails here
     * with a RuntimeException while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so NotificarPaso does nothing once the fragment is detached.
        mListener = null;
    }

    /**
     * Set by onPause when it released the camera of a live preview, so onResume opens it again.
     */
    private boolean reabrirCamara = false;

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the screen is away, so other apps can use it. The teardown
        // follows CallNextPhoto.
        reabrirCamara = false;
        // A non-null parent means the preview view is still inside surfaceView, that is,
        // CallNextPhoto or a camera reopen has not already removed it.
        if (mCameraView != null && mCameraView.getParent() != null) {
            // The camera reopens on resume only when the live preview was on screen with no
            // picture held; for example, after a capture imageSelected is true, so the camera is
            // released now but not reopened.
            reabrirCamara = !imageSelected && pnlCamera.getVisibility() == View.VISIBLE;
            if (mCameraView.getCameraInPreview() == 1) {
                mCamera.stopPreview();
            }
            mCameraView.setCameraInPreview(0);
            mCameraView.DestroyHolder();
            surfaceView.removeView(mCameraView);
            // Released in every case where the view was still attached, including after a capture,
            // so returning to the fragment with a held picture has no open camera.
            mCamera.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // InicializaCamara goes through the camera tab listener, which opens a new camera and
        // preview and clears any selection.
        if (reabrirCamara) {
            InicializaCamara();
        }
    }

    /**
     * Shared by both adapters and replaced by whichever adapter was constructed last, so each grid
     * shows the list loaded by the most recent tab click.
     */
    private ArrayList<String> images;

    /**
     * Shows the Realm Picture rows in grd_search_galeria; the name list is read once when the
     * adapter is built, and each bitmap is loaded when its cell is drawn.
     */
    private class MKImageAdapter extends BaseAdapter {

        private Context context;

        public MKImageAdapter(Context localContext) {
            context = localContext;
            images = getAllShownImagesPath(context);
        }

        public int getCount() {
            return images.size();
        }

        public Object getItem(int position) {
            // Returns the position itself rather than the image; the click listeners read the
            // cell's drawable instead.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView picturesView;
            if (convertView == null) {
                picturesView = new ImageView(context);


            } else {
                picturesView = (ImageView) convertView;

            }
            // Cell size comes from the grid's current width, for example a width of 600 gives 300
            // by 200 cells, and FIT_XY stretches the bitmap to fill it.
            picturesView.setLayoutParams(new AbsListView.LayoutParams(grd_search_galeria.getWidth()/2, grd_search_galeria.getWidth()/3));
            picturesView.setScaleType(ImageView.ScaleType.FIT_XY);
            // ContentManager loads the bitmap on the UI thread each time a cell is drawn, so
            // scrolling reloads images as cells are reused.
            picturesView.setImageBitmap(ContentManager.LoadImageFromStorage(context, images.get(position)));
            return picturesView;
        }

        // Returns the names of all the pictures stored in Realm

        private ArrayList<String> getAllShownImagesPath(Context activity) {

            // Reads every Picture row in result order and keeps only its name; an empty table
            // gives an empty grid.
            ArrayList<String> listOfAllImages = new ArrayList<>();

            Realm realm = Realm.getDefaultInstance();

            RealmResults<Picture> list = realm.where(Picture.class).findAll();

            for(int i=0; i<list.size(); i++) {

                String absolutePathOfImage = list.get(i).getName();

                listOfAllImages.add(absolutePathOfImage);

            }
            // The names are plain Strings copied out before the close, so the list stays usable
            // after the Realm instance is closed.
            realm.close();
            return listOfAllImages;
        }

    }

    /**
     * Shows the device image collection in grd_search_images; paths come from a MediaStore query
     * made once when the adapter is built, and Glide loads each image as its cell is drawn.
     */
    private class ImageAdapter extends BaseAdapter {

        private Context context;

        public ImageAdapter(Context localContext) {
            context = localContext;
            images = getAllShownImagesPath(context);
        }

        public int getCount() {
            return images.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView picturesView;
            if (convertView == null) {
                picturesView = new ImageView(context);
                // The 270 by 270 pixel size is set only on newly created cells; reused cells keep
                // it.
                picturesView.setLayoutParams(new AbsListView.LayoutParams(270, 270));

            } else {
                picturesView = (ImageView) convertView;
            }

            // Glide loads the file path asynchronously into the cell, showing ic_launcher until it
            // is ready and center-cropping the result.
            Glide.with(mView.getContext()).load(images.get(position)).placeholder(R.drawable.ic_launcher).centerCrop().into(picturesView);
            return picturesView;
        }

        // Returns the file paths of all the images in the MediaStore, in reverse order

        private ArrayList<String> getAllShownImagesPath(Context activity) {

            Uri uri;
            Cursor cursor;
            int column_index_data;
            ArrayList<String> listOfAllImages = new ArrayList<>();

            ArrayList<String> listOfAllImages2 = new ArrayList<>();


            String absolutePathOfImage = null;
            // Queries the external images table with no selection and no sort order, so rows
            // arrive in the provider's default order.
            uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

            cursor = mView.getContext().getContentResolver().query(uri, projection, null,
                    null, null);

            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            // The bucket column's index is fetched only so a missing column throws; its values are
            // not read.
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);
                listOfAllImages.add(absolutePathOfImage);

            }
            cursor.close();
            // Reverses the collected paths, for example [a, b, c] becomes [c, b, a].
            for(int i=listOfAllImages.size()-1; i>=0; i--) {
                listOfAllImages2.add(listOfAllImages.get(i));
            }
            return listOfAllImages2;
        }

    }

    //take picture
    Camera.ShutterCallback myShutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {

        }
    };

    /**
     * Passed as the raw callback to takePicture; it does nothing with its data.
     */
    Camera.PictureCallback myPictureCallback_RAW = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    /**
     * Runs when the JPEG is ready: decodes and orients the bitmap, shows it as the chosen picture
     * in place of the preview, and unlocks the next step. The camera stays open until
     * CallNextPhoto or a retake releases it.
     */
    Camera.PictureCallback myPictureCallback_JPG = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // A failure before imageSelected is set is swallowed, leaving the camera panel shown
            // with no picture selected.
            try {

                Bitmap bitmapPicture;

                // CameraUtils decodes the whole byte array, then setBitmapDisplayOrientation turns
                // the bitmap for the camera in currentCameraId.
                bitmapPicture = CameraUtils.handleSamplingAndRotationBitmap(getContext(), data, 0, data.length, 0, 0);
                bitmapPicture = CameraUtils.setBitmapDisplayOrientation(getActivity(), currentCameraId, mCamera, bitmapPicture);

                img_selected_pic.setImageBitmap(bitmapPicture);
                // The picture gets surfaceView's size, so the captured image occupies the same
                // area the preview did.
                img_selected_pic.setLayoutParams(new LinearLayout.LayoutParams(Math.round(surfaceView.getWidth()), Math.round(surfaceView.getHeight())));
                img_selected_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);

                pnlCamera.setVisibility(View.GONE);
                pnlImagenCamera.setVisibility(View.VISIBLE);

                imageSelected = true;
                btn_photo_next.setEnabled(true);

                // The preview flag is cleared so later teardowns do not call stopPreview again on
                // this camera.
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCameraView.setCameraInPreview(0);
                }


            } catch (Exception ex) {

            }
        }
    };


}

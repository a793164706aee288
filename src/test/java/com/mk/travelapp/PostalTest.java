/*
 * Robolectric tests that drive the postcard activity through its numbered steps by clicking views
 * and checking the toolbar title after each step. Realm records and image files are planted first
 * wherever a step reads them. Each test opens the screen with start(), which stores the controller
 * and activity in fields that the view, click, title and preview helpers read, so start must run
 * before any of those helpers. Every click idles the main looper so that posted work finishes
 * before the next assertion. The camera tests replace ShadowCamera's camera table, and one of them
 * swaps in JpegCamera so the picture callback receives real JPEG bytes.
 */
package com.mk.travelapp;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.activities.PostalMainActivity;
import com.mk.travelapp.models.Picture;
import com.mk.travelapp.models.Postal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import io.realm.Realm;
import layout.CameraView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The postcard, from format to the saved card. */
@RunWith(RobolectricTestRunner.class)
public class PostalTest {

    /**
     * Set in setUp before each test. Its string resources supply the expected step titles, and its
     * files directory holds the picture file that the gallery step loads.
     */
    private Application app;
    /**
     * Kept so a test can pause and resume the activity, which the camera test does to check that
     * the camera is released and then reopened.
     */
    private ActivityController<PostalMainActivity> controller;
    private PostalMainActivity activity;

    /**
     * Realm must be initialised with the application before any test calls
     * Realm.getDefaultInstance. Storage read permission is granted here, but camera permission is
     * not, so tests can exercise the permission-request path.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Takes one postcard from step 1 to step 6: a stored picture, then recipient, signature and
     * message, then phrase, kiss and frame stickers, and finally a save through the media store.
     */
    @Test
    public void postcardFromAppPictureThroughAllSixStepsIsSaved() throws Exception {
        start();
        assertEquals(app.getString(R.string.postal_titulo1), title());

        chooseFormatAndAppPicture(R.id.postal_format_postal);
        Realm realm = Realm.getDefaultInstance();
        // After the postal format is chosen, the Postal record with id 1 must carry format id 1.
        // The instance is closed right away so no Realm stays open while the screen keeps working.
        assertEquals(1, realm.where(Postal.class).equalTo("postalId", 1).findFirst().getFormatId());
        realm.close();
        next();
        assertEquals(app.getString(R.string.postal_titulo3), title());

        // Answering yes reveals the recipient field. On Next its text is copied to the card's
        // middle recipient line, the stamp is shown, and the title moves to step 4.
        click(R.id.btn_si_dirigida);
        ((EditText) view(R.id.txtDirigidaA)).setText("Marta");
        click(R.id.btn_dirigidaa_next);
        assertEquals("Marta", ((TextView) view(R.id.postal_para_texto_medio)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.postal_sello).getVisibility());
        assertEquals(app.getString(R.string.postal_titulo4), title());

        // The message panel only appears after the signature's Next, so the two fields must be
        // filled in that order.
        click(R.id.btn_si_firma);
        ((EditText) view(R.id.txtFirmaCapturada)).setText("Ana");
        click(R.id.btn_firma_next);
        assertEquals(View.VISIBLE, view(R.id.postal_captura_mensaje).getVisibility());
        ((EditText) view(R.id.txtMensajeCapturado)).setText("Greetings from Nice");
        click(R.id.btn_mensaje_next);
        assertEquals("Ana", ((TextView) view(R.id.postal_de_texto)).getText().toString());
        assertEquals("Greetings from Nice", ((TextView) view(R.id.postal_mensaje_texto)).getText().toString());
        assertEquals(app.getString(R.string.postal_titulo5), title());

        // phrase 2 in colour 3, dragged to the bottom-right quadrant
        click(R.id.optfrase2);
        click(R.id.optfraseC3);
        View picture = view(R.id.img_selected_pic);
        // Touching two pixels in from the right and bottom edges keeps the point inside the view's
        // bounds. The chosen phrase then goes to the third phrase overlay, and the default phrase
        // view is hidden.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                picture.getWidth() - 2, picture.getHeight() - 2, 0));
        assertEquals(View.GONE, view(R.id.postal_frase_imagen).getVisibility());
        assertOverlay(R.id.postal_frase3_imagen, R.drawable.postal_frase2_c3);

        // Each sticker kind follows the same pattern of opening its tab, picking a shape and then
        // a colour. assertOverlay then checks which drawable resource fills that kind's overlay
        // view.
        click(R.id.btn_beso_postal);
        click(R.id.optkiss1);
        click(R.id.optkissC5);
        assertOverlay(R.id.postal_beso_imagen, R.drawable.postal_beso1_c5);

        click(R.id.btn_frame_postal);
        click(R.id.optframe3);
        click(R.id.optframeC2);
        assertOverlay(R.id.postal_marco_imagen, R.drawable.postal_frame3_c2);

        click(R.id.btn_stickers_next);
        assertEquals(app.getString(R.string.postal_titulo6), title());

        // the media store's first insert gets id 1; the card is written to its stream
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered before the save click so the bytes written to the inserted
        // image's URI can be captured. A non-empty stream together with the saved-file toast shows
        // that the card was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        click(R.id.optshareDescarga);
        assertEquals(app.getString(R.string.share_archivoguardado), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void cameraOpensOnceItsPermissionIsGrantedAndTakesThePicture() throws Exception {
        // Clearing the table gives this test its own cameras: a back camera with id 0 and a front
        // camera with id 1 whose 270 orientation drives the rotation checked later.
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        // The field is static and set before start, so the shadow's takePicture hands back a
        // decodable 64 by 48 JPEG.
        JpegCamera.jpeg = jpeg(64, 48);
        start();
        // Camera permission has not been granted yet, so choosing the frame format makes the
        // picture step request it.
        click(R.id.postal_format_frame);

        // PictureSource asks for the camera; the answer goes through the activity
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The answer is delivered by hand, after the shadow application grants the permission, so
        // that any later permission check by the app also passes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();

        CameraView preview = preview();
        // Of the two cameras, the front one with id 1 is opened. The preview reports 1 both for
        // view creation and for being in preview.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(1, preview.getCameraViewCreated());
        assertEquals(1, preview.getCameraInPreview());

        // leaving the screen gives the camera back; coming back opens it again
        controller.pause();
        // The preview's mCamera field is read by reflection to check that pausing released that
        // exact camera.
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(preview, "mCamera")).isReleased());
        controller.resume();
        settle();
        // preview() is called again so that the surface callbacks run on the resumed view before
        // its state is checked.
        assertEquals(1, preview().getCameraInPreview());

        click(R.id.btn_takepicture_camera);
        assertEquals(View.VISIBLE, view(R.id.pnlImagenCamera).getVisibility());
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) view(R.id.img_selected_pic)).getDrawable();
        // the front camera's still is turned upright: 64x48 becomes 48x64
        assertEquals(48, picture.getBitmap().getWidth());
        assertEquals(64, picture.getBitmap().getHeight());
        assertTrue(view(R.id.btn_photo_next).isEnabled());

        click(R.id.btn_photo_next);
        assertEquals(app.getString(R.string.postal_titulo3), title());
        // Moving on to step 3 leaves the camera preview container with no children.
        assertEquals(0, ((FrameLayout) view(R.id.camerapreview)).getChildCount());
    }

    /**
     * With only a back camera registered and permission granted before start, camera 0 opens
     * without a request, and the rotate button is expected to stay disabled.
     */
    @Test
    public void aSingleBackCameraIsTheOneOpened() {
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        start();
        click(R.id.postal_format_frame);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(1, preview().getCameraInPreview());
        assertFalse(view(R.id.btn_rotate_camera).isEnabled());
    }

    @Test
    public void frameCardWithRecipientLeftEmptyAndNoSignatureMovesTheBarOn() throws Exception {
        start();
        chooseFormatAndAppPicture(R.id.postal_format_frame);
        next();

        // Next with no answer keeps step 3
        next();
        assertEquals(app.getString(R.string.postal_titulo3), title());
        // The signature tab stays disabled while step 3 is unanswered.
        assertFalse(view(R.id.tab_sign).isEnabled());

        click(R.id.btn_no_dirigida);
        // Declining a recipient hides the recipient image and leaves the full recipient text
        // empty.
        assertEquals(View.GONE, view(R.id.postal_para_imagen).getVisibility());
        assertEquals("", ((TextView) view(R.id.postal_para_texto_completo)).getText().toString());
        assertEquals(app.getString(R.string.postal_titulo4), title());

        // Declining a signature skips the message panel and goes straight to step 5. The
        // personalise tab becomes enabled, and Next reaches step 6 with no sticker chosen.
        click(R.id.btn_no_firma);
        assertEquals(View.VISIBLE, view(R.id.postal_paso5).getVisibility());
        assertEquals(app.getString(R.string.postal_titulo5), title());
        assertTrue(view(R.id.tab_personalize).isEnabled());
        next();
        assertEquals(app.getString(R.string.postal_titulo6), title());
    }

    /** Hands the picture callback a real JPEG, where ShadowCamera hands an empty array. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Robolectric creates shadow instances itself, so the test passes the picture in through
         * this static field, set before the shutter is pressed.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpegCallback) {
            // Only the JPEG callback is invoked, and it is given a null camera. The shutter and
            // raw callbacks are never called.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. settle
     * then runs whatever onCreate and onResume posted.
     */
    private void start() {
        controller = Robolectric.buildActivity(PostalMainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** The camera preview on screen, once its surface exists. */
    private CameraView preview() {
        // The preview is the first child of the camerapreview container. Its fake holder's
        // callbacks are fired by hand so the view sees its surface as created, which is the state
        // the preview assertions need.
        CameraView preview = (CameraView) ((FrameLayout) view(R.id.camerapreview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return preview;
    }

    /** Format, then a picture of the app (a Picture record and its file) in step 2. */
    private void chooseFormatAndAppPicture(int formatView) throws IOException {
        // The record's name is the file name with a leading slash, matching the file written into
        // the files directory below. The transaction is committed and the instance closed before
        // the screen queries it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Picture stored = realm.createObject(Picture.class);
        stored.setId(12);
        stored.setName("/PIC12.jpg");
        realm.commitTransaction();
        realm.close();
        // The backing file is a solid 120 by 80 JPEG encoded with ImageIO.
        ImageIO.write(image(120, 80), "jpg", new File(app.getFilesDir(), "PIC12.jpg"));

        click(formatView);
        assertEquals(app.getString(R.string.postal_titulo2), title());
        click(R.id.btn_search_galerias);
        GridView grid = (GridView) view(R.id.grd_search_galeria);
        // Clicking the first grid child selects the stored picture. That fills the
        // selected-picture view and enables Next on the photo step.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNotNull(((ImageView) view(R.id.img_selected_pic)).getDrawable());
        assertTrue(view(R.id.btn_photo_next).isEnabled());
    }

    /**
     * getCreatedFromResId returns the resource the drawable was loaded from. The check therefore
     * confirms the exact shape and colour variant, not merely that the overlay is visible.
     */
    private void assertOverlay(int id, int drawable) {
        ImageView overlay = (ImageView) view(id);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(drawable, shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }

    /**
     * Adds a camera to ShadowCamera's table under the given id with the given facing and sensor
     * orientation, for the app's camera queries to find.
     */
    private static void camera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Encodes a solid image of the given size as JPEG bytes in memory. It serves as the still
     * handed to the picture callback.
     */
    private static byte[] jpeg(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image(width, height), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Fills every pixel with one fixed colour, so only the dimensions vary between images.
     */
    private static BufferedImage image(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0x1E88E5);
            }
        }
        return image;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * performClick returns false when the view has no click listener, so the assertion fails at a
     * view that would not react. settle then runs what the click posted.
     */
    private void click(int id) {
        assertTrue(view(id).performClick());
        settle();
    }

    /**
     * The toolbar's Next button, which moves to the following step only when the current step
     * allows it.
     */
    private void next() {
        click(R.id.toolbar_siguiente_postal);
    }

    private String title() {
        return ((TextView) view(R.id.toolbar_title_postal)).getText().toString();
    }

    /**
     * Advances the main looper by 100 ms of fake time, running tasks posted or delayed within that
     * window.
     */
    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

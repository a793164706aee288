/*
 * Shows one page of a multi-step tutorial whose content and button actions are chosen by a
 * position. newInstance puts the position in the arguments, onCreate copies it into posicion, and
 * onCreateView runs two switches on it: the first wires the main button and the skip text, the
 * second fills the header image, title, two texts and labels. Clicks reach the host activity
 * through the listener that onAttach takes from it, and onDetach clears it, so a click after
 * detach does nothing. Position 10 differs: its button sends the callback that other steps' skip
 * text sends, and its skip text opens ManualUsuarioActivityInternal.
 */
package com.mk.travelapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.ManualUsuarioActivityInternal;

/**
 * A single step of the tutorial.
 * Activities that contain this fragment must implement the
 * {@link PasoTutorialFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class PasoTutorialFragment extends Fragment {

    /**
     * The host activity, cast in onAttach and set to null in onDetach; every click handler checks
     * it for null before calling back.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Key under which newInstance stores the position and onCreate reads it back.
     */
    private static final String ARG_POSICION = "posicion";

    /**
     * Read in onCreate from the arguments that newInstance fills, so a page the system recreates
     * keeps its step. Valid steps are 0 to 10, and 10 is the last.
     */
    public int posicion=1;

    /**
     * Found in onCreateView and filled by the second switch there.
     */
    private ImageView imgheadertutorial;
    private TextView txttitulotutorial;
    private TextView txttexto1tutorial;
    private TextView txttexto2tutorial;

    /**
     * Both its label and its click action depend on posicion.
     */
    private Button btnsiguientetutorial;
    private TextView txtSaltarTutorial;


    /**
     * Builds the step for the given position, which picks both the content and the button
     * behaviour. The position travels in the arguments bundle.
     */
    public static PasoTutorialFragment newInstance(int posicion) {
        PasoTutorialFragment fragment = new PasoTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSICION, posicion);
        // Arguments are kept when the system recreates the fragment, while constructor parameters
        // would be lost; this is why the class keeps an empty public constructor.
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The framework calls this no-argument constructor when it re-creates the fragment, so it must
     * stay public and empty.
     */
    public PasoTutorialFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field's initial 1. Needs the arguments bundle from newInstance: with the
        // plain constructor getArguments returns null and this line throws. If a bundle exists
        // without the key, getInt gives 0, the first step.
        posicion = getArguments().getInt(ARG_POSICION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pasotutorial, container, false);

        imgheadertutorial = (ImageView) view.findViewById(R.id.imgheadertutorial);
        txttitulotutorial = (TextView) view.findViewById(R.id.txttitulotutorial);
        txttexto1tutorial = (TextView) view.findViewById(R.id.txttexto1tutorial);
        txttexto2tutorial = (TextView) view.findViewById(R.id.txttexto2tutorial);

        btnsiguientetutorial = (Button) view.findViewById(R.id.btnsiguientetutorial);

        txtSaltarTutorial = (TextView) view.findViewById(R.id.txtSaltarTutorial);

        // Chooses what the two clickable views do; their labels and the page content come from the
        // second switch below.
        switch(posicion){
            // Last step: the main button sends onPasoTutorialFragmentInteraction, the callback
            // that the skip text sends on every other step.
            case 10:
                btnsiguientetutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onPasoTutorialFragmentInteraction();
                        }
                    }
                });
                txtSaltarTutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            // The listener is not called here; the null check only limits starting
                            // the activity to while the fragment is attached, when getContext is
                            // available.
                            Intent intent = new Intent(getContext(), ManualUsuarioActivityInternal.class);

                            startActivity(intent);
                        }
                    }
                });
                break;
            // Every position other than 10 gets these handlers, including values outside 0 to 10.
            default:

                btnsiguientetutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            // Passes this fragment's own position, e.g. the page built with
                            // newInstance(3) calls onNextSlide(3).
                            mListener.onNextSlide(posicion);
                        }
                    }
                });

                txtSaltarTutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null){
                            mListener.onPasoTutorialFragmentInteraction();
                        }
                    }
                });

                break;
        }



        // Raw skip label, wrapped in markup before it is shown.
        String mystring;

        // Resource suffixes do not equal the position: 0 uses the _2 resources, 1 uses _4, 2 to 5
        // use _5 to _8, 6 uses _10, 7 uses _12, 8 uses _14, 9 uses _16 and 10 uses _17. With no
        // default case, a position outside 0 to 10 keeps whatever the layout itself holds.
        switch(posicion){
            case 0:
                imgheadertutorial.setImageResource(R.drawable.tutorial_2);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_2));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_2));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_2));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_2));
                mystring=getResources().getString(R.string.tutorial_saltar_2);
                // Html.fromHtml turns the u tags into an underline span, so the skip label reads
                // as a link; the same pattern repeats in each case.
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 1:
                imgheadertutorial.setImageResource(R.drawable.tutorial_4);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_4));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_4));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_4));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_4));
                mystring=getResources().getString(R.string.tutorial_saltar_4);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 2:
                imgheadertutorial.setImageResource(R.drawable.tutorial_5);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_5));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_5));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_5));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_5));
                mystring=getResources().getString(R.string.tutorial_saltar_5);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 3:
                imgheadertutorial.setImageResource(R.drawable.tutorial_6);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_6));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_6));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_6));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_6));
                mystring=getResources().getString(R.string.tutorial_saltar_6);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 4:
                imgheadertutorial.setImageResource(R.drawable.tutorial_7);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_7));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_7));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_7));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_7));
                mystring=getResources().getString(R.string.tutorial_saltar_7);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 5:
                imgheadertutorial.setImageResource(R.drawable.tutorial_8);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_8));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_8));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_8));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_8));
                mystring=getResources().getString(R.string.tutorial_saltar_8);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 6:
                imgheadertutorial.setImageResource(R.drawable.tutorial_10);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_10));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_10));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_10));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_10));
                mystring=getResources().getString(R.string.tutorial_saltar_10);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 7:
                imgheadertutorial.setImageResource(R.drawable.tutorial_12);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_12));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_12));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_12));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_12));
                mystring=getResources().getString(R.string.tutorial_saltar_12);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 8:
                imgheadertutorial.setImageResource(R.drawable.tutorial_14);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_14));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_14));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_14));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_14));
                mystring=getResources().getString(R.string.tutorial_saltar_14);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            case 9:
                imgheadertutorial.setImageResource(R.drawable.tutorial_16);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_16));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_16));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_16));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_16));
                mystring=getResources().getString(R.string.tutorial_saltar_16);
                txtSaltarTutorial.setText(Html.fromHtml("<u>" + mystring + "</u>"));
                break;
            // The last step builds the skip text from two strings, the first shown plain in one
            // colour and the second underlined in another; the whole TextView stays the click
            // target set in the first switch.
            case 10:
                imgheadertutorial.setImageResource(R.drawable.tutorial_17);
                txttitulotutorial.setText(getResources().getString(R.string.tutorial_titulo_17));
                txttexto1tutorial.setText(getResources().getString(R.string.tutorial_texto1_17));
                txttexto2tutorial.setText(getResources().getString(R.string.tutorial_texto2_17));
                btnsiguientetutorial.setText(getResources().getString(R.string.tutorial_boton_17));
                String mystring2;
                mystring=getResources().getString(R.string.tutorial_saltar_17a);
                mystring2=getResources().getString(R.string.tutorial_saltar_17b);
                txtSaltarTutorial.setText(Html.fromHtml("<font color='#212121'>" + mystring + "</font> <u><font color='#FF4081'>" + mystring2 + "</font></u>"));
                break;
        }

        return view;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here at attach time rather than at
        // the first click.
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
        // Drops the activity reference so the fragment holds no detached host; the null checks in
        // the click handlers then skip the callbacks.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the position of the step whose main button was pressed, for every step except
         * 10.
         */
        void onNextSlide(int currentSlide);
        /**
         * Sent by the skip text on steps other than 10 and by the main button on step 10.
         */
        void onPasoTutorialFragmentInteraction();
    }


}

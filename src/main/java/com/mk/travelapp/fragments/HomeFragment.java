/*
 * Builds the home menu from activation dates stored in Realm, enabling each section only after its
 * date has passed and showing a coming-soon image until all are active. onCreateView opens the
 * default Realm, reads the MenuConfig row with id 1, turns each date into a 0/1 flag and applies
 * the flags to the image views. It then starts the tutorial screen if no ConfigurationTutorial row
 * with id 1 exists, and closes the Realm before returning. onAttach checks that the host activity
 * implements OnFragmentInteractionListener, and onButtonPressed forwards a Uri to it while the
 * fragment is attached.
 */
package com.mk.travelapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.activities.TutorialActivity;
import com.mk.travelapp.models.ConfigurationTutorial;
import com.mk.travelapp.models.MenuConfig;

import io.realm.Realm;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends Fragment {

    /**
     * The host activity, set in onAttach and cleared in onDetach, so it is null whenever the
     * fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

    public HomeFragment() {

    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (MainActivity.isXLargeScreen(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container,false);

        Realm mRealm = Realm.getDefaultInstance();
        MenuConfig dates = mRealm.where(MenuConfig.class).equalTo("id", 1).findFirst();
        // The flags start at 0 (locked) and coming-soon at 1, so a missing MenuConfig row leaves
        // every section disabled and the coming-soon image shown.
        int home = 0;
        int destinos = 0;
        int programa = 0;
        int contactos = 0;
        int postal = 0;
        int proximamente = 1;
        if(dates != null){
            Date fecha = new Date();
            // Date.after is strict, so a section stays locked at the exact activation instant. The
            // postal date unlocks both home and postal.
            if(fecha.after(dates.getPostalActivationDate())){
                home = 1;
                postal = 1;
            }
            if(fecha.after(dates.getContactActivationDate())){
                contactos =1;
            }
            if(fecha.after(dates.getDestinationActivationDate())){
                destinos = 1;
            }
            if(fecha.after(dates.getProgramActivationDate())){
                programa = 1;
            }

            // Coming-soon hides only when home, contacts, destinations and program are all 1. For
            // example, with the program date still ahead the sum is 3 and the image stays. Postal
            // is not in the sum, but it always equals home.
            if ((home + contactos + destinos + programa) == 4) {
                proximamente = 0;
            }

        }

        ImageView vwContactos = (ImageView) view.findViewById(R.id.imgcontactos);
        ImageView vwDestinos = (ImageView) view.findViewById(R.id.imgdestinos);
        ImageView vwPrograma = (ImageView) view.findViewById(R.id.imgprograma);
        ImageView vwPostal = (ImageView) view.findViewById(R.id.imgpostal);
        ImageView vwComming = (ImageView) view.findViewById(R.id.imgcommingsoon);

        // Each section gets a matching enabled state and drawable: the _a drawable when active,
        // the plain one when locked.
        if(contactos == 1){
            vwContactos.setEnabled(true);
            vwContactos.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomecontactos_a));
        }
        else{
            vwContactos.setEnabled(false);
            vwContactos.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomecontactos));
        }

        if(destinos == 1){
            vwDestinos.setEnabled(true);
            vwDestinos.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomedestinos_a));
        }
        else{
            vwDestinos.setEnabled(false);
            vwDestinos.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomedestinos));
        }

        if(postal == 1){
            vwPostal.setEnabled(true);
            vwPostal.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomepostal_a));
        }
        else{
            vwPostal.setEnabled(false);
            vwPostal.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomepostal));
        }

        if(programa == 1){
            vwPrograma.setEnabled(true);
            vwPrograma.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomeprograma_a));
        }
        else{
            vwPrograma.setEnabled(false);
            vwPrograma.setImageDrawable(view.getResources().getDrawable(R.drawable.imghomeprograma));
        }

        if(proximamente == 1){
            vwComming.setVisibility(View.VISIBLE);
        }
        else{
            vwComming.setVisibility(View.GONE);
        }

        // With no tutorial row of id 1, the tutorial starts on top of the home screen. The check
        // runs on every onCreateView, so the tutorial keeps starting until that row exists.
        ConfigurationTutorial cfg = mRealm.where(ConfigurationTutorial.class).equalTo("id", 1).findFirst();
        if(cfg == null){

            Intent n = new Intent(getActivity(), TutorialActivity.class);
            startActivity(n);

        }

        // No Realm object read above is used after this point, so the instance can close before
        // the view is returned.
        mRealm.close();

        return view;
    }


    /**
     * Does nothing while the fragment is detached, because mListener is null then.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onHomeFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host does not implement the interface, so mListener is
        // never an object of the wrong type.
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
        mListener = null;
    }


    public interface OnFragmentInteractionListener {

        void onHomeFragmentInteraction(Uri uri);
    }
}

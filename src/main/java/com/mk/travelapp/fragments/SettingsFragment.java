package com.mk.travelapp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mk.travelapp.R;

/**
 * Settings list. Its rows call the host activity's viewPerfil, viewLanguage, viewAbout, viewHelp
 * and viewLogout through android:onClick in the layout.
 */
public class SettingsFragment extends Fragment {

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    public interface OnFragmentInteractionListener {

        void onSettingsFragmentInteraction(Uri uri);
    }
}

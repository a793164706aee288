package com.mk.travelapp.fragments;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Drawer slot for the profile screen; DefaultActivity never shows it.
 */
public class ProfileFragment extends Fragment {

    public ProfileFragment() {
        // Required empty public constructor
    }

    public interface OnFragmentInteractionListener {

        void onProfileFragmentInteraction(Uri uri);
    }
}

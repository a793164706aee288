package com.mk.travelapp.fragments;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Drawer slot for the legals screen; DefaultActivity never shows it.
 */
public class LegalsFragment extends Fragment {

    public LegalsFragment() {
        // Required empty public constructor
    }

    public interface OnFragmentInteractionListener {

        void onLegalsFragmentInteraction(Uri uri);
    }
}

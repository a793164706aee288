package com.mk.travelapp.fragments;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Drawer slot for the language screen; DefaultActivity never shows it.
 */
public class LanguageFragment extends Fragment {

    public LanguageFragment() {
        // Required empty public constructor
    }

    public interface OnFragmentInteractionListener {

        void onLanguageFragmentInteraction(Uri uri);
    }
}

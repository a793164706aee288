/*
 * Shows two tall tiles, one for the inner group and one for the summit group, and each opens the
 * contacts list screen. onCreate fixes the tile height and locks the host's orientation before the
 * view exists. onCreateView inflates the layout, and initViews applies that height and routes both
 * taps to onClick. onClick tells the list screen which group to show with an int extra named
 * inner, set to 1 or 0.
 */
package com.mk.travelapp.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.ContactsListActivity;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.utils.Utils;

public class ContactsFragment extends Fragment implements View.OnClickListener {
    public static final String TAG =  ContactsFragment.class.getSimpleName();
    /**
     * Minimum tile height in pixels, 43% of the screen height truncated: on a 1920-pixel screen,
     * 1920 * 0.43 = 825.6 becomes 825. onCreate sets it, and it must be ready before initViews
     * reads it.
     */
    private int screenheight;

    private RelativeLayout rl_contactos_inner;
    private RelativeLayout rl_contactos_summit;

    public ContactsFragment() {
    }

    public static ContactsFragment newInstance(String param1, String param2) {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenheight = (int)(Utils.getScreenHeight(getActivity()) * 0.43);
        // Extra-large screens are locked to landscape and all others to portrait, requested before
        // super.onCreate.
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

        View view = inflater.inflate(R.layout.fragment_contacts, container,false);

        initViews(view);

        return view;
    }

    private void initViews(View view){
        rl_contactos_inner = (RelativeLayout) view.findViewById(R.id.rl_contactos_inner);
        rl_contactos_summit = (RelativeLayout) view.findViewById(R.id.rl_contactos_summit);

        // Both tiles get the same minimum height, so they split the space evenly whatever their
        // content.
        rl_contactos_inner.setMinimumHeight(screenheight);
        rl_contactos_summit.setMinimumHeight(screenheight);

        rl_contactos_inner.setOnClickListener(this);
        rl_contactos_summit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cases start the same activity and differ only in the inner extra: 1 for the inner
        // tile, 0 for the summit tile. Taps on any other view do nothing.
        switch (v.getId()){
            case R.id.rl_contactos_inner:{
                Log.d(TAG, "onClick: " + "tv_contactos_inner");
                Intent j = new Intent(getActivity(), ContactsListActivity.class);
                j.putExtra("inner", 1);
                startActivity(j);
            }break;
            case R.id.rl_contactos_summit:{
                Log.d(TAG, "onClick: " + "tv_contactos_summit");
                Intent j = new Intent(getActivity(), ContactsListActivity.class);
                j.putExtra("inner", 0);
                startActivity(j);
            }break;
        }
    }
}

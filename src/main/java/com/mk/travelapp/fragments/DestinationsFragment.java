/*
 * Builds a menu of destination tiles for two groups, inner and summit, and each group has a city
 * list tile and a dictionary tile. onCreate computes the tile height and locks the orientation.
 * initViews then finds the views, and whether ContentManager.IsInner() holds decides if the inner
 * block is shown and how tall the summit tiles are. Taps reach onClick, which starts either the
 * city list or the category dictionary screen with an int extra inner, set to 1 for inner tiles
 * and 0 for summit tiles.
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
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.CategoryDictionaryListActivity;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.activities.TravelCityListActivity;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DestinationsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DestinationsFragment extends Fragment implements View.OnClickListener {
    public static final String TAG =  DestinationsFragment.class.getSimpleName();
    /**
     * Base tile height in pixels, 18% of the screen height truncated: 1920 * 0.18 = 345.6 gives
     * 345. onCreate computes it, so it is ready before onCreateView calls initViews.
     */
    private int screenheight;

    private RelativeLayout rl_iteminnercircle;
    private RelativeLayout rl_inner_summit;
    private TextView tv_diccinario;
    private TextView tv_ciudadas;
    private TextView tv_summit_diccinario;
    private TextView tv_summit_ciudadas;
    private TextView tv_innercircle;
    private TextView tv_summit;

    private Boolean isInnerItemVisible = false;
    private Boolean isSummitItemVisible = false;


    public DestinationsFragment() {
    }



    public static DestinationsFragment newInstance(String param1, String param2) {
        DestinationsFragment fragment = new DestinationsFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenheight = (int)(Utils.getScreenHeight(getActivity()) * 0.18);
        // Extra-large screens get landscape and the rest get portrait, requested before
        // super.onCreate as in the other menu fragments.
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

        View view = inflater.inflate(R.layout.fragment_destinations, container,false);

        initViews(view);

        return view;
    }

    private void initViews(View view){

        tv_ciudadas = (TextView) view.findViewById(R.id.tv_ciudadas);
        tv_diccinario = (TextView) view.findViewById(R.id.tv_diccinario);
        tv_summit_diccinario = (TextView) view.findViewById(R.id.tv_summit_diccinario);
        tv_summit_ciudadas = (TextView) view.findViewById(R.id.tv_summit_ciudadas);
        tv_summit = (TextView) view.findViewById(R.id.tv_summit);
        tv_innercircle = (TextView) view.findViewById(R.id.tv_innercircle);
        rl_iteminnercircle = (RelativeLayout) view.findViewById(R.id.rl_innercircle);
        rl_inner_summit = (RelativeLayout) view.findViewById(R.id.rl_summit);

        // With the inner block shown, all four tiles take the base height. Without it, the inner
        // block is removed from layout (GONE, not INVISIBLE) and the two summit tiles grow to 2.15
        // times the base: 345 * 2.15 = 741.75, truncated to 741.
        if(ContentManager.IsInner()){
            rl_iteminnercircle.setVisibility(View.VISIBLE);
            tv_diccinario.setHeight(screenheight);
            tv_ciudadas.setHeight(screenheight);
            tv_summit_ciudadas.setHeight(screenheight);
            tv_summit_diccinario.setHeight(screenheight);
        }
        else{
            rl_iteminnercircle.setVisibility(View.GONE);
            tv_summit_ciudadas.setHeight((int)(screenheight * 2.15));
            tv_summit_diccinario.setHeight((int)(screenheight * 2.15));
        }

        // Listeners are set in both branches. A tap on a view whose id has no case in onClick is
        // ignored.
        tv_ciudadas.setOnClickListener(this);
        tv_summit.setOnClickListener(this);
        tv_diccinario.setOnClickListener(this);
        tv_summit_diccinario.setOnClickListener(this);
        tv_summit_ciudadas.setOnClickListener(this);
        tv_innercircle.setOnClickListener(this);
    }

    /**
     * Returns every Destination row in the given Realm as live RealmResults, with no filter or
     * order. The caller owns the Realm and must keep it open while it uses the results.
     */
    public RealmResults<Destination> getAllDestinations(Realm mRealm) {
        Log.d(TAG, "getAllDestinations:--->" + String.valueOf(mRealm.where(Destination.class).findAll()));
        return mRealm.where(Destination.class).findAll();
    }

    @Override
    public void onClick(View v) {
        // The tile kind picks the screen (ciudadas tiles open the city list, diccinario tiles the
        // category dictionary), and the group sets the inner extra: 1 for inner, 0 for summit.
        switch (v.getId()){
            case R.id.tv_ciudadas:{
                Log.d(TAG, "onClick: " + "tv_ciudadas");
                Intent j = new Intent(getActivity(), TravelCityListActivity.class);
                j.putExtra("inner", 1);
                startActivity(j);
            }break;
            case R.id.tv_diccinario:{
                Log.d(TAG, "onClick: " + "tv_diccinario");
                Intent j = new Intent(getActivity(), CategoryDictionaryListActivity.class);
                j.putExtra("inner", 1);
                startActivity(j);
            }break;
            case R.id.tv_summit_ciudadas:{
                Log.d(TAG, "onClick: " + "tv_summit_ciudadas");
                Intent j = new Intent(getActivity(), TravelCityListActivity.class);
                j.putExtra("inner", 0);
                startActivity(j);
            }break;
            case R.id.tv_summit_diccinario:{
                Log.d(TAG, "onClick: " + "tv_summit_diccinario");
                Intent j = new Intent(getActivity(), CategoryDictionaryListActivity.class);
                j.putExtra("inner", 0);
                startActivity(j);
            }break;
        }
    }

}

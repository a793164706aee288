/*
 * Lists destinations from the Realm database filtered by group, where the "inner" intent extra
 * picks the group: 1 selects INNER and any other value except -1 selects SUMMIT. onCreate works
 * out a row height from the screen height and runs the query before building the views, because
 * the adapter receives the query result when it is constructed. Tapping a row opens the detail
 * screen with the destination's id and the current trip value, and a successful result from that
 * screen replaces the stored trip value. The Realm opened for the query stays open until
 * onDestroy, since the live RealmResults are read by the adapter while rows are bound.
 */
package com.mk.travelapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.adapter.TravelCityListAdapter;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.listener.IItemClickListener;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class TravelCityListActivity extends AppCompatActivity implements IItemClickListener {
    private static final String TAG = TravelCityListActivity.class.getSimpleName();
    private TravelCityListAdapter mTravelCityListAdapter = null;
    private RecyclerView rl_citylist = null;
    /**
     * Stays null when the "inner" extra is absent, because no query runs in that case.
     */
    private RealmResults<Destination> destinationList;
    // toolbar
    private Toolbar mToolbar;
    // alerts
    private ImageView toolbar_alerts;
    // btn_home
    private ImageView toolbar_home;
    private int screenheight = 0;
    private int viaje = -1;
    private Realm realm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_citylist);
        // Each row gets 22% of the screen height, e.g. a 2000 px screen gives (int) 440.0 = 440
        // px, which the adapter receives as its cell height.
        screenheight = (int) (Utils.getScreenHeight(this) * 0.22);
        // Must run before initViews, which hands destinationList to the adapter constructor; in
        // the other order the adapter would hold null.
        showDestinations();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Orientation is requested again on each start: landscape for extra-large screens,
        // portrait otherwise.
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initViews() {

        rl_citylist = (RecyclerView) findViewById(R.id.rl_citylist);
        // tool bar - add a toolbar in your view.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow's press reaches onOptionsItemSelected as android.R.id.home, which is
        // handled like back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        rl_citylist.setLayoutManager(lLayout);
        rl_citylist.setHasFixedSize(true);

        // The same object serves as Context and as IItemClickListener, so row taps come back to
        // onItemClick.
        mTravelCityListAdapter = new TravelCityListAdapter(this, this, destinationList, screenheight);
        rl_citylist.setAdapter(mTravelCityListAdapter);

        // btn_home toolbar
        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);

        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                finish();
            }
        });

        toolbar_home.setVisibility(View.INVISIBLE);

        // btn_alerts toolbar
        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);

        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Sets the alerts icon through ContentManager; onResume repeats this each time the screen
        // comes back to the front.
        ContentManager.NewMessages(toolbar_alerts);
    }

    @Override
    public void onResume() {
        super.onResume();
        ContentManager.NewMessages(toolbar_alerts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in showDestinations, which opens none without the "inner"
        // extra. destinationList is not usable afterwards.
        if (realm != null) {
            realm.close();
        }
    }

    //llenar lista
    private void showDestinations() {
        // -1 is both the default and the "no query" marker, so a missing extra leaves realm and
        // destinationList null.
        viaje = getIntent().getIntExtra("inner", -1);
        TextView tvInnerCircle = (TextView) findViewById(R.id.tv_lc_innercircle);
        if (viaje != -1) {
            realm = Realm.getDefaultInstance();
            // Any non -1 value other than 1 falls to SUMMIT, e.g. 0 or 2.
            if (viaje == 1) {
                tvInnerCircle.setText(R.string.str_inner_circle);
                // list menu inner circle - travel itinerary

                destinationList = realm.where(Destination.class).equalTo("group", "INNER").findAll();

            } else {
                tvInnerCircle.setText(R.string.str_summit);
                // list menu summit

                destinationList = realm.where(Destination.class).equalTo("group", "SUMMIT").findAll();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent i = new Intent(this, TravelCityDetailActivity.class);
        // position indexes destinationList directly, so it must match the adapter's order over the
        // same results.
        i.putExtra("cityDetail", destinationList.get(position).getId());
        i.putExtra("inner", viaje);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(i, 1);
    }

    // keeps the trip type returned by the detail screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or other request codes leave viaje unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            viaje = data.getIntExtra("inner", -1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same path as the back key, and returning true marks the
                // item as handled.
                onBackPressed();

                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);

                break;
        }

        return ret;
    }
}

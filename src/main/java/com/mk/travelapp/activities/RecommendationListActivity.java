/*
 * Lists the Realm-stored recommendations for one category and one destination in a vertical
 * RecyclerView; both ids come from the launching intent. onCreate opens the default Realm and runs
 * the query. It then splits 90% of the screen height among the results and builds the views and
 * adapter from those same results. Tapping an item opens the detail screen for a result, and ids
 * sent back from it replace the stored ones. Back and the up arrow both return the destination id
 * to the caller, and the Realm stays open until onDestroy.
 */
package com.mk.travelapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.adapter.RecommendationListAdapter;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.listener.IItemClickListener;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class RecommendationListActivity extends AbstractActivity implements IItemClickListener {

    //region Member Variables

    private static final String TAG = RecommendationListActivity.class.getSimpleName();

    private RecommendationListAdapter mRecommendationAdapter;
    /**
     * Live Realm results, valid only while realm is open; the adapter and onItemClick both read
     * this same list.
     */
    private RealmResults<Recommendation> recommendationList;

    private Toolbar mToolbar;
    private RecyclerView rl_catrecomendacioneslist;

    private ImageView toolbar_alerts, toolbar_home;
    private TextView tv_cat_rec_title;
    private String textoTitle = "";

    /**
     * Height passed to the adapter; stays 0 when the query found nothing.
     */
    private int screenheight = 0;
    /**
     * -1 marks an id that was not supplied; the query still runs with it and then matches only
     * rows stored with -1.
     */
    private int destinoId = -1, catId = -1;
    private Realm realm;

    //endregion

    //region Overridden Methods

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomendationlist);
        destinoId = getIntent().getIntExtra("destinationId", -1);
        catId = getIntent().getIntExtra("catrecommendationId", -1);
        textoTitle = getIntent().getStringExtra("catrecommendationName");
        // Must run before the height calculation and initViews, because both read recommendationList.
        showRecommendations();
        // Skips the height split for an empty result so no division by a zero count happens.
        if (recommendationList.size() > 0) {
            // For example, a 2000 px screen with 4 results gives 2000 * (0.90 / 4) = 450 px each.
            screenheight = (int) (Utils.getScreenHeight(this) * (0.90 / recommendationList.size()));
        }
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extra-large screens are locked to landscape and all others to portrait, each time the
        // activity starts.
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //endregion

    //region Custom Methods

    private void initViews() {
        rl_catrecomendacioneslist = (RecyclerView) findViewById(R.id.rl_recommendationlist);
        tv_cat_rec_title = (TextView) findViewById(R.id.tv_cat_rec_title);
        tv_cat_rec_title.setText(textoTitle);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Categories 1, 2 and 3 each get their own background; any other id, including -1, reuses
        // the first one.
        switch (catId) {
            case 1:
                rl_catrecomendacioneslist.setBackground(getResources().getDrawable(R.drawable.fondorec1));
                break;
            case 2:
                rl_catrecomendacioneslist.setBackground(getResources().getDrawable(R.drawable.fondorec2));
                break;
            case 3:
                rl_catrecomendacioneslist.setBackground(getResources().getDrawable(R.drawable.fondorec3));
                break;
            default:
                rl_catrecomendacioneslist.setBackground(getResources().getDrawable(R.drawable.fondorec1));
                break;
        }
        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        rl_catrecomendacioneslist.setLayoutManager(lLayout);
        rl_catrecomendacioneslist.setHasFixedSize(true);

        // Passing this as the listener is what routes item taps to onItemClick.
        mRecommendationAdapter = new RecommendationListAdapter(this, this, recommendationList, screenheight);
        rl_catrecomendacioneslist.setAdapter(mRecommendationAdapter);
        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                RecommendationListActivity.this.finish();
            }
        });

        // The home icon is hidden, although its click listener is still set.
        toolbar_home.setVisibility(View.INVISIBLE);

        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendationListActivity.this.getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                RecommendationListActivity.this.finish();
            }
        });
        // Hands the alerts icon to ContentManager; onResume repeats this on every return to the
        // screen.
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
        // Pairs with getDefaultInstance in showRecommendations. recommendationList is not usable afterwards.
        realm.close();
    }

    private void showRecommendations() {
        realm = Realm.getDefaultInstance();
        // Both conditions must hold, so a result belongs to this category and destination.
        recommendationList = realm.where(Recommendation.class).equalTo("categoryId", catId).equalTo("destinationId", destinoId).findAll();
    }

    //endregion

    //region Adapter Callbacks

    @Override
    public void onItemClick(int position) {
        Intent i = new Intent(this, RecommendationDetailActivity.class);
        // position indexes recommendationList, the same results the adapter was built from.
        i.putExtra("recommendationId", recommendationList.get(position).getId());
        // Both ids are forwarded so the detail screen can return them through onActivityResult.
        i.putExtra("catrecommendationId", catId);
        i.putExtra("destinationId", destinoId);
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(i, 1);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller receives destinationId with RESULT_OK, whether the user leaves by back or by
        // the up arrow.
        intent.putExtra("destinationId", destinoId);
        setResult(RESULT_OK, intent);
        finish();
    }

    //endregion

    //region Navigation Methods

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so both paths set the same result.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The returned ids replace the stored ones and are used by later taps and by
                // onBackPressed. recommendationList is not queried again.
                catId = data.getIntExtra("catrecommendationId", -1);
                destinoId = data.getIntExtra("destinationId", -1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows one destination, read from Realm by the id in the "cityDetail" intent extra. It fills in
 * the name, subtitles, descriptions and more-info links, a header image loaded from storage, and
 * two external link icons shown only when their URLs are set. All of this runs once in onCreate
 * through getValueFromPreviousScreen. When the id is absent or 0, nothing is read and the views
 * keep their layout contents. The floating button reopens DefaultActivity at a chosen fragment for
 * this destination, and back or the up arrow return the "inner" extra to the caller.
 */
package com.mk.travelapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Destination;

import io.realm.Realm;

public class TravelCityDetailActivity extends AppCompatActivity {

    //region Member Variables
    private Toolbar mToolbar;
    private ImageView img_header, img_tripadvisor, img_yelp, toolbar_alerts, toolbar_home;
    private TextView tv_cityname, tv_citysubname, tv_moreinfo, tv_subtitle, tv_fulldesc, tv_recurls, tv_desc, tv_additional_info;
    private FloatingActionButton mFAB;
    private Activity mActivity;
    private Context mContext;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Copied from the "inner" extra and handed back unchanged in onBackPressed; stays -1 when no
     * destination was shown.
     */
    private int viaje = -1;
    //endregion

    //region Overridden Methods

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelcitydetail2);

        mContext = getApplicationContext();

        tv_cityname = (TextView) findViewById(R.id.tv_cityname);
        tv_citysubname = (TextView) findViewById(R.id.tv_citysubname);
        tv_moreinfo = (TextView) findViewById(R.id.tv_moreinfo);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        tv_fulldesc = (TextView) findViewById(R.id.tv_fulldesc);
        tv_recurls = (TextView) findViewById(R.id.tv_recurls);
        mFAB = (FloatingActionButton) findViewById(R.id.fab);
        img_header = (ImageView) findViewById(R.id.img_header);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        img_tripadvisor = (ImageView) findViewById(R.id.img_tripadvisor);
        img_yelp = (ImageView) findViewById(R.id.img_yelp);
        tv_additional_info = (TextView) findViewById(R.id.tv_additional_info);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must run after every findViewById above, because it writes into those views.
        getValueFromPreviousScreen();

        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TravelCityDetailActivity.this, DefaultActivity.class);
                // Re-sends the same destination id along with initialFragment 4, so
                // DefaultActivity opens for this destination.
                i.putExtra("cityDetail", getIntent().getIntExtra("cityDetail", 0));
                i.putExtra("initialFragment", 4);
                startActivity(i);
            }
        });

        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TravelCityDetailActivity.this.getBaseContext(), DefaultActivity.class);
                startActivity(i);
                TravelCityDetailActivity.this.finish();
            }
        });
        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TravelCityDetailActivity.this.getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                TravelCityDetailActivity.this.finish();
            }
        });
        ContentManager.NewMessages(toolbar_alerts);
    }

    @Override
    public void onResume() {
        super.onResume();
        ContentManager.NewMessages(toolbar_alerts);
    }

    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        if (MainActivity.isXLargeScreen(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //region Custom Methods/Properties

    private void getValueFromPreviousScreen() {
        // 0 is the "no destination" value; with it the Realm is never opened and viaje keeps -1.
        if (getIntent().getIntExtra("cityDetail", 0) != 0) {
            viaje = getIntent().getIntExtra("inner", -1);
            Realm realm = Realm.getDefaultInstance();
            Destination mDestination = realm.where(Destination.class).equalTo("id", getIntent().getIntExtra("cityDetail", 0)).findFirst();
            final String urlTA = mDestination.getUrlTripAdvisor();
            final String urlY = mDestination.getUrlYelp();

            // Each icon starts hidden and is shown, with a listener attached, only when its URL is
            // non-empty.
            img_tripadvisor.setVisibility(View.GONE);
            if (!urlTA.isEmpty()) {
                img_tripadvisor.setVisibility(View.VISIBLE);
                img_tripadvisor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with CATEGORY_BROWSABLE hands the URL to whatever app
                        // handles it, normally a browser.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(urlTA));
                        startActivity(intent);
                    }
                });
            }
            img_yelp.setVisibility(View.GONE);
            if (!urlY.isEmpty()) {
                img_yelp.setVisibility(View.VISIBLE);
                img_yelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(urlY));
                        startActivity(intent);
                    }
                });
            }

            tv_cityname.setText(mDestination.getName());

            String nameCity = mDestination.getName();

            // These three destinations get no floating button; the match is exact and
            // case-sensitive.
            if (nameCity.equals("LIVORNO") || nameCity.equals("PISA") || nameCity.equals("LUCCA")) {
                mFAB.setVisibility(View.INVISIBLE);
            }

            // Text between square brackets is shown in bold
            String info = mDestination.getAdditionalinfo();
            // For example, "Open [daily]" becomes "Open <b>daily</b>" before Html.fromHtml renders
            // it.
            tv_additional_info.setText(Html.fromHtml(info.replace("[", "<b>").replace("]", "</b>")));
            tv_desc.setText(mDestination.getDescription());
            tv_citysubname.setText(mDestination.getSubName());

            String Fulldescrip = mDestination.getFullDescription();
            tv_fulldesc.setText(Html.fromHtml(Fulldescrip.replace("[", "<b>").replace("]", "</b>")));

            tv_subtitle.setText(mDestination.getSubTitle());

            // Builds one clickable link per ';'-separated entry
            String[] moreInfoUrls = mDestination.getMoreInfo().split(";");
            // For example, "a; b" gives two links, "a" and "b", each followed by a line break. An
            // empty string splits into one empty entry and so one empty link.
            String urls = "";
            for (String l : moreInfoUrls) {
                l = l.trim();
                urls += "<a href='" + l + "'>" + l + "</a><br/>";
            }
            if (urls != null) {
                tv_recurls.setText(Html.fromHtml(urls));
                // LinkMovementMethod is what makes the generated anchors clickable inside the
                // TextView.
                tv_recurls.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The file name comes from the destination id; id 7 reads "/DEST7.jpg".
            Bitmap bmimage = ContentManager.LoadImageFromStorage(this, "/DEST" + mDestination.getId() + ".jpg");
            // Closed only here, after the last read of mDestination, which is not usable afterwards.
            realm.close();
            // The bitmap was loaded before the close and does not depend on Realm, so it can be
            // set after it.
            img_header.setImageBitmap(bmimage);
        }
    }

    //endregion

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller gets back the "inner" value it supplied, or -1 when none was shown.
        intent.putExtra("inner", viaje);
        setResult(RESULT_OK, intent);
        finish();
    }

    //region Navigation Methods

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back key, so the same result is set.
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
}

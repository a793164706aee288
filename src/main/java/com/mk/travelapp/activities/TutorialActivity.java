/*
 * Shows an eleven-page swipeable tutorial with a dot indicator and records in Realm that the
 * tutorial was viewed as soon as the views are set up. Each page is a PasoTutorialFragment built
 * from its position, and pages call back either to advance one page or to close the tutorial. The
 * viewed flag lives on one ConfigurationTutorial record with id 1, which is created the first
 * time.
 */
package com.mk.travelapp.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.mk.travelapp.R;
import com.mk.travelapp.fragments.PasoTutorialFragment;
import com.mk.travelapp.models.ConfigurationTutorial;

import io.realm.Realm;

/**
 * Tutorial
 */
public class TutorialActivity extends AppCompatActivity implements PasoTutorialFragment.OnFragmentInteractionListener {

    private ViewPager mImageViewPager;
    private ScreenSlidePagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        initViews();
    }

    private void initViews() {
        mImageViewPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mImageViewPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabDots);
        // The true argument makes the dot tabs rebuild whenever the pager's adapter data changes.
        tabLayout.setupWithViewPager(mImageViewPager, true);

        Realm realm = Realm.getDefaultInstance();
        // createObject and the setters must run inside a write transaction; the lookup,
        // create-or-update and commit happen as one unit.
        realm.beginTransaction();
        ConfigurationTutorial cfg = realm.where(ConfigurationTutorial.class).equalTo("id", 1).findFirst();
        if (cfg == null) {
            ConfigurationTutorial tutorial = realm.createObject(ConfigurationTutorial.class);
            tutorial.setId(1);
            tutorial.setViewed(true);
        } else {
            cfg.setViewed(true);
        }
        realm.commitTransaction();
        // Nothing from this instance is kept after the write, so it can be closed right away.
        realm.close();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPasoTutorialFragmentInteraction() {
        // Closing the tutorial goes through the normal back handling and then finishes this
        // screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onNextSlide(int position) {
        // Moves one page forward, e.g. position 3 shows page 4.
        mImageViewPager.setCurrentItem(position + 1);
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PasoTutorialFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Fixed page count; positions 0 to 10 are passed to PasoTutorialFragment.newInstance.
            return 11;
        }
    }
}

/*
 * Shows the PDF named by the intent's pdfFile string extra by placing a PDFFragment into the
 * fragment_layout container. The toolbar is set up before the fragment transaction and offers up
 * navigation plus a shortcut to the default screen. Orientation is requested on every start.
 */
package com.mk.travelapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.mk.travelapp.R;
import com.mk.travelapp.fragments.PDFFragment;

public class PdfViewerActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private ImageView toolbar_home;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_viewer);
        initViews();

        // getStringExtra returns null when the caller set no such extra, and that null is passed
        // to the fragment unchanged.
        String pdfFile = getIntent().getStringExtra("pdfFile");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any fragment the container holds; the second argument is always false,
        // since isXLargeScreen returns false.
        ft.replace(R.id.fragment_layout, PDFFragment.newInstance(pdfFile, MainActivity.isXLargeScreen(this)));
        ft.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // FORCE ORIENTATION
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initViews() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                // Finishing after starting the default screen means Back from there does not
                // return to this viewer.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

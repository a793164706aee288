/*
 * Shows the terms and conditions page in a WebView. The page is chosen from the default locale's
 * language code: Spanish, English or Portuguese, with the English page used when none of them
 * matches. Orientation is fixed before super.onCreate, and the toolbar's home and alerts icons are
 * removed. Without a connection a dialog is shown and no page loads.
 */
package com.mk.travelapp.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.mk.travelapp.R;

import java.util.Locale;

public class TermsConditionsActivity extends AppCompatActivity {

    //region Member Variables
    private ImageView toolbar_alerts, toolbar_home;
    //endregion

    //region Overridden Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Orientation is requested before super.onCreate and setContentView, so the first layout
        // pass already has the locked orientation.
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_conditions);

        WebView webview;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        // GONE rather than INVISIBLE, so the icons take no toolbar space; no click listeners are
        // set on them here.
        toolbar_home.setVisibility(View.GONE);
        toolbar_alerts.setVisibility(View.GONE);
        webview = (WebView) findViewById(R.id.wbTerminos);
        WebSettings webSettings = webview.getSettings();
        // The terms page is loaded with JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());

        // Falls back to the English page when no language matched
        boolean showpdf = true;

        if (MainActivity.checkInternetConnection(this)) {
            // The checks are independent ifs, so a language code matching more than one would end
            // on the last loadUrl; a standard code such as "es" matches only its own check.
            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("es") > -1) {
                webview.loadUrl("https://www.voyagehub.example/External/es/wfTerminos.aspx");
                showpdf = false;
            }

            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("en") > -1) {
                webview.loadUrl("https://www.voyagehub.example/External/en/wfTerminos.aspx");
                showpdf = false;
            }

            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("pt") > -1) {
                webview.loadUrl("https://www.voyagehub.example/External/pt/wfTerminos.aspx");
                showpdf = false;
            }

            if (showpdf)
                webview.loadUrl("https://www.voyagehub.example/External/en/wfTerminos.aspx");
        }
        else{
            // Offline, the dialog is the only content and the WebView stays empty; the dialog can
            // be dismissed with back or an outside tap.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage(R.string.nowifi);
            dlgAlert.setTitle("Voyage Hub");
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
    //endregion
}

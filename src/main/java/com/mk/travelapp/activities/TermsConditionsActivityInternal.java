/*
 * Shows the terms and conditions page, first applying the language saved in the Realm Session with
 * id 1 to the app resources. It then fixes the orientation and builds a toolbar whose home and
 * alerts icons stay visible and navigate away. It loads the page for the default locale's
 * language, or shows a no-connection dialog. The Realm opened at the start of onCreate stays open
 * until onDestroy.
 */
package com.mk.travelapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Session;

import io.realm.Realm;

import java.util.Locale;

public class TermsConditionsActivityInternal extends AppCompatActivity {

    //region Member Variables
    private ImageView toolbar_alerts, toolbar_home;
    /**
     * Opened in onCreate and closed in onDestroy, so it spans the activity's whole life.
     */
    Realm realm;
    //endregion

    //region Overridden Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale is applied before super.onCreate and setContentView, so the inflated layout
        // and its strings already use the saved language.
        realm = Realm.getDefaultInstance();
        Session mSession = realm.where(Session.class).equalTo("id", 1).findFirst();
        // With no session or no saved language, the resources keep their current locale.
        if (mSession != null) {
            String idLanguage = mSession.getLanguageLocal();
            if(idLanguage != null) {
                MainActivity.changeLocale(this.getResources(), idLanguage);
            }
        }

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
        // A custom back icon is set, and setHomeButtonEnabled makes it clickable; the shown code
        // has no onOptionsItemSelected, so a tap gets the framework's default handling.
        toolbar.setNavigationIcon(R.drawable.iconback);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        // The home icon opens DefaultActivity and finishes this screen, so back does not return
        // here.
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TermsConditionsActivityInternal.this.getBaseContext(), DefaultActivity.class);
                startActivity(i);
                TermsConditionsActivityInternal.this.finish();
            }
        });

        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        // The alerts icon opens NotificationMainActivity and also finishes this screen.
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TermsConditionsActivityInternal.this.getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                TermsConditionsActivityInternal.this.finish();
            }
        });
        // Repeated in onResume, so ContentManager gets the alerts icon on creation and again on
        // every resume.
        ContentManager.NewMessages(toolbar_alerts);

        webview = (WebView) findViewById(R.id.wbTerminos);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Scripts in pages loaded from file URLs may read other file URLs; the pages loaded here
        // use https.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Only a WebChromeClient is set here, so link clicks inside the page get the WebView's
        // default handling, not a WebViewClient's.
        webview.setWebChromeClient(new WebChromeClient());

        // Falls back to the English page when no language matched
        boolean showpdf = true;

        if (MainActivity.checkInternetConnection(this)) {
            // Each language check runs on its own, and the English fallback below runs only when
            // none of the three set showpdf to false.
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
            // With no connection, this dialog is the only feedback and the WebView is left blank.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage(R.string.nowifi);
            dlgAlert.setTitle("Voyage Hub");
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }

    //endregion

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    //region Navigation Methods

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closed after super.onDestroy; mSession was only read during onCreate, so nothing uses
        // the Realm after this.
        realm.close();
    }

    //endregion

    @Override
    public void onResume() {
        super.onResume();
        ContentManager.NewMessages(toolbar_alerts);
    }
}

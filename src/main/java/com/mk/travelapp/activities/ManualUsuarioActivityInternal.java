/*
 * Shows the user manual as a PDF in a WebView through an online document viewer, in the saved
 * session's language when it is one of the three supported. onCreate first reads the session with
 * id 1 from the default Realm and applies its language before building the layout. It then picks
 * the PDF from the resulting default locale, or shows an alert when offline. The Realm stays open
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
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Session;

import io.realm.Realm;

import java.util.Locale;

public class ManualUsuarioActivityInternal extends AppCompatActivity {
    Realm realm;
    private ImageView toolbar_alerts;
    private ImageView toolbar_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Uses the configuration that MainActivity's InitTask sets as default.
        realm = Realm.getDefaultInstance();

        Session owner = realm.where(Session.class)
                .equalTo("id", 1)
                .findFirst();
        // Stays empty when there is no session, and the current locale is then kept.
        String idLanguage = "";

        if (owner != null) {
                idLanguage = owner.getLanguageLocal();
                if (idLanguage != null) {
                    // Applied before setContentView so the layout is inflated in the session
                    // language; it also sets Locale.getDefault(), which selects the PDF below.
                    MainActivity.changeLocale(getResources(), idLanguage);
                }
        }

        // FORCE ORIENTATION
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.iconback);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toolbar shortcut finishes this screen after starting its target, so Back
                // from there does not return here.
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                finish();
            }
        });

        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ContentManager.NewMessages(toolbar_alerts);

        WebView webview = (WebView) findViewById(R.id.wbTerminos);

        WebSettings settings = webview.getSettings();

        settings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());

        if (MainActivity.checkInternetConnection(ManualUsuarioActivityInternal.this)) {
            // Stays true only if no check matches. A language such as "fr" matches none and falls
            // back to the English manual, while "pt" loads the Portuguese one.
            boolean flag = true;
            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("es")>-1) {
                webview.loadUrl("https://docs.google.com/viewer?url=https://www.tripguide.example/External/es/manualAPP.pdf");
                flag = false;
            }
            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("en")>-1) {
                webview.loadUrl("https://docs.google.com/viewer?url=https://www.tripguide.example/External/en/manualAPP.pdf");
                flag = false;
            }
            if (Locale.getDefault().getLanguage().toLowerCase().indexOf("pt")>-1) {
                webview.loadUrl("https://docs.google.com/viewer?url=https://www.tripguide.example/External/pt/manualAPP.pdf");
                flag = false;
            }
            if (flag) {
                webview.loadUrl("https://docs.google.com/viewer?url=https://www.tripguide.example/External/en/manualAPP.pdf");
            }
        } else {
            // Aquí se debe enviar una notificación  al usuario indicando que debe estar conectado
            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ManualUsuarioActivityInternal.this);
            // Offline, nothing is loaded; the dialog can be dismissed and the screen stays open.
            dlgAlert.setMessage(R.string.nowifi);
            dlgAlert.setTitle("Tripguide App");
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }

    @Override
    public void onResume() {  // After a pause OR at startup
        // NewMessages gets the alerts icon on each resume as well as in onCreate, so it runs again
        // after returning from another screen.
        super.onResume();
        //Refresh your stuff here
        ContentManager.NewMessages(toolbar_alerts);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // ignore orientation change because it is handler by activity.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Close the realm instance.
        realm.close();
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

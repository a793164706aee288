/*
 * Launch screen that shows a progress bar while InitTask, on a background thread, sets up the
 * default Realm with its schema migration and reads the configuration and session records with id
 * 1. When a session exists, the task applies the saved language and hands the session data to
 * ContentManager. It then opens the legal, login or default screen and finishes. The choice lives
 * in the shared field flag, which the task writes and onPostExecute reads on the main thread. The
 * static helpers for orientation, connectivity and locale are also called from the other
 * activities.
 */
package com.mk.travelapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Session;
import com.mk.travelapp.utils.ScheduleClient;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the base context; onStart binds it and onStop unbinds it, so it is
     * bound only while this screen is visible. Being static, it is replaced by each new
     * MainActivity.
     */
    public static ScheduleClient clientSchedule = null;
    private InitTask mAuthTask = null;
    private View mMainForm;
    ProgressBar pBarInfy;
    Realm realm;
    /**
     * Percent shown on the bar, raised by 10 per publishProgress call; a run that finds both
     * records calls it six times and stops at 60 of 100.
     */
    int progress = 0;
    /**
     * Screen to open when the task ends: 0 is the legal screen, 1 login, 2 the default screen. It
     * starts at 2, so the default screen opens unless a check sets 0 or 1, even when an exception
     * cuts the checks short.
     */
    int flag = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before InitTask builds a RealmConfiguration or opens a Realm.
        Realm.init(this);
        //FORCE SCREEN ORIENTATION
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMainForm = findViewById(R.id.activity_main);

        pBarInfy = (ProgressBar) findViewById(R.id.login_progress);
        pBarInfy.setIndeterminate(false);
        pBarInfy.setMax(100);
        pBarInfy.setProgress(0);
        mAuthTask = new InitTask(pBarInfy);
        mAuthTask.execute((Void) null);

        clientSchedule = new ScheduleClient(getBaseContext());

    }

    @Override
    protected void onStart() {
        super.onStart();
        clientSchedule.doBindService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clientSchedule.doUnbindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Upgrades an older on-disk schema to version 3, the one set in InitTask. Each block tests the
     * running oldVersion and bumps it, so the steps chain: from version 1 the first block adds the
     * type fields and moves to 2, then Postal is created; from version 2 only Postal is created.
     */
    private class MkMygration implements RealmMigration {

        @Override
        public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

            // DynamicRealm exposes an editable schema
            RealmSchema schema = realm.getSchema();

            if (oldVersion < 2) {
                schema.get("Phrase").addField("type", String.class);
                schema.get("Frame").addField("type", String.class);
                schema.get("Picture").addField("type", String.class);
                oldVersion++;
            }

            if (oldVersion < 4) {
                schema.create("Postal")
                            .addField("postalId", int.class)
                            .addField("formatId", int.class)
                            .addField("sourceId", int.class)
                            .addField("originId", String.class)
                            .addField("sourcePath", String.class)
                            .addField("hasAddressee", int.class)
                            .addField("from", String.class)
                            .addField("to", String.class)
                            .addField("hasSign", int.class)
                            .addField("message", String.class)
                            .addField("frameId", int.class)
                            .addField("frameTintColor", int.class)
                            .addField("postalPath", String.class)
                            .addField("stickerID", int.class)
                            .addField("stickerTintColor", int.class)
                            .addField("kissID", int.class)
                            .addField("kissTintColor", int.class);
                        oldVersion++;
            }
        }
    }

    /**
     * Returns false for every context, so each caller takes the portrait, non-large path, and
     * PdfViewerActivity and ContentManager receive false.
     */
    public static boolean isXLargeScreen(Context context) {
        return false;
    }


    /*
   * Check internet connection for the first time
   * @return
   */
    public static boolean checkInternetConnection(Context context) {
        boolean conectado = false;
        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and is both available and connected; with no
        // active network the null test short-circuits to false.
        if (con_manager.getActiveNetworkInfo() != null
                && con_manager.getActiveNetworkInfo().isAvailable()
                && con_manager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        }
        return conectado;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // ignore orientation change because it is handler by activity.
    }

    /*
    * Cambia el idioma
    */
    public static void changeLocale(Resources res, String locale) {
        Configuration config;
        config = new Configuration(res.getConfiguration());
        // Upper-casing makes the match case-insensitive, so "pt" selects Portuguese; any other
        // code keeps the copied locale, yet the configuration is still written back.
        switch (locale.toUpperCase()) {
            case "ES":
                config.setLocale(new Locale("es"));
                Locale.setDefault(new Locale("es"));
                break;
            case "PT":
                config.setLocale(new Locale("pt"));
                Locale.setDefault(new Locale("pt"));
                break;
            case "EN":
                config.setLocale(new Locale("en"));
                Locale.setDefault(new Locale("en"));
                break;
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Runs Realm setup and the session lookup off the main thread. An exception ends the checks
     * early, and onPostExecute opens the screen that flag holds by then.
     */
    public class InitTask extends AsyncTask<Void, Void, Boolean> {
        ProgressBar bar;

        InitTask(ProgressBar pb) {
            bar = pb;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Compared with the version stored in the file; when the file is older,
                // MkMygration runs before the Realm opens, and later getDefaultInstance calls use
                // this configuration.
                RealmConfiguration config = new RealmConfiguration.Builder()
                        // The new schema version.
                        .schemaVersion(3)
                        // Set the migration that has to be run.
                        .migration(new MkMygration())
                        .build();

                Realm.setDefaultConfiguration(config);
                // Opened and closed on this background thread, since a Realm instance is tied to
                // the thread that opened it.
                realm = Realm.getInstance(config);

                publishProgress();
                Thread.sleep(1000);

                if (realm == null) {
                    flag = 0;
                } else {
                    // No configuration record with id 1 leads to flag 0, the legal screen; no
                    // session with id 1 leads to flag 1, login.
                    com.mk.travelapp.models.Configuration cfg = realm.where(com.mk.travelapp.models.Configuration.class)
                            .equalTo("id", 1)
                            .findFirst();
                    publishProgress();


                    if (cfg == null) {
                        flag = 0;
                    } else {
                        Session owner = realm.where(Session.class)
                                .equalTo("id", 1)
                                .findFirst();
                        publishProgress();
                        if (owner == null) {
                            flag = 1;
                        } else {
                            String userId = owner.getUserId();
                            String languageLocal = owner.getLanguageLocal();
                            publishProgress();
                            // Nothing on this path set flag otherwise, so it is 2 here whatever
                            // userId holds, and any session record leads to the default screen.
                            if (userId == null || userId == "") {
                                flag = 2;
                            }
                            // A null languageLocal would make changeLocale throw, so the locale
                            // is then left as it is, as DefaultActivity does.
                            if (languageLocal != null) {
                                changeLocale(getResources(), languageLocal);
                            }
                            publishProgress();
                            ContentManager cm = new ContentManager();
                            // Runs on the background thread with the stored user id and language,
                            // either of which may be null, and the screen-size result, always
                            // false.
                            cm.updateContent(getBaseContext(), userId, languageLocal, false, isXLargeScreen(getBaseContext()));
                        }
                        publishProgress();
                    }
                    realm.close();
                }
            } catch (Exception ex) {
                // The realm is closed here too, and the screen chosen so far (flag) still opens,
                // so a failed step does not leave the launcher up.
                if (realm != null) {
                    realm.close();
                }
            }
            // Every path returns true, even after an exception, so onPostExecute always opens a
            // screen and finishes.
            return true;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            if (bar != null) {
                // The activity-level counter is never reset, so each call moves the bar another
                // 10.
                progress = progress + 10;
                bar.setProgress(progress);

            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mAuthTask = null;
            if (success) {
                Intent intent = null;
                // flag is only set to 0, 1 or 2, so one case matches; finish then means Back from
                // the next screen does not return here.
                switch (flag) {
                    case 0:
                        intent = new Intent(MainActivity.this, LegalsActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(MainActivity.this, DefaultActivity.class);
                        startActivity(intent);
                        break;
                }
                finish();
            }
        }
        @Override
        protected void onCancelled() {
            mAuthTask = null;
        }
    }




}

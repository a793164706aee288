/*
 * Drives the app's screens under Robolectric against a ServiceStandIn server and checks where each
 * screen sends the user and what it leaves in Realm. Each test seeds Realm through the session,
 * store and menuConfig helpers, opens an activity with start, home or settings, then reads back
 * the next started Intent, view state, last WebView URL or latest dialog. Work that completes off
 * the main thread is awaited with waitFor, which sleeps and drains the main looper until a
 * condition holds. The helpers write their rows with id 1 and find reads only id 1, so the tests
 * share that single key.
 */
package com.mk.travelapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mk.travelapp.activities.DefaultActivity;
import com.mk.travelapp.activities.LanguageActivityInternal;
import com.mk.travelapp.activities.LegalsActivity;
import com.mk.travelapp.activities.LoginActivity;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.activities.ManualUsuarioActivityInternal;
import com.mk.travelapp.activities.NotificationMainActivity;
import com.mk.travelapp.activities.PostalMainActivity;
import com.mk.travelapp.activities.ProfileActivity;
import com.mk.travelapp.activities.TermsConditionsActivityInternal;
import com.mk.travelapp.activities.TutorialActivity;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.fragments.HomeFragment;
import com.mk.travelapp.fragments.PasoTutorialFragment;
import com.mk.travelapp.fragments.SettingsFragment;
import com.mk.travelapp.models.Configuration;
import com.mk.travelapp.models.ConfigurationTutorial;
import com.mk.travelapp.models.MenuConfig;
import com.mk.travelapp.models.Session;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.ServiceStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, terms, login, home, drawer, profile, settings, language, logout, tutorial, terms pages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000; menuConfig adds plus or minus this
     * to the current time to put an activation date a day ahead or a day behind.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * A new server is started before each test and stopped after it, so state such as a session
     * opened with openSession does not carry into the next test.
     */
    private ServiceStandIn server;
    /**
     * The default locale is saved here and restored in tearDown, because start-up and the language
     * screen change Locale.getDefault() for the whole JVM.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        locale = Locale.getDefault();
        server = ServiceStandIn.start(0);
        server.pointApp();
        // Realm must be initialised and given its default configuration before any helper runs,
        // since find, store, session and menuConfig all open Realm.getDefaultInstance().
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(3).build());
    }

    @After
    public void tearDown() {
        server.stop();
        // Restoring the locale keeps a Spanish or Portuguese default from one test from changing
        // the URLs and texts another test expects.
        Locale.setDefault(locale);
    }

    @Test
    public void startUpRoutesToTermsThenLoginThenSyncedHome() {
        // With nothing stored, start-up routes to the terms screen; each later step adds one Realm
        // row and runs start-up again to reach the next route.
        assertEquals(LegalsActivity.class.getName(), startUp().getComponent().getClassName());
        // Adding the Configuration row moves the start-up route from terms to login.
        store(Configuration.class, 1);
        assertEquals(LoginActivity.class.getName(), startUp().getComponent().getClassName());
        // Once a Session for user 1001 with language "es" exists, start-up syncs content, so
        // MenuConfig appears, and applies the stored language to the default locale.
        session("1001", "es");
        assertEquals(DefaultActivity.class.getName(), startUp().getComponent().getClassName());
        assertNotNull(find(MenuConfig.class));
        assertEquals("es", Locale.getDefault().getLanguage());
    }

    @Test
    public void startUpWithNoStoredLanguageOpensSyncedHome() {
        store(Configuration.class, 1);
        // A null language must still let start-up sync and open the home screen.
        session("1001", null);
        assertEquals(DefaultActivity.class.getName(), startUp().getComponent().getClassName());
        assertNotNull(find(MenuConfig.class));
    }

    @Test
    public void acceptingTermsStoresConfigurationAndOpensLogin() {
        LegalsActivity legals = start(LegalsActivity.class);
        assertEquals("https://www.voyagehub.example/External/en/wfTerminos.aspx", lastUrl(legals, R.id.wbTerminos));
        assertNull(find(Configuration.class));
        // The Configuration row is absent before the click, so the accept button is what creates
        // it with legalsAccepted set.
        legals.findViewById(R.id.btnAceptarTerminos).performClick();
        assertTrue(find(Configuration.class).realmGet$legalsAccepted());
        assertEquals(LoginActivity.class.getName(), shadowOf(legals).getNextStartedActivity().getComponent().getClassName());
        assertTrue(legals.isFinishing());
    }

    @Test
    public void loginStoresSessionSyncsWithFilesAndOpensHome() {
        final LoginActivity login = login("ana", "ana123");
        // Login finishes on another thread; the activity finishing is the signal that the session,
        // sync and navigation are done.
        waitFor(() -> login.isFinishing());
        Session s = find(Session.class);
        assertEquals("1001", s.getUserId());
        assertEquals("en", s.getLanguageLocal());
        assertTrue(s.realmGet$sessionActive());
        assertNotNull(find(MenuConfig.class));
        // DEST1.jpg in the files directory shows that the sync run after login also downloads
        // files.
        assertTrue(new File(login.getFilesDir(), "DEST1.jpg").exists());
        assertEquals(DefaultActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithEmptyFieldOrRefusedStoresNothing() {
        LoginActivity login = login("ana", "");
        // With an empty password the field shows an error and no dialog appears, so the
        // empty-field check stops the login before any refusal dialog.
        assertNotNull(((EditText) login.findViewById(R.id.login_password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        // The refused attempt's message comes back from the server and is shown in a dialog, which
        // appears asynchronously.
        login("ana", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong user or password", dialogMessage());
        // Neither the empty-field attempt nor the refused one leaves a Session row.
        assertNull(find(Session.class));
    }

    @Test
    public void homeTilesFollowMenuDatesAndTutorialOpensFirstTime() {
        session("1001", "en");
        // Arguments are postal, contact, destination, program, app: here only destinations
        // activates a day ahead, so only that tile is locked.
        menuConfig(-DAY, -DAY, DAY, -DAY, -DAY);
        DefaultActivity home = home();
        // No ConfigurationTutorial row exists yet, so opening home starts the tutorial.
        assertEquals(TutorialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.imgpostal).isEnabled());
        assertFalse(home.findViewById(R.id.imgdestinos).isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgcommingsoon).getVisibility());
        home.findViewById(R.id.imgpostal).performClick();
        assertEquals(PostalMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // menuConfig deletes the previous MenuConfig before writing, so with every date in the
        // past the destinations tile unlocks; the ConfigurationTutorial row stops the tutorial
        // opening again.
        menuConfig(-DAY, -DAY, -DAY, -DAY, -DAY);
        store(ConfigurationTutorial.class, 1);
        home = home();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.findViewById(R.id.imgdestinos).isEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.imgcommingsoon).getVisibility());
    }

    @Test
    public void drawerItemsFollowMenuDatesAndOpenTheirScreens() {
        session("1001", "en");
        store(ConfigurationTutorial.class, 1);
        // Postal is the only date set a day ahead; the drawer checks below expect position 3 to be
        // disabled and position 7 enabled.
        menuConfig(DAY, -DAY, -DAY, -DAY, -DAY);
        DefaultActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        assertFalse(drawer.getAdapter().isEnabled(3));
        assertTrue(drawer.getAdapter().isEnabled(7));
        drawer.performItemClick(null, 7, 7);
        assertEquals(NotificationMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.performItemClick(null, 2, 2);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile Intent carries the session's user id under the "sessionid" extra, which
        // ProfileActivity uses to build its URL.
        assertEquals("1001", profile.getStringExtra("sessionid"));
        drawer.performItemClick(null, 8, 8);
        // Drawer item 8 swaps the fragment in R.id.frame; the fragment transaction commits only
        // after the main looper is drained.
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(home) instanceof SettingsFragment);
        // Back from settings returns to HomeFragment; a second back, with home showing, finishes
        // the activity.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(home) instanceof HomeFragment);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void profileLoadsUrlWithSessionOrShowsNoConnection() throws Exception {
        // Content for user 1001 is synced directly through ContentManager before the session row
        // is stored.
        new ContentManager().updateContent(RuntimeEnvironment.getApplication(), "1001", "en", false, false);
        session("1001", "en");
        store(ConfigurationTutorial.class, 1);
        DefaultActivity home = home();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // ProfileActivity is built from the drawer's Intent so it receives the sessionid extra.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        String url = lastUrl(profile, R.id.wbPerfil);
        assertEquals(server.base() + "/files/profile.html?user=1001", url);
        // A real HTTP request to the loaded URL returning 200 shows the server actually serves the
        // profile page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // After the active network is cleared, a fresh ProfileActivity loads no URL and shows the
        // nowifi dialog instead.
        offline();
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertNull(lastUrl(profile, R.id.wbPerfil));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nowifi), dialogMessage());
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        DefaultActivity home = settings();
        home.findViewById(R.id.settings_perfil).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.settings_language).performClick();
        // Language and about are started for a result, unlike profile and help, so they are read
        // from the for-result queue.
        assertEquals(LanguageActivityInternal.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        home.findViewById(R.id.settings_about).performClick();
        assertEquals(TermsConditionsActivityInternal.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        home.findViewById(R.id.settings_help).performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languagePickIsStoredAppliedAndSendsDrawerHome() {
        DefaultActivity home = settings();
        home.findViewById(R.id.settings_language).performClick();
        // peek leaves the request queued; its Intent is needed later to hand the language screen's
        // result back to home.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        LanguageActivityInternal language = start(LanguageActivityInternal.class);
        language.findViewById(R.id.lang_es).performClick();
        assertEquals("es", find(Session.class).getLanguageLocal());
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        // Delivering RESULT_OK to home makes it show HomeFragment and rebuild the drawer in the
        // new language, so item 1 reads "Inicio".
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(language).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(home) instanceof HomeFragment);
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        assertEquals("Inicio", ((TextView) drawer.getAdapter().getView(1, null, drawer).findViewById(R.id.drawer_itemName)).getText().toString());

        language = start(LanguageActivityInternal.class);
        // Leaving the language screen with back and no pick reports RESULT_CANCELED.
        language.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(language).getResultCode());
    }

    @Test
    public void logoutAcceptedDeletesSessionAndAFailedCallAfterItKeepsIt() {
        // The server is told session 1001 is open so its logout is accepted; without this the
        // refusal dialog path runs instead.
        server.openSession("1001");
        final DefaultActivity home = settings();
        home.findViewById(R.id.settings_logout).performClick();
        // Session deletion and the start of LoginActivity both happen asynchronously, so the wait
        // covers both.
        waitFor(() -> find(Session.class) == null && shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        session("1001", "en");
        // Points travelapp.url.seguridad at another address so that the logout call after this one
        // fails.
        System.setProperty("travelapp.url.seguridad", "http://127.0.0.1:1/Services/wsJsonSeguridad.asmx");
        final DefaultActivity again = settings();
        again.findViewById(R.id.settings_logout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // After the failed call the session row is still there and home starts no other screen.
        assertNotNull(find(Session.class));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void logoutAcceptedAfterHomeIsClosedStillDeletesSession() {
        server.openSession("1001");
        session("1001", "en");
        ActivityController<DefaultActivity> home = Robolectric.buildActivity(DefaultActivity.class).setup();
        // viewLogout is called directly, then home is paused, stopped and destroyed before the
        // answer arrives; the session must still be deleted without a live activity.
        home.get().viewLogout(null);
        home.pause().stop().destroy();
        waitFor(() -> find(Session.class) == null);
    }

    @Test
    public void logoutRefusedShowsMessageAndKeepsSession() {
        // No openSession call here, so the server refuses the logout and its message is shown in a
        // dialog.
        DefaultActivity home = settings();
        home.findViewById(R.id.settings_logout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No open session for this user", dialogMessage());
        assertNotNull(find(Session.class));
    }

    @Test
    public void tutorialPagesSkipAndManual() {
        // The controller is kept so the activity can be recreated later in the test.
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity tutorial = controller.get();
        // Simply opening the tutorial marks ConfigurationTutorial as viewed.
        assertTrue(find(ConfigurationTutorial.class).realmGet$viewed());
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        assertEquals(11, pager.getAdapter().getCount());
        // Page 0 shows tutorial_titulo_2; the next button moves the pager to page 1.
        assertEquals(tutorial.getString(R.string.tutorial_titulo_2), pageText(tutorial, pager, R.id.txttitulotutorial));
        pageView(tutorial, pager, R.id.btnsiguientetutorial).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Jumping to index 10, the last of the 11 pages, without animation.
        pager.setCurrentItem(10, false);
        // a rotation rebuilds the pages; the last one keeps its step
        tutorial = controller.recreate().get();
        // Recreation yields a new activity and pager, so the view must be read again; the looper
        // is drained so the restored pages attach.
        pager = (ViewPager) tutorial.findViewById(R.id.pager);
        shadowOf(getMainLooper()).idle();
        assertEquals(tutorial.getString(R.string.tutorial_titulo_17), pageText(tutorial, pager, R.id.txttitulotutorial));
        // Skip on the last page opens the user manual, while skip on page 3 finishes the tutorial.
        pageView(tutorial, pager, R.id.txtSaltarTutorial).performClick();
        assertEquals(ManualUsuarioActivityInternal.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        pager.setCurrentItem(3, false);
        shadowOf(getMainLooper()).idle();
        pageView(tutorial, pager, R.id.txtSaltarTutorial).performClick();
        assertTrue(tutorial.isFinishing());

        ManualUsuarioActivityInternal manual = start(ManualUsuarioActivityInternal.class);
        // The manual screen loads the English manual PDF in its WebView.
        assertTrue(lastUrl(manual, R.id.wbTerminos).endsWith("/External/en/manualAPP.pdf"));
    }

    @Test
    public void termsPageInSessionLanguageOrNoConnectionDialog() {
        session("1001", "pt");
        TermsConditionsActivityInternal terms = start(TermsConditionsActivityInternal.class);
        // The terms page URL follows the session language, here "pt".
        assertEquals("https://www.voyagehub.example/External/pt/wfTerminos.aspx", lastUrl(terms, R.id.wbTerminos));
        offline();
        terms = start(TermsConditionsActivityInternal.class);
        assertNull(lastUrl(terms, R.id.wbTerminos));
        assertEquals(terms.getString(R.string.nowifi), dialogMessage());
    }

    // --- helpers

    private Intent startUp() {
        // Builds MainActivity, waits until it finishes, checks the progress bar reached at least
        // 20, and returns the Intent of the screen it started next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.isFinishing());
        assertTrue(((ProgressBar) main.findViewById(R.id.login_progress)).getProgress() >= 20);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fills both fields and clicks login without waiting, so callers wait for the outcome
     * themselves.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private DefaultActivity home() {
        return start(DefaultActivity.class);
    }

    /**
     * Ensures a Session exists, adds a ConfigurationTutorial row so the tutorial does not open,
     * and opens home with initialFragment 8, which the tests expect to show settings.
     */
    private DefaultActivity settings() {
        if (find(Session.class) == null) {
            session("1001", "en");
        }
        store(ConfigurationTutorial.class, 1);
        // Every settings call stores one more ConfigurationTutorial row with id 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultActivity.class).putExtra("initialFragment", 8);
        DefaultActivity home = Robolectric.buildActivity(DefaultActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static Fragment fragment(AppCompatActivity activity) {
        // The fragment currently held in R.id.frame, which the home screen swaps between home and
        // settings.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 1200 rounds of 50 ms, about 60 seconds; each round drains the main looper so
        // callbacks posted by background work actually run.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void offline() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String lastUrl(Activity activity, int webViewId) {
        // Null when the WebView has loaded nothing, which the offline checks rely on.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message view of the newest dialog; if no dialog has been shown,
        // getLatestDialog returns null and this throws.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The view with this id on the tutorial page the pager shows. */
    private static View pageView(TutorialActivity tutorial, ViewPager pager, int id) {
        // The pager keeps several page fragments attached at once, so the one whose posicion
        // equals the current item is picked; every fragment is cast to PasoTutorialFragment.
        for (Fragment f : tutorial.getSupportFragmentManager().getFragments()) {
            if (((PasoTutorialFragment) f).posicion == pager.getCurrentItem()) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String pageText(TutorialActivity tutorial, ViewPager pager, int id) {
        return ((TextView) pageView(tutorial, pager, id)).getText().toString();
    }

    private static <T extends Activity> T start(Class<T> clazz) {
        // setup takes the activity through create, start and resume; draining the looper runs work
        // it posted while starting.
        T activity = Robolectric.buildActivity(clazz).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static <E extends io.realm.RealmObject> E find(Class<E> clazz) {
        Realm realm = Realm.getDefaultInstance();
        // Returns the first row with id 1, or null when none exists.
        E found = realm.where(clazz).equalTo("id", 1).findFirst();
        realm.close();
        return found;
    }

    private static void store(Class<? extends io.realm.RealmObject> clazz, int id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only Configuration is told apart; any other class passed in creates a
        // ConfigurationTutorial row. Each call adds a new row without checking for one already
        // there.
        if (clazz == Configuration.class) {
            realm.createObject(Configuration.class).setId(id);
        } else {
            realm.createObject(ConfigurationTutorial.class).setId(id);
        }
        realm.commitTransaction();
        realm.close();
    }

    private static void session(String userId, String language) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Writes a new Session with id 1, the only id find looks up; language may be null.
        Session s = realm.createObject(Session.class);
        s.setId(1);
        s.setUserId(userId);
        s.setLanguageLocal(language);
        realm.commitTransaction();
        realm.close();
    }

    /** Activation dates relative to now (negative = past): postal, contacts, destinations, programme, app. */
    private static void menuConfig(long postal, long contact, long destination, long program, long app) {
        // Current time is read once so all five dates share the same base.
        long now = System.currentTimeMillis();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(MenuConfig.class);
        MenuConfig m = realm.createObject(MenuConfig.class);
        m.setId(1);
        m.setPostalActivationDate(new Date(now + postal));
        m.setContactActivationDate(new Date(now + contact));
        m.setDestinationActivationDate(new Date(now + destination));
        m.setProgramActivationDate(new Date(now + program));
        m.setAppActivationDate(new Date(now + app));
        realm.commitTransaction();
        realm.close();
    }
}

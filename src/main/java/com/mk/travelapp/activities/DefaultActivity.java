/*
 * Runs a travel app's main screen: a side drawer whose entries are switched on by activation dates
 * stored in Realm, a toolbar with home and alerts shortcuts, and a content frame. Drawer clicks,
 * toolbar buttons and the public viewX handlers all set the static navItemIndex and CURRENT_TAG,
 * then call loadHomeFragment. That method either starts another activity or posts a fragment swap
 * into the frame. Logout runs a background SOAP CloseSession call. A JSON reply whose errorCode is
 * "0" deletes the stored session and opens the login screen; any other reply shows the error
 * message in a dialog.
 */
package com.mk.travelapp.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mk.travelapp.CustomDrawerAdapter;
import com.mk.travelapp.DrawerItem;
import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.fragments.ContactsFragment;
import com.mk.travelapp.fragments.DestinationsFragment;
import com.mk.travelapp.fragments.HomeFragment;
import com.mk.travelapp.fragments.LanguageFragment;
import com.mk.travelapp.fragments.LegalsFragment;
import com.mk.travelapp.fragments.ProfileFragment;
import com.mk.travelapp.fragments.ProgramFragmentNew;
import com.mk.travelapp.fragments.SettingsFragment;
import com.mk.travelapp.models.ConfigInfo;
import com.mk.travelapp.models.MenuConfig;
import com.mk.travelapp.models.Session;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Implements the fragment interaction callbacks so the hosted fragments can be attached. Every
 * callback here is a no-op.
 */
public class DefaultActivity extends AppCompatActivity implements
        HomeFragment.OnFragmentInteractionListener,
        ProfileFragment.OnFragmentInteractionListener,
        SettingsFragment.OnFragmentInteractionListener,
        LanguageFragment.OnFragmentInteractionListener,
        LegalsFragment.OnFragmentInteractionListener {
    private CharSequence mTitle;
    private DrawerLayout drawer;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private String[] activityTitles;
    /**
     * Adapter and backing list for the drawer ListView. loadMenu refills both, so a drawer
     * position always indexes into the list of nine items it built.
     */
    CustomDrawerAdapter adapter;
    List<DrawerItem> dataList;
    /**
     * One Bundle shared by every fragment this activity creates. SelectItem writes program
     * arguments into it, and loadFragmentHomeCont hands the same object to whichever fragment is
     * shown next.
     */
    private Bundle bundle;
    private View navHeader;
    private ImageView imgNavHeaderBg, imgProfile;
    private TextView txtName, txtWebsite;
    private Toolbar toolbar;
    Realm realm;
    private View mDefaultFormView;
    private View mProgressView;
    private ImageView toolbar_home, toolbar_alerts;
    private NavigationView navigationView;
    /**
     * Static, so it keeps its value across activity instances in the same process. onCreate resets
     * it only when there is no saved state and no initialFragment extra. Values 0 to 9 select
     * content, and -1 means the drawer close row was tapped.
     */
    public static int navItemIndex = 0;
    // urls to load navigation header background image
    // and profile image
    private static final String urlNavHeaderBg = "http://api.androidhive.info/images/nav-menu-header-bg.jpg";
    private static final String urlProfileImg = "https://lh3.googleusercontent.com/eCtE_G34M9ygdkmOpYvCag1vBARCmZwnVS6rS5t4JLzJ6QgQSBquM0nuTsCpLhYbKljoyS-txg";

    // tags used to attach the fragments
    private static final String TAG_INICIO = "inicio";
    private static final String TAG_PERFIL = "perfil";
    private static final String TAG_POSTAL = "postal";
    private static final String TAG_PROGRAMA = "programa";
    private static final String TAG_DESTINOS = "destinos";
    private static final String TAG_CONTACTOS = "contactos";
    private static final String TAG_ALERTAS = "alertas";
    private static final String TAG_AJUSTES = "ajustes";
    private static final String TAG_AJUSTESLANG = "ajustes_lang";
    private static final String TAG_AJUSTESABOUT = "ajustes_about";
    /**
     * Also static; it is used both as the fragment's tag in the transaction and as the lookup key
     * that stops the same fragment from being loaded twice.
     */
    public static String CURRENT_TAG = TAG_INICIO;


    private Handler mHandler;
    private boolean shouldLoadHomeFragOnBackPress = true;


    /**
     * Non-null while a logout call is in flight. viewLogout refuses to start a second one until
     * onPostExecute or onCancelled clears it.
     */
    private UserLogoutTask mAuthTask = null;


    private final String NAMESPACE = "http://tempuri.org/";
    /**
     * The endpoint can be overridden with the travelapp.url.seguridad system property; otherwise
     * the built-in default address is used.
     */
    private final String URL = System.getProperty("travelapp.url.seguridad", "https://www.tourportal.example/Services/wsJsonSeguridad.asmx");
    private final String SOAP_ACTION = "http://tempuri.org/";
    /**
     * Static holder that the background call writes and onPostExecute reads. invokeJSONWS resets
     * it to null first, so a failed call leaves it null rather than keeping an old reply.
     */
    private static String responseJSON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored locale is applied before super.onCreate and setContentView, so the layout and
        // menu strings inflate in the user's chosen language. This Realm instance stays open until
        // onDestroy.
        realm = Realm.getDefaultInstance();
        Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
        if (owner != null) {
            String idLanguage = owner.getLanguageLocal();
            if (idLanguage != null){
                MainActivity.changeLocale(getResources(), idLanguage);
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        mHandler = new Handler();
        bundle = new Bundle();
        dataList = new ArrayList<>();
        mTitle = mDrawerTitle = getTitle();


        // Initializing the Drawer Layout and ListView
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Runs before the toolbar setup, because it only needs realm, dataList and mDrawerList,
        // which are all ready at this point.
        loadMenu();

        // Setup our toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.iconhamburger);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDefaultFormView = findViewById(R.id.default_contenido);
        mProgressView = findViewById(R.id.default_progress);
        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewInicio(v);
            }
        });

        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        toolbar_alerts.setVisibility(View.VISIBLE);
        // Hands the alerts icon to ContentManager.NewMessages here, and onResume does it again.
        ContentManager.NewMessages(toolbar_alerts);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
            }
        });

        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer,
                R.string.closeDrawer) {

            public void onDrawerClosed(View view) {
                // calling onPrepareOptionsMenu() to show action bar icons
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                // calling onPrepareOptionsMenu() to hide action bar icons
                invalidateOptionsMenu();
            }
        };
        drawer.setDrawerListener(mDrawerToggle);
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);
        loadNavHeader();
        // The initialFragment extra is a drawer position, not a navItemIndex. For example, 4 goes
        // through SelectItem and becomes navItemIndex 3, the program screen.
        if (getIntent().getIntExtra("initialFragment", -1) != -1) {
            SelectItem(getIntent().getIntExtra("initialFragment", -1));
        } else {
            if (savedInstanceState == null) {
                navItemIndex = 0;
                CURRENT_TAG = TAG_INICIO;
                loadHomeFragment();
            }
        }
    }


    private void loadNavHeader() {


    }

    @Override
    public void onResume() {
        super.onResume();
        ContentManager.NewMessages(toolbar_alerts);
    }

    /**
     * Builds the nine drawer rows in a fixed order: close, home, profile, postal, program,
     * destinations, contacts, alerts, settings. SelectItem depends on these positions. The last
     * DrawerItem argument is 1 for an active row and 0 for an inactive one. Each of the five gated
     * rows becomes 1 only when the current time is strictly after its activation date. If no
     * MenuConfig row with id 1 exists, all five stay 0.
     */
    private void loadMenu() {
        dataList.clear();
        boolean menuPostal = false;
        boolean menuPrograma = false;
        boolean menuDestinos = false;
        boolean menuContactos = false;
        boolean menuAlertas = false;
        MenuConfig dates = realm.where(MenuConfig.class).equalTo("id", 1).findFirst();
        if (dates != null){
            Date today = new Date();
            if (today.after(dates.getPostalActivationDate())){
                menuPostal = true;
            }
            if (today.after(dates.getContactActivationDate())){
                menuContactos = true;
            }
            if (today.after(dates.getDestinationActivationDate())){
                menuDestinos = true;
            }
            if (today.after(dates.getProgramActivationDate())){
                menuPrograma = true;
            }
            if (today.after(dates.getAppActivationDate())){
                menuAlertas = true;
            }
        }
        //manage status of menu items
        dataList.add(new DrawerItem("", R.drawable.iconclose, R.drawable.iconclose_i, 1));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_inicio), R.drawable.iconhome, R.drawable.iconhome_i, 1));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_perfil), R.drawable.iconprofile, R.drawable.iconprofile_i, 1));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_postal), R.drawable.iconpostal, R.drawable.iconpostal_i, menuPostal? 1 : 0));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_programa), R.drawable.iconprogram, R.drawable.iconprogram_i, menuPrograma ? 1 : 0));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_destinos), R.drawable.icontours, R.drawable.icontours_i, menuDestinos ? 1 : 0));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_contactos), R.drawable.iconcontact, R.drawable.iconcontact_i, menuContactos ? 1 : 0));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_alertas), R.drawable.iconalerts, R.drawable.iconalerts_i, menuAlertas ? 1 : 0));
        dataList.add(new DrawerItem(getResources().getString(R.string.menu_settings), R.drawable.iconsettings, R.drawable.iconsettings_i, 1));
        // Set the adapter for the list view
        adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item, dataList);
        mDrawerList.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extra-large screens are locked to landscape and all others to portrait. This runs on
        // every start, not only at creation.
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Decides what navItemIndex opens. Indexes 1 (profile), 2 (postal) and 6 (alerts) start
     * separate activities. Index 5 starts a contacts activity unless ContentManager.IsInner() is
     * true. Every other index swaps a fragment into the frame.
     */
    private void loadHomeFragment() {
        // set toolbar title
        if (navItemIndex <8) {
            setToolbarTitle();
        }

        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            drawer.closeDrawers();
            return;
        }

        switch (navItemIndex) {
            case 1:
                Intent intent = new Intent(this, ProfileActivity.class);
                if (realm != null) {
                    // Session id and profile URL fall back to empty strings when the Session row
                    // (id 1) or the ConfigInfo row is missing. The activity is still started in
                    // that case.
                    String sessionid = "";
                    Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
                    if (owner != null) {
                        sessionid = owner.getUserId();
                    }
                    String url = "";
                    ConfigInfo config = realm.where(ConfigInfo.class).findFirst();
                    if (config != null) {
                        url = config.getUrlPerfil();
                    }


                    intent.putExtra("sessionid", sessionid);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case 2: //POSTAL
                intent = new Intent(this, PostalMainActivity.class);
                startActivity(intent);
                break;
            case 5:
                if (ContentManager.IsInner()) {
                    loadFragmentHomeCont();
                    break;
                } else {
                    intent = new Intent(this, ContactsListActivity.class);
                    intent.putExtra("inner", 0);
                    startActivity(intent);
                    break;
                }

            case 6:
                intent = new Intent(getBaseContext(), NotificationMainActivity.class);
                startActivity(intent);
                break;
            default:
                loadFragmentHomeCont();

        }
    }

    /**
     * The swap is posted to mHandler rather than run inline, so the drawer close and menu
     * invalidation below run first and the transaction runs on a later main-thread turn.
     * getHomeFragment is called inside the runnable, so it reads navItemIndex as it is when the
     * runnable runs. commitAllowingStateLoss avoids an exception if the activity's state has
     * already been saved.
     */
    private void loadFragmentHomeCont() {
        // update the main content by replacing fragments
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        // If mPendingRunnable is not null, then add to the message queue
        if (mPendingRunnable != null) {
            mHandler.post(mPendingRunnable);
        }

        drawer.closeDrawers();

        // refresh toolbar menu
        invalidateOptionsMenu();

    }

    /**
     * Maps navItemIndex to a new fragment instance. It also hides the toolbar home button on home
     * (0) and settings (7) and shows it everywhere else. Any unmatched index, such as 2, 6 or -1,
     * falls back to HomeFragment.
     */
    private Fragment getHomeFragment() {
        Fragment fragment = null;
        toolbar_home.setVisibility(View.VISIBLE);
        switch (navItemIndex) {
            case 0:
                toolbar_home.setVisibility(View.INVISIBLE);
                fragment = new HomeFragment();
                return fragment;
            case 1:
                fragment = new ProfileFragment();
                return fragment;
            case 3:
                fragment = new ProgramFragmentNew();
                return fragment;
            case 4:
                fragment = new DestinationsFragment();
                return fragment;
            case 5:
                fragment = new ContactsFragment();
                return fragment;
            case 7:
                toolbar_home.setVisibility(View.INVISIBLE);
                fragment = new SettingsFragment();
                return fragment;
            case 8:
                fragment = new LanguageFragment();
                return fragment;
            case 9:
                fragment = new LegalsFragment();
                return fragment;
            default:
                fragment = new HomeFragment();
                return fragment;
        }


    }

    private void setToolbarTitle() {
    }

    private void selectNavMenu() {
        navigationView.getMenu().getItem(navItemIndex).setChecked(true);
    }

    /* The click listner for ListView in the navigation drawer */
    private class DrawerItemClickListener implements
            ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            SelectItem(position);
        }
    }

    /**
     * Diplaying fragment view for selected nav drawer list item
     */
    public void SelectItem(int possition) {

        switch (possition) {
            case 1:
                navItemIndex = 0;
                CURRENT_TAG = TAG_INICIO;
                break;
            case 2:
                navItemIndex = 1;
                CURRENT_TAG = TAG_PERFIL;
                break;
            case 3:
                navItemIndex = 2;
                CURRENT_TAG = TAG_POSTAL;
                break;
            case 4:
                // The program screen reads these from the shared bundle. Each defaults to -1 when
                // the launching intent has no such extra.
                bundle.putInt("destinationId", getIntent().getIntExtra("cityDetail", -1));
                bundle.putInt("recommendationId", getIntent().getIntExtra("recommendationId", -1));
                navItemIndex = 3;
                CURRENT_TAG = TAG_PROGRAMA;
                break;
            case 5:
                navItemIndex = 4;
                CURRENT_TAG = TAG_DESTINOS;
                break;
            case 6:
                navItemIndex = 5;
                CURRENT_TAG = TAG_CONTACTOS;
                break;
            case 7:
                navItemIndex = 6;
                CURRENT_TAG = TAG_ALERTAS;
                break;
            case 8:
                navItemIndex = 7;
                CURRENT_TAG = TAG_AJUSTES;
                break;
            default:
                navItemIndex = -1;
                break;
        }
        // update selected item, then close the drawer
        if (navItemIndex > -1) {
            mDrawerList.setItemChecked(possition, true);
            drawer.closeDrawer(mDrawerList);
            loadHomeFragment();
        } else {
            drawer.closeDrawers();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Next it returns to home from any other screen. Only on
        // home does it fall through to the default behavior and leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }

        // This code loads home fragment when back key is pressed
        // when user is in other fragment than home
        if (shouldLoadHomeFragOnBackPress && navItemIndex != 0) {
            // checking if user is on other navigation menu
            // rather than home
            navItemIndex = 0;
            CURRENT_TAG = TAG_INICIO;
            loadHomeFragment();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // toggle nav drawer on selecting action bar app icon/title
        return mDrawerToggle.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. The logout task opens its own instance for this
        // reason.
        realm.close();
    }

    @Override
    public void onHomeFragmentInteraction(Uri uri) {

    }

    @Override
    public void onProfileFragmentInteraction(Uri uri) {

    }

    @Override
    public void onSettingsFragmentInteraction(Uri uri) {

    }

    @Override
    public void onLanguageFragmentInteraction(Uri uri) {

    }

    @Override
    public void onLegalsFragmentInteraction(Uri uri) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    // Synchronize the toggle state after onRestoreInstanceState has occurred.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Don't forget to sync the toggle state
        mDrawerToggle.syncState();
    }

    public void viewPerfil(View view) {
        // These handlers take their index from Options constant ordinals. The enum order must
        // therefore match the numbering used by loadHomeFragment and getHomeFragment.
        navItemIndex = Options.PROFILE.ordinal();
        CURRENT_TAG = TAG_PERFIL;
        loadHomeFragment();
    }

    public void viewPostal(View view) {
        navItemIndex = Options.POSTAL.ordinal();
        CURRENT_TAG = TAG_POSTAL;
        loadHomeFragment();
    }

    public void viewDestinos(View view) {
        navItemIndex = Options.DESTINATIONS.ordinal();
        CURRENT_TAG = TAG_DESTINOS;
        loadHomeFragment();
    }

    public void viewContactos(View view) {
        navItemIndex = Options.CONTACTS.ordinal();
        CURRENT_TAG = TAG_CONTACTOS;
        loadHomeFragment();
    }

    public void viewPrograma(View view) {
        navItemIndex = Options.SCHEDULE.ordinal();
        CURRENT_TAG = TAG_PROGRAMA;
        loadHomeFragment();
    }

    public void viewLanguage(View view) {
        Intent intent = new Intent(this, LanguageActivityInternal.class);
        // Request code 1 is shared with viewAbout. onActivityResult tells the two results apart by
        // the ORIGEN extra, not by the code.
        startActivityForResult(intent, 1);
    }

    public void viewInicio(View view) {
        navItemIndex = Options.HOME.ordinal();
        CURRENT_TAG = TAG_INICIO;
        loadHomeFragment();
    }

    public void viewHelp(View view) {
        Intent intent = new Intent(getBaseContext(), TutorialActivity.class);
        startActivity(intent);
    }

    public void viewAbout(View view) {
        Intent intent = new Intent(this, TermsConditionsActivityInternal.class);
        startActivityForResult(intent, 1);
    }

    public void viewLogout(View view) {
        // Does nothing while a logout is already running. With no connection it shows a no-wifi
        // dialog instead. With no Session row there is no user id, so no call is made.
        if (mAuthTask == null) {
            if (MainActivity.checkInternetConnection(this)) {
                // perform the user logout attempt.
                ProgressBar pBarInfy;
                pBarInfy = (ProgressBar) mProgressView;
                pBarInfy.setProgressDrawable(getResources().getDrawable(R.drawable.progresscolor));
                pBarInfy.setIndeterminate(true);
                Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
                if (owner != null) {
                    String sessionid = owner.getUserId();
                    mAuthTask = new UserLogoutTask(sessionid);
                    mAuthTask.execute((Void) null);
                }

            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage(R.string.nowifi);
                dlgAlert.setTitle("Tour Companion");
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("ORIGEN");
                // Both the settings and language origins return to the settings screen, index 7.
                // Any other origin goes home and rebuilds the drawer first, so activation states
                // and labels are reloaded.
                if (result.equals("SETTINGSHIST")) {
                    navItemIndex = 7;
                    CURRENT_TAG = TAG_AJUSTES;
                    loadHomeFragment();
                } else if (result.equals("LANGHIST")) {
                    navItemIndex = 7;
                    CURRENT_TAG = TAG_AJUSTES;
                    loadHomeFragment();
                } else {
                    navItemIndex = 0;
                    CURRENT_TAG = TAG_INICIO;
                    loadMenu();
                    loadHomeFragment();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a SOAP 1.1 CloseSession request with one string parameter, userId. dotNet is set so
     * the envelope uses the .NET-style serialization. The SOAPAction is the namespace plus the
     * method name. Exceptions are caught and printed here, so a failed call ends with responseJSON
     * still null instead of reaching doInBackground's catch.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void invokeJSONWS(String userId) {
        responseJSON = null;
        SoapObject request = new SoapObject(NAMESPACE, "CloseSession");
        PropertyInfo paramPI = new PropertyInfo();

        // add the request parameters
        paramPI.setName("userId");
        paramPI.setValue(userId);
        paramPI.setType(String.class);
        request.addProperty(paramPI);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE se = new HttpTransportSE(URL);
        try {
            se.call(SOAP_ACTION + "CloseSession", envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            responseJSON = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Inner, non-static task: it holds the activity and uses its mDefaultFormView and mAuthTask
     * from onPostExecute.
     */
    public class UserLogoutTask extends AsyncTask<Void, Void, Boolean> {

        private final String mUserId;

        UserLogoutTask(String userId) {
            mUserId = userId;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                invokeJSONWS(mUserId);

            } catch (Exception ex) {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared first so the user can retry logout whatever the outcome.
            mAuthTask = null;
            if (success) {
                boolean flag = false;
                String messageError = "";
                // The reply must be a JSON object with errorCode and errorMessage. For example,
                // {"errorCode":"0",...} logs out. {"errorCode":"2","errorMessage":"m"} shows a
                // dialog reading "m". A missing reply, or one that fails to parse before
                // errorMessage is read, shows the dialog with an empty message.
                if (responseJSON != "" && responseJSON != null) {

                    try {
                        JSONObject jsonObj = new JSONObject(responseJSON);
                        String errorCode = jsonObj.getString("errorCode");
                        messageError = jsonObj.getString("errorMessage");
                        if (errorCode.equals("0")) {
                            // An own reference, since onDestroy closes the activity's realm if the
                            // user leaves while the call runs.
                            Realm realm = Realm.getDefaultInstance();
                            if (realm != null) {
                                Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
                                if (owner != null) {
                                    // The stored session row is deleted inside a write
                                    // transaction. The next start of this screen then finds no
                                    // Session and applies no stored locale.
                                    realm.beginTransaction();
                                    owner.deleteFromRealm();
                                    realm.commitTransaction();

                                }
                            }
                            realm.close();
                            Intent int1 = new Intent(mDefaultFormView.getContext(), LoginActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above LoginActivity if
                            // it is already in the back stack.
                            int1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(int1);


                        } else {
                            flag = true;
                        }
                    } catch (JSONException ex) {
                        flag = true;
                    }
                } else {
                    flag = true;
                }

                if (flag) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(mDefaultFormView.getContext());
                    dlgAlert.setMessage(messageError);
                    dlgAlert.setTitle("Tour Companion");
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }


            }
        }

        @Override
        protected void onCancelled() {
            // Mirrors onPostExecute so a cancelled logout does not block later attempts.
            mAuthTask = null;
        }
    }

}

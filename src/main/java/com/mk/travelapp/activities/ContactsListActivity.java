/*
 * Shows the contacts of one travel group, picked by the "inner" intent extra, as six collapsible
 * RecyclerView lists backed by Realm query results. onCreate reads the extra and runs showData,
 * which fills the six RealmResults from the default Realm. Only then does initViews build the
 * adapters over those results, so the queries must run first. Tapping a header (onClick) hides the
 * other lists and toggles its own. Item taps arrive in onItemClick as a type code that opens a PDF
 * viewer, a web page, the dialer, or the phone's contact editor. The Realm instance opened in
 * showData stays open until onDestroy.
 */
package com.mk.travelapp.activities;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mk.travelapp.R;
import com.mk.travelapp.adapter.AeropuertoAdapter;
import com.mk.travelapp.adapter.AsistentesAdapter;
import com.mk.travelapp.adapter.EmbajadaAdapter;
import com.mk.travelapp.adapter.EmergenciaAdapter;
import com.mk.travelapp.adapter.HotelAdapter;
import com.mk.travelapp.adapter.StaffAdapter;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.AirportContacts;
import com.mk.travelapp.models.AssistantContacts;
import com.mk.travelapp.models.EmbassyContacts;
import com.mk.travelapp.models.EmergencyContacts;
import com.mk.travelapp.models.HotelContacts;
import com.mk.travelapp.models.StaffContacts;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 Displays the contacts of the selected group (inner circle or summit).
 Shows asistentes, staff, hotel, embajada, emergencia and aeropuerto contacts,
 each one in its own collapsible list.
 @see  com.mk.travelapp.adapter.AsistentesAdapter
 @see com.mk.travelapp.models.AssistantContacts
 @see HotelAdapter
 @see EmbajadaAdapter
 @see EmergenciaAdapter
 @see AeropuertoAdapter
 @see StaffAdapter
 */
public class ContactsListActivity extends AppCompatActivity implements IItemTwoClickListener, View.OnClickListener {

    /**
     * Request code sent with the READ_CONTACTS request and matched again in
     * onRequestPermissionsResult; both places must use this same constant for the callback to be
     * recognised.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    private static final String TAG = ContactsListActivity.class.getSimpleName();
    private RecyclerView lv_contactos_asistentes, lv_contactos_staff, lv_contactos_hotel, lv_contactos_embajadas, lv_contactos_emergencia, lv_contactos_aeropuerto;
    private TextView tv_contactos_list_title, tv_contactos_asistentes, tv_contactos_hotel, tv_contactos_emergencia, tv_contactos_embajada, tv_contactos_aeropuerto, tv_contactos_staff;
    /**
     * Filled by showData and handed to the adapters in initViews, so these stay null until
     * showData has run in onCreate.
     */
    private RealmResults<AssistantContacts> asistentesList;
    private RealmResults<HotelContacts> hotelList;
    private RealmResults<EmergencyContacts> emergenciaList;
    private RealmResults<EmbassyContacts> embajadaList;
    private RealmResults<AirportContacts> aeropuertoList;
    private RealmResults<StaffContacts> staffList;

    private AsistentesAdapter mAsistentesAdapter;
    private HotelAdapter mHotelAdapter;
    private EmbajadaAdapter mEmbajadaAdapter;
    private EmergenciaAdapter mEmergenciaAdapter;
    private AeropuertoAdapter mAeropuertoAdapter;
    private StaffAdapter mStaffAdapter;
    private Toolbar mToolbar;
    /**
     * All start at 0 and get their real values in onCreate before initViews passes each one as the
     * last argument of its adapter's constructor.
     */
    private int screenheightAsistente = 0, screenheightHotel = 0, screenheightEmergencia = 0, screenheightEmbajada = 0, screenheightStaff = 0;
    /**
     * viaje selects the group: 1 means the inner circle, and every other value means the summit
     * group, including the -1 used when the extra is missing.
     */
    private int screenheightAeropuerto = 0, viaje = -1;
    private ImageView toolbar_alerts,toolbar_home;
    /**
     * Opened in showData and closed in onDestroy; every RealmResults field is read through this
     * instance.
     */
    private Realm realm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactslist);

        // When the extra is absent, getIntExtra returns -1, so both the queries and the title fall
        // to the summit branch.
        viaje = getIntent().getIntExtra("inner", -1);
        // showData must come before initViews, because initViews builds the adapters from the
        // lists that showData assigns; reversed, every adapter would get null.
        showData();

        // These must also be set before initViews, which reads them when it constructs the
        // adapters; afterwards, changing them has no effect on adapters already built.
        screenheightAsistente = 40;
        screenheightHotel = 120;
        screenheightEmergencia = 120;
        screenheightAeropuerto = 120;
        screenheightStaff = 80;

        screenheightEmbajada = 160;
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Orientation is locked again on every start: landscape when MainActivity.isXLargeScreen
        // returns true, portrait otherwise.
        if (MainActivity.isXLargeScreen(ContactsListActivity.this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void initViews() {

        lv_contactos_asistentes = (RecyclerView) findViewById(R.id.lv_contactos_asistentes);
        lv_contactos_staff = (RecyclerView) findViewById(R.id.lv_contactos_staff);
        lv_contactos_hotel = (RecyclerView) findViewById(R.id.lv_contactos_hotel);
        lv_contactos_embajadas = (RecyclerView) findViewById(R.id.lv_contactos_embajadas);
        lv_contactos_emergencia = (RecyclerView) findViewById(R.id.lv_contactos_emergencia);
        lv_contactos_aeropuerto = (RecyclerView) findViewById(R.id.lv_contactos_aeropuerto);
        tv_contactos_list_title = (TextView) findViewById(R.id.tv_contactos_list_title);
        tv_contactos_asistentes = (TextView) findViewById(R.id.tv_contactos_asistentes);
        tv_contactos_hotel = (TextView) findViewById(R.id.tv_contactos_hotel);
        tv_contactos_emergencia = (TextView) findViewById(R.id.tv_contactos_emergencia);
        tv_contactos_embajada = (TextView) findViewById(R.id.tv_contactos_embajadas);
        tv_contactos_aeropuerto = (TextView) findViewById(R.id.tv_contactos_aeropuerto);
        tv_contactos_staff = (TextView) findViewById(R.id.tv_contactos_staff);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The toolbar's own title is hidden because tv_contactos_list_title shows the group name;
        // the up arrow comes back as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // LayoutManager that is already attached to another RecyclerView.
        LinearLayoutManager lLayout = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_asistentes.setLayoutManager(lLayout);
        // setHasFixedSize lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        lv_contactos_asistentes.setHasFixedSize(true);

        LinearLayoutManager lLayoutHotel = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_hotel.setLayoutManager(lLayoutHotel);
        lv_contactos_hotel.setHasFixedSize(true);

        LinearLayoutManager lLayoutEmbajada = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_embajadas.setLayoutManager(lLayoutEmbajada);
        lv_contactos_embajadas.setHasFixedSize(true);

        LinearLayoutManager lLayoutEmergencia = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_emergencia.setLayoutManager(lLayoutEmergencia);
        lv_contactos_emergencia.setHasFixedSize(true);

        LinearLayoutManager lLayoutAeropuerto = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_aeropuerto.setLayoutManager(lLayoutAeropuerto);
        lv_contactos_aeropuerto.setHasFixedSize(true);

        LinearLayoutManager lLayoutStaff = new LinearLayoutManager(ContactsListActivity.this);
        lv_contactos_staff.setLayoutManager(lLayoutStaff);
        lv_contactos_staff.setHasFixedSize(true);

        // All six headers share the onClick below, which tells them apart by view id.
        tv_contactos_asistentes.setOnClickListener(this);
        tv_contactos_hotel.setOnClickListener(this);
        tv_contactos_emergencia.setOnClickListener(this);
        tv_contactos_embajada.setOnClickListener(this);
        tv_contactos_aeropuerto.setOnClickListener(this);
        tv_contactos_staff.setOnClickListener(this);

        // This is the same viaje == 1 test that showData uses, so the title always matches the
        // group whose rows were queried.
        if (viaje == 1) {
            tv_contactos_list_title.setText(getResources().getString(R.string.str_inner_circle));
        } else {
            tv_contactos_list_title.setText(getResources().getString(R.string.str_summit));
        }

        // The activity fills both of the first two constructor parameters; it is also the
        // IItemTwoClickListener whose onItemClick dispatches on type codes.
        mAsistentesAdapter = new AsistentesAdapter(ContactsListActivity.this, ContactsListActivity.this, asistentesList, screenheightAsistente);
        lv_contactos_asistentes.setAdapter(mAsistentesAdapter);

        mHotelAdapter = new HotelAdapter(ContactsListActivity.this, ContactsListActivity.this, hotelList, screenheightHotel);
        lv_contactos_hotel.setAdapter(mHotelAdapter);

        mEmbajadaAdapter = new EmbajadaAdapter(ContactsListActivity.this, ContactsListActivity.this, embajadaList, screenheightEmbajada);
        lv_contactos_embajadas.setAdapter(mEmbajadaAdapter);

        mEmergenciaAdapter = new EmergenciaAdapter(ContactsListActivity.this, ContactsListActivity.this, emergenciaList, screenheightEmergencia);
        lv_contactos_emergencia.setAdapter(mEmergenciaAdapter);

        mAeropuertoAdapter = new AeropuertoAdapter(ContactsListActivity.this, ContactsListActivity.this, aeropuertoList, screenheightAeropuerto);
        lv_contactos_aeropuerto.setAdapter(mAeropuertoAdapter);

        mStaffAdapter = new StaffAdapter(ContactsListActivity.this, ContactsListActivity.this, staffList, screenheightStaff);
        lv_contactos_staff.setAdapter(mStaffAdapter);


        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() drops this screen, so going back from DefaultActivity does not return
                // to the contacts list.
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                finish();
            }
        });

        /*
           Open the notification activity
        */
        toolbar_alerts = (ImageView) findViewById(R.id.toolbar_alerts);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As with home, finish() removes this screen, so backing out of the notifications
                // does not land here.
                Intent intent = new Intent(getBaseContext(), NotificationMainActivity.class );
                startActivity(intent);
                finish();
            }
        });

        /*
           If exist new messages, change the ImageView icon
        */
        ContentManager.NewMessages(toolbar_alerts);
    }

    @Override
    public void onResume(){
        super.onResume();

        /*
           If exist new messages, change the ImageView icon
        */
        ContentManager.NewMessages(toolbar_alerts);
    }

    /**
     * retrieves the contacts of the selected group from the database and
     * assigns those values to the declared realmResults
     *
     * @see #asistentesList
     * @see #hotelList
     * @see #emergenciaList
     * @see #embajadaList
     * @see #aeropuertoList
     * @see #staffList
     */
    private void showData() {
        realm = Realm.getDefaultInstance();

        // The group field is compared against the literal "INNER" or "SUMMIT", using the same
        // branch as the title in initViews.
        if (viaje == 1) {
            // findAll returns an empty result rather than null when nothing matches, so a group
            // with no rows of a kind simply yields an empty list.
            asistentesList = realm.where(AssistantContacts.class).equalTo("group", "INNER").findAll();
            hotelList = realm.where(HotelContacts.class).equalTo("group", "INNER").findAll();
            embajadaList = realm.where(EmbassyContacts.class).equalTo("group", "INNER").findAll();
            emergenciaList = realm.where(EmergencyContacts.class).equalTo("group", "INNER").findAll();
            aeropuertoList = realm.where(AirportContacts.class).equalTo("group", "INNER").findAll();
            staffList = realm.where(StaffContacts.class).equalTo("group", "INNER").findAll();
        } else {
            asistentesList = realm.where(AssistantContacts.class).equalTo("group", "SUMMIT").findAll();
            hotelList = realm.where(HotelContacts.class).equalTo("group", "SUMMIT").findAll();
            embajadaList = realm.where(EmbassyContacts.class).equalTo("group", "SUMMIT").findAll();
            emergenciaList = realm.where(EmergencyContacts.class).equalTo("group", "SUMMIT").findAll();
            aeropuertoList = realm.where(AirportContacts.class).equalTo("group", "SUMMIT").findAll();
            staffList = realm.where(StaffContacts.class).equalTo("group", "SUMMIT").findAll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in showData. The lists read through this instance are
        // not usable afterwards.
        realm.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Results for any other request code fall through and are ignored.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // Only the first entry is checked because exactly one permission was requested; an
            // empty array, which happens when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // positionStaff still holds the staff row that was tapped before the permission
                // prompt.
                AddEditContacts();
            } else {
                Toast.makeText(this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Index into staffList, set by onItemClick type 13 before any permission prompt, because
     * AddEditContacts and the permission callback take no position of their own.
     */
    int positionStaff = 0;

    /**
     * looks up the selected staff member in the phone contacts and
     * displays the form to add the fields automatically if the contact is new, or
     * edits the existing contact if it exists in the phones list
     *
     * @see #staffList
     */
    private void AddEditContacts() {
        // PhoneLookup matches on phone number; the number is trimmed and then URL-encoded so
        // characters such as '+' or spaces survive as a path segment of the filter URI.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(staffList.get(positionStaff).getPhoneNumber().trim()));
        Cursor mcursor = getContentResolver().query(lookupUri,
                new String[]{ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Contacts._ID},
                null, null, null);
        // 0 marks "no match": it stays 0 when the query returns null or an empty cursor, and that
        // choice leads to the insert branch below.
        long idPhone = 0;
        if (mcursor != null) {
            try {
                // When several contacts share the number, only the first row returned is used.
                if (mcursor.moveToFirst()) {
                    // _ID is read as a string and parsed, for example "42" becomes 42L, which
                    // later forms the edit URI.
                    idPhone = Long.valueOf(mcursor.getString(mcursor.getColumnIndex(ContactsContract.Contacts._ID)));
                    Log.d("", "Contact id::" + idPhone);
                }
            } finally {
                // Closing in finally releases the cursor even if reading or parsing the id throws.
                mcursor.close();
            }
        }
        // With no match, ACTION_INSERT opens the contacts app's new-contact form prefilled with
        // the trimmed name and phone; nothing is saved until the user confirms there.
        if (idPhone == 0) {
            Intent addContactIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, staffList.get(positionStaff).getName().trim());
            addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, staffList.get(positionStaff).getPhoneNumber().trim());
            startActivity(addContactIntent);
        } else {
            // With a match, ACTION_EDIT opens that contact by its id, for example id 42 gives
            // Contacts.CONTENT_URI with /42 appended.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, idPhone);
            intent.setData(contactUri);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position, int type) {
        // Each type is checked by its own if, so exactly one branch runs for a known code and
        // unknown codes do nothing. For type 1, an assistant with id 7 opens "PDF7.pdf" in
        // PdfViewerActivity, together with the divide extra set to 1.
        if (type == 1) {
            Intent intent = new Intent(ContactsListActivity.this, PdfViewerActivity.class);
            intent.putExtra("divide", 1);
            intent.putExtra("pdfFile", "PDF" + asistentesList.get(position).getId() + ".pdf");
            startActivity(intent);
        }
        if (type == 2) {
            // Types 2 to 5 share one pattern: they open the url of the tapped row in an app that
            // can handle browsable VIEW intents, differing only in which list they read (hotel,
            // embassy, emergency, airport).
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(hotelList.get(position).getUrl()));
            startActivity(intent);
        }
        if (type == 3) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(embajadaList.get(position).getUrl()));
            startActivity(intent);
        }
        if (type == 4) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(emergenciaList.get(position).getUrl()));
            startActivity(intent);
        }
        if (type == 5) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(aeropuertoList.get(position).getUrl()));
            startActivity(intent);
        }

        if (type == 13) {
            // The position is stored first, because on the permission-request path the row is only
            // used later in onRequestPermissionsResult.
            positionStaff = position;
            // Runtime permission checks exist only from API 23 (M); on older versions the
            // permission is granted at install time, so AddEditContacts runs directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                            PERMISSIONS_REQUEST_READ_CONTACTS);
                } else {
                    AddEditContacts();
                }
            } else {
                AddEditContacts();
            }
        }
        if (type == 14) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so it needs no CALL_PHONE permission; the number is trimmed before "tel:" is
            // prepended.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + emergenciaList.get(position).getPhoneNumber().trim()));
            startActivity(callIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in initViews, handled exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Every header is first reset to white text on the menu_back background, so at most the
        // tapped header ends up highlighted.
        tv_contactos_hotel.setTextColor(getResources().getColor(R.color.white));
        tv_contactos_asistentes.setTextColor(getResources().getColor(R.color.white));
        tv_contactos_embajada.setTextColor(getResources().getColor(R.color.white));
        tv_contactos_emergencia.setTextColor(getResources().getColor(R.color.white));
        tv_contactos_aeropuerto.setTextColor(getResources().getColor(R.color.white));
        tv_contactos_staff.setTextColor(getResources().getColor(R.color.white));


        tv_contactos_hotel.setBackgroundColor(getResources().getColor(R.color.menu_back));
        tv_contactos_asistentes.setBackgroundColor(getResources().getColor(R.color.menu_back));
        tv_contactos_embajada.setBackgroundColor(getResources().getColor(R.color.menu_back));
        tv_contactos_emergencia.setBackgroundColor(getResources().getColor(R.color.menu_back));
        tv_contactos_aeropuerto.setBackgroundColor(getResources().getColor(R.color.menu_back));
        tv_contactos_staff.setBackgroundColor(getResources().getColor(R.color.menu_back));

        // Each case hides the other five lists and then toggles its own. For example, with staff
        // open, tapping hotel hides staff and shows hotel; tapping hotel again hides it, leaving
        // all six closed.
        switch (v.getId()) {
            case R.id.tv_contactos_asistentes:

                lv_contactos_aeropuerto.setVisibility(View.GONE);
                lv_contactos_staff.setVisibility(View.GONE);
                lv_contactos_hotel.setVisibility(View.GONE);
                lv_contactos_embajadas.setVisibility(View.GONE);
                lv_contactos_emergencia.setVisibility(View.GONE);

                // The white background highlight is applied only when MainActivity.isXLargeScreen
                // returns true; on other screens the tapped header keeps menu_back.
                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_asistentes.setBackgroundColor(getResources().getColor(R.color.white));
                }

                // The text colour is white in both branches, so whether a section is open shows
                // only in the list's visibility.
                if (lv_contactos_asistentes.getVisibility() == View.VISIBLE) {

                    lv_contactos_asistentes.setVisibility(View.GONE);
                    tv_contactos_asistentes.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_asistentes.setVisibility(View.VISIBLE);
                    tv_contactos_asistentes.setTextColor(getResources().getColor(R.color.white));
                }

                break;

            // Hotel header: same hide-others-then-toggle steps as the asistentes case.
            case R.id.tv_contactos_hotel:

                lv_contactos_aeropuerto.setVisibility(View.GONE);
                lv_contactos_asistentes.setVisibility(View.GONE);
                lv_contactos_staff.setVisibility(View.GONE);
                lv_contactos_embajadas.setVisibility(View.GONE);
                lv_contactos_emergencia.setVisibility(View.GONE);

                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_hotel.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (lv_contactos_hotel.getVisibility() == View.VISIBLE) {

                    lv_contactos_hotel.setVisibility(View.GONE);
                    tv_contactos_hotel.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_hotel.setVisibility(View.VISIBLE);
                    tv_contactos_hotel.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // Emergency header: same steps; its list also holds the rows that the type 4 and type
            // 14 taps read.
            case R.id.tv_contactos_emergencia:
                lv_contactos_aeropuerto.setVisibility(View.GONE);
                lv_contactos_asistentes.setVisibility(View.GONE);
                lv_contactos_staff.setVisibility(View.GONE);
                lv_contactos_hotel.setVisibility(View.GONE);
                lv_contactos_embajadas.setVisibility(View.GONE);

                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_emergencia.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (lv_contactos_emergencia.getVisibility() == View.VISIBLE) {

                    lv_contactos_emergencia.setVisibility(View.GONE);
                    tv_contactos_emergencia.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_emergencia.setVisibility(View.VISIBLE);
                    tv_contactos_emergencia.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // Embassy header: the header view is tv_contactos_embajada, while its id and list are
            // the plural embajadas.
            case R.id.tv_contactos_embajadas:
                lv_contactos_aeropuerto.setVisibility(View.GONE);
                lv_contactos_asistentes.setVisibility(View.GONE);
                lv_contactos_staff.setVisibility(View.GONE);
                lv_contactos_emergencia.setVisibility(View.GONE);
                lv_contactos_hotel.setVisibility(View.GONE);

                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_embajada.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (lv_contactos_embajadas.getVisibility() == View.VISIBLE) {

                    lv_contactos_embajadas.setVisibility(View.GONE);
                    tv_contactos_embajada.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_embajadas.setVisibility(View.VISIBLE);
                    tv_contactos_embajada.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // Airport header: same steps, applied to lv_contactos_aeropuerto.
            case R.id.tv_contactos_aeropuerto:

                lv_contactos_asistentes.setVisibility(View.GONE);
                lv_contactos_staff.setVisibility(View.GONE);
                lv_contactos_hotel.setVisibility(View.GONE);
                lv_contactos_embajadas.setVisibility(View.GONE);
                lv_contactos_emergencia.setVisibility(View.GONE);

                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_aeropuerto.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (lv_contactos_aeropuerto.getVisibility() == View.VISIBLE) {

                    lv_contactos_aeropuerto.setVisibility(View.GONE);
                    tv_contactos_aeropuerto.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_aeropuerto.setVisibility(View.VISIBLE);
                    tv_contactos_aeropuerto.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // Staff header: same steps; rows in this list feed the type 13 contact add or edit
            // flow.
            case R.id.tv_contactos_staff:


                lv_contactos_asistentes.setVisibility(View.GONE);
                lv_contactos_hotel.setVisibility(View.GONE);
                lv_contactos_embajadas.setVisibility(View.GONE);
                lv_contactos_emergencia.setVisibility(View.GONE);
                lv_contactos_aeropuerto.setVisibility(View.GONE);

                if (MainActivity.isXLargeScreen(ContactsListActivity.this)) {
                    tv_contactos_staff.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (lv_contactos_staff.getVisibility() == View.VISIBLE) {

                    lv_contactos_staff.setVisibility(View.GONE);
                    tv_contactos_staff.setTextColor(getResources().getColor(R.color.white));
                } else {

                    lv_contactos_staff.setVisibility(View.VISIBLE);
                    tv_contactos_staff.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // Only the six headers register this listener, so the default branch leaves the lists
            // as they were, with all headers already reset above.
            default:
                break;
        }
    }
}

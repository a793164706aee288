/*
 * Seeds the default Realm with one country, an assistant, a staff member, two hotels in different
 * groups and an emergency contact, then drives the contacts screens under Robolectric.
 * ContactsListActivity is opened with an "inner" extra of 1 for the Inner Circle list or 0 for
 * Summit. Sections start collapsed, so row() taps a header and idles the looper before reading a
 * laid-out row. Taps are checked through the intents the activity starts, which next() takes one
 * at a time from Robolectric's queue. The seeded name and phone numbers carry padding that the
 * asserted intents show trimmed.
 */
package com.mk.travelapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mk.travelapp.activities.ContactsListActivity;
import com.mk.travelapp.activities.DefaultActivity;
import com.mk.travelapp.activities.PdfViewerActivity;
import com.mk.travelapp.fragments.ContactsFragment;
import com.mk.travelapp.models.AssistantContacts;
import com.mk.travelapp.models.Country;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.models.EmergencyContacts;
import com.mk.travelapp.models.HotelContacts;
import com.mk.travelapp.models.StaffContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import stubshadows.ShadowPdfRenderer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts (panels or straight to the list), the accordion lists, their taps and an assistant's PDF. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void storeContacts() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm.init must run before the default instance is taken; with no default configuration
        // set, Realm's own default one is used.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Country france = realm.createObject(Country.class);
        france.setId(5);
        france.setDescription("France");
        AssistantContacts assistant = realm.createObject(AssistantContacts.class);
        assistant.setId(7);
        // Ties the assistant to France (id 5), whose description is what the assistant row shows.
        assistant.setCountryId(5);
        assistant.setUrl("");
        assistant.setGroup("INNER");
        StaffContacts staff = realm.createObject(StaffContacts.class);
        staff.setId(3);
        // The spaces around name and number let the add-contact test see them trimmed, as " +33
        // 612 " becomes "+33 612".
        staff.setName(" Laura Diaz ");
        staff.setPhoneNumber(" +33 612 ");
        staff.setGroup("INNER");
        // One hotel per group: the Inner Circle list shows only Garonne and the Summit list only
        // Riviera, each as a single row.
        hotel(realm, 1, "Hotel Garonne", "https://garonne.example/", "INNER");
        hotel(realm, 2, "Hotel Riviera", "https://riviera.example/", "SUMMIT");
        EmergencyContacts police = realm.createObject(EmergencyContacts.class);
        police.setId(1);
        police.setConcept("Police");
        police.setName("Police");
        police.setAddress("1 rue A");
        // The padded " 17 " is later dialled as tel:17.
        police.setPhoneNumber(" 17 ");
        police.setUrl("https://police.example/");
        police.setGroup("INNER");
        realm.commitTransaction();
        // Closed before any activity runs; the activities take their own instances.
        realm.close();
    }

    /**
     * Creates a hotel inside the caller's open transaction; the tests look only at its name, url
     * and group.
     */
    private static void hotel(Realm realm, int id, String name, String url, String group) {
        HotelContacts hotel = realm.createObject(HotelContacts.class);
        hotel.setId(id);
        hotel.setName(name);
        hotel.setAddress("");
        hotel.setPhoneNumber("");
        hotel.setUrl(url);
        hotel.setGroup(group);
    }

    private static ContactsListActivity open(int inner) {
        // An inner of 1 gives the "Inner Circle" list and 0 gives "Summit", as the asserted titles
        // show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsListActivity.class).putExtra("inner", inner);
        return Robolectric.buildActivity(ContactsListActivity.class, intent).setup().get();
    }

    /** Taps a section header and returns the row at position of its list once laid out. */
    private static View row(Activity list, int header, int listId, int position) {
        list.findViewById(header).performClick();
        // The idle lets the RecyclerView lay out its rows; without it
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) list.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns, so the next call sees the following start, or
        // null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void innerUserGetsThePanelsOthersGoStraightToTheSummitList() {
        DefaultActivity home = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        // With no Destination stored, the home screen skips the panels and starts the Summit list
        // directly.
        home.viewContactos(null);
        shadowOf(getMainLooper()).idle();
        Intent summit = next(home);
        assertEquals(ContactsListActivity.class.getName(), summit.getComponent().getClassName());
        assertEquals(0, summit.getIntExtra("inner", -1));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A Destination in group INNER is what makes the next home screen show the two panels.
        Destination bordeaux = realm.createObject(Destination.class);
        bordeaux.setId(1);
        bordeaux.setGroup("INNER");
        realm.commitTransaction();
        realm.close();
        // A new home activity is built so the check runs with the Destination present.
        home = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        home.viewContactos(null);
        shadowOf(getMainLooper()).idle();
        Fragment panels = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(panels instanceof ContactsFragment);
        panels.getView().findViewById(R.id.rl_contactos_inner).performClick();
        assertEquals(1, next(home).getIntExtra("inner", -1));
        panels.getView().findViewById(R.id.rl_contactos_summit).performClick();
        assertEquals(0, next(home).getIntExtra("inner", -1));

        ContactsListActivity list = open(0);
        assertEquals("Summit", ((TextView) list.findViewById(R.id.tv_contactos_list_title)).getText().toString());
        // Position 0 of the Summit list holds Riviera, the only SUMMIT hotel.
        View hotel = row(list, R.id.tv_contactos_hotel, R.id.lv_contactos_hotel, 0);
        assertEquals("Hotel Riviera", ((TextView) hotel.findViewById(R.id.tv_hotel_name)).getText().toString());
    }

    @Test
    public void accordionOpensOneListAtATime() {
        ContactsListActivity list = open(1);
        assertEquals("Inner Circle", ((TextView) list.findViewById(R.id.tv_contactos_list_title)).getText().toString());
        RecyclerView hotels = list.findViewById(R.id.lv_contactos_hotel);
        RecyclerView staff = list.findViewById(R.id.lv_contactos_staff);
        // Every section starts collapsed.
        assertEquals(View.GONE, hotels.getVisibility());

        list.findViewById(R.id.tv_contactos_hotel).performClick();
        assertEquals(View.VISIBLE, hotels.getVisibility());
        // One row, since Garonne is the only INNER hotel.
        assertEquals(1, hotels.getAdapter().getItemCount());
        // Opening a second section closes the open one, and tapping an open header closes it.
        list.findViewById(R.id.tv_contactos_staff).performClick();
        assertEquals(View.VISIBLE, staff.getVisibility());
        assertEquals(View.GONE, hotels.getVisibility());
        list.findViewById(R.id.tv_contactos_staff).performClick();
        assertEquals(View.GONE, staff.getVisibility());
    }

    @Test
    public void emergencyPhoneIsDialledAndWebLinksOpen() {
        ContactsListActivity list = open(1);
        View police = row(list, R.id.tv_contactos_emergencia, R.id.lv_contactos_emergencia, 0);
        assertEquals("Police", ((TextView) police.findViewById(R.id.tv_emergencia_name)).getText().toString());
        // ACTION_DIAL only fills in the dialer, so no call is placed without the user.
        police.findViewById(R.id.tv_emergencia_telefono).performClick();
        Intent dial = next(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:17"), dial.getData());

        police.findViewById(R.id.tv_emergencia_vweb).performClick();
        Intent web = next(list);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://police.example/"), web.getData());

        // A tap on the whole hotel row opens that hotel's url.
        row(list, R.id.tv_contactos_hotel, R.id.lv_contactos_hotel, 0).performClick();
        assertEquals(Uri.parse("https://garonne.example/"), next(list).getData());
    }

    @Test
    public void staffIsAddedOrEditedWithReadContactsGranted() {
        // With READ_CONTACTS granted up front, the icon tap goes straight to the contacts intents
        // with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsListActivity list = open(1);
        View laura = row(list, R.id.tv_contactos_staff, R.id.lv_contactos_staff, 0);
        // No lookup cursor is set yet, so the number is not found and the icon offers to insert a
        // new contact.
        laura.findViewById(R.id.iv_icon).performClick();
        Intent add = next(list);
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, add.getData());
        assertEquals("Laura Diaz", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+33 612", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // Once the number is in the phone's contacts, that contact opens for editing.
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode("+33 612"));
        // The fake cursor answers every column index with 1 and every string with "42", so
        // whichever column the app reads as the contact id yields 42.
        shadowOf(list.getContentResolver()).setCursor(lookup, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 1; }
            @Override public String getString(int column) { return "42"; }
            @Override public void close() { }
        });
        // The same icon now finds the number and opens contact 42 for editing.
        laura.findViewById(R.id.iv_icon).performClick();
        Intent edit = next(list);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"), edit.getData());
    }

    @Test
    public void addContactWithReadContactsDeniedShowsAMessage() {
        // Without the grant, the icon tap asks for READ_CONTACTS instead of starting an insert or
        // edit.
        ContactsListActivity list = open(1);
        row(list, R.id.tv_contactos_staff, R.id.lv_contactos_staff, 0).findViewById(R.id.iv_icon).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        next(list); // the permission dialog
        // The denial is fed back under the request's own code, so it reaches the activity's
        // permission handler.
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Until you grant the permission, we canot display the names", ShadowToast.getTextOfLatestToast());
        // After the denial neither an insert nor an edit is started.
        assertNull(next(list));
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void assistantPdfIsShownPageByPage() throws Exception {
        // A minimal three-page PDF: a catalog, a page tree with Count 3, and page objects that
        // share the tree's MediaBox.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 /MediaBox [0 0 612 792]>> endobj\n");
        // Objects 3 to 5 are the pages named in Kids.
        for (int page = 3; page <= 5; page++) {
            pdf.append(page).append(" 0 obj <</Type /Page /Parent 2 0 R>> endobj\n");
        }
        pdf.append("trailer <</Root 1 0 R>>\n%%EOF\n");
        // Written to the app's files dir under the name the assistant row is expected to pass;
        // ISO_8859_1 keeps one byte per character.
        try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getFilesDir() + "/PDF7.pdf")) {
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }

        ContactsListActivity list = open(1);
        // The row shows the country found through countryId 5, France.
        View france = row(list, R.id.tv_contactos_asistentes, R.id.lv_contactos_asistentes, 0);
        assertEquals("France", ((TextView) france.findViewById(R.id.tv_asistente_name)).getText().toString());
        france.findViewById(R.id.rl_detalle_asistente).performClick();
        Intent intent = next(list);
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PDF7.pdf", intent.getStringExtra("pdfFile"));

        // setup takes the viewer through resume before recreate rebuilds it.
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        // a rotation rebuilds the viewer and its fragment, which still opens the file
        PdfViewerActivity viewer = controller.recreate().get();
        assertFalse(viewer.isFinishing());
        // The viewer hands its HTML to the WebView through loadDataWithBaseURL, and the last such
        // call is read back.
        String html = shadowOf((WebView) viewer.findViewById(R.id.weViewPDF)).getLastLoadDataWithBaseURL().data;
        // Each page becomes one inline PNG: three markers split the HTML into four pieces, so 4 -
        // 1 = 3, and the limit of -1 keeps a trailing empty piece so that a marker at the very end
        // still counts.
        assertEquals(3, html.split("<img src=\"data:image/png;base64,", -1).length - 1);

        // a file that is not there closes the viewer
        viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent.putExtra("pdfFile", "PDF8.pdf")).setup().get();
        // putExtra changed the same intent object, so only the file name differs from the run
        // above.
        assertTrue(viewer.isFinishing());
    }
}

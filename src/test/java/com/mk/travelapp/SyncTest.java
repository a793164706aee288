/*
 * Runs ContentManager.updateContent for a user against a ServiceStandIn server and checks what it
 * writes: Realm row counts, downloaded files, weather rows and scheduled alarms. Each test gets a
 * new server and one Realm instance kept open in the realm field for its queries and closed in
 * tearDown. One test checks a full sync, one that an unknown user leaves earlier data untouched,
 * one that stored weather is not fetched again.
 */
package com.mk.travelapp;

import android.app.AlarmManager;
import android.content.Context;

import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Activity;
import com.mk.travelapp.models.AirportContacts;
import com.mk.travelapp.models.AssistantContacts;
import com.mk.travelapp.models.Category;
import com.mk.travelapp.models.ConfigInfo;
import com.mk.travelapp.models.Country;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.models.Dictionary;
import com.mk.travelapp.models.DictionaryCategory;
import com.mk.travelapp.models.DressCode;
import com.mk.travelapp.models.EmbassyContacts;
import com.mk.travelapp.models.EmergencyContacts;
import com.mk.travelapp.models.HotelContacts;
import com.mk.travelapp.models.MenuConfig;
import com.mk.travelapp.models.NotificationsReceived;
import com.mk.travelapp.models.Picture;
import com.mk.travelapp.models.Place;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.models.RecommendationLink;
import com.mk.travelapp.models.StaffContacts;
import com.mk.travelapp.models.StatusCatalog;
import com.mk.travelapp.models.Wheater;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content sync against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private ServiceStandIn server;
    private Context context;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = ServiceStandIn.start(0);
        server.pointApp();
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(3).build());
        // Opened after the default configuration is set; count and the test queries all go through
        // this one instance.
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        server.stop();
    }

    private long count(Class<? extends RealmObject> model) {
        return realm.where(model).count();
    }

    @Test
    public void syncFillsEveryModelDownloadsFilesAndSetsAlarmsForFutureAlerts() {
        // Sync for user 1001 in Spanish with the first flag true.
        new ContentManager().updateContent(context, "1001", "es", true, false);

        Class<?>[] models = {ConfigInfo.class, StatusCatalog.class, MenuConfig.class, Destination.class, Place.class,
                Recommendation.class, RecommendationLink.class, Category.class, Activity.class, DressCode.class, Picture.class,
                Dictionary.class, DictionaryCategory.class, Country.class, StaffContacts.class, EmergencyContacts.class,
                AssistantContacts.class, HotelContacts.class, AirportContacts.class, EmbassyContacts.class};
        // Expected counts match models by index, e.g. index 3, Destination, expects 4 rows and
        // index 8, Activity, expects 7.
        long[] counts = {1, 2, 1, 4, 4, 3, 2, 2, 7, 2, 2, 5, 3, 2, 2, 2, 2, 2, 2, 2};
        for (int i = 0; i < models.length; i++) {
            // The model's simple name is the failure message, so a failing count names its table.
            assertEquals(models[i].getSimpleName(), counts[i], count(models[i].asSubclass(RealmObject.class)));
        }
        // In a Spanish sync, destination 4 is stored under its Spanish name.
        assertEquals("Niza", realm.where(Destination.class).equalTo("id", 4).findFirst().getName());
        assertTrue(ContentManager.IsInner());

        // Each listed file must exist with non-zero length; a missing file has length 0 and fails
        // too.
        for (String file : new String[]{"Perfil.pdf", "DEST1.jpg", "DEST4.jpg", "REC101.jpg", "STAFF2.jpg", "PDF1.pdf", "PIC302.jpg"}) {
            assertTrue(file, new File(context.getFilesDir(), file).length() > 0);
        }

        // Today and the five days after it, for each of the four destinations.
        assertEquals(24, count(Wheater.class));
        // Formatted as dd/MM/yyyy to match the dateProgram strings the sync stores.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals("24.1", realm.where(Wheater.class).equalTo("dateProgram", today).equalTo("idDestination", 4).findFirst().getTemp());

        // Six alerts are stored; three of them lie ahead and get an alarm.
        assertEquals(6, count(NotificationsReceived.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3, alarms.getScheduledAlarms().size());
        // Each alarm must trigger after a point a minute before now, leaving slack for time spent
        // during the sync.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() - 60000);
        }
    }

    @Test
    public void unknownUserLeavesStoredDataAsItWas() {
        new ContentManager().updateContent(context, "1001", "en", false, false);
        // A second sync for user 9999 must leave the first sync's rows in place, including the
        // English name "Nice".
        new ContentManager().updateContent(context, "9999", "es", false, false);

        assertEquals(4, count(Destination.class));
        assertEquals(7, count(Activity.class));
        assertEquals(1, count(MenuConfig.class));
        assertEquals("Nice", realm.where(Destination.class).equalTo("id", 4).findFirst().getName());
    }

    @Test
    public void storedForecastIsNotFetchedAgain() {
        new ContentManager().updateContent(context, "1001", "en", false, false);
        Wheater row = realm.where(Wheater.class).equalTo("idDestination", 1).findFirst();
        realm.beginTransaction();
        // Marking a stored forecast row shows whether the next sync replaces it.
        row.setTemp("kept");
        realm.commitTransaction();

        new ContentManager().updateContent(context, "1001", "en", false, false);

        // The marker survives, so an existing forecast row is not fetched and overwritten.
        assertEquals("kept", realm.where(Wheater.class).equalTo("idDestination", 1).findFirst().getTemp());
    }
}

package com.mk.travelapp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.activities.NotificationMainActivity;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.NotificationsReceived;
import com.mk.travelapp.utils.MKNotificationPublisher;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.ServiceStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Alerts from the alarm to the notification, the alerts list and the bell. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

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
        realm = Realm.getDefaultInstance();
        // Both tests rely on this load having scheduled at least one alarm and stored the alerts
        // the list shows.
        new ContentManager().updateContent(context, "1001", "en", false, false);
    }

    @After
    public void tearDown() {
        // The second test replaces this instance with a new one, so the field must hold the open
        // instance when the test ends.
        realm.close();
        server.stop();
    }

    @Test
    public void alarmBroadcastPostsNotificationThatOpensAlertsList() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Only the first scheduled alarm is checked; the saved intent of its PendingIntent gives
        // the id, title and text the notification must carry.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        int id = sent.getIntExtra(MKNotificationPublisher.NOTIFICATION_ID, 0);

        alarms.fireAlarm(alarm);
        // Idling the main looper delivers the broadcast to MKNotificationPublisher before the
        // notification is looked up by id.
        shadowOf(getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertEquals(sent.getStringExtra(MKNotificationPublisher.NOTIFICATION_TITLE), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(sent.getStringExtra(MKNotificationPublisher.NOTIFICATION_MSG), notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the one checked, because a pending activity intent can carry a
        // back stack ahead of its target.
        assertEquals(NotificationMainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void alertsListGroupsByDayMarksThemReadAndTheBellGoesOff() {
        ImageView bell = new ImageView(context);
        ContentManager.NewMessages(bell);
        // While unread alerts exist the bell shows iconalerts.
        assertEquals(R.drawable.iconalerts, shadowOf(bell.getDrawable()).getCreatedFromResId());

        realm.close(); // the list opens with no other Realm instance of this thread open
        NotificationMainActivity activity = Robolectric.buildActivity(NotificationMainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // A new instance is taken after the activity is up, so the read flags it wrote are visible
        // to this thread.
        realm = Realm.getDefaultInstance();

        // Stand-in alerts: today 00:00, yesterday 18:00, three days ago; the three ahead are not listed.
        int[] lists = {R.id.lv_alertas_hoy, R.id.lv_alertas_ayer, R.id.lv_alertas_anteriores};
        // The titles pair in order with the today, yesterday and earlier lists, one row each.
        String[] titles = {"Today's programme", "Welcome dinner", "Welcome"};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = (RecyclerView) activity.findViewById(lists[i]);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(titles[i], ((TextView) list.getChildAt(0).findViewById(R.id.tv_notificacion_title)).getText().toString());
        }
        // Exactly three alerts are read afterwards, the three the list showed.
        assertEquals(3, realm.where(NotificationsReceived.class).equalTo("read", true).count());

        ContentManager.NewMessages(bell);
        // With nothing unread left, the bell switches to iconalerts_i.
        assertEquals(R.drawable.iconalerts_i, shadowOf(bell.getDrawable()).getCreatedFromResId());
    }
}

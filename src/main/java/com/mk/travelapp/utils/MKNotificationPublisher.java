package com.mk.travelapp.utils;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mk.travelapp.controllers.ContentManager;

/**
 * Receives the alarms ContentManager.scheduleNotification sets and posts the alert as a system
 * notification, under the activity id so that alerts do not replace each other. A tap on it opens
 * NotificationMainActivity.
 */
public class MKNotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION_TITLE = "notification-title";
    public static final String NOTIFICATION_MSG = "notification-msg";
    public static final String NOTIFICATION_TIME = "notification-time";
    public static final String NOTIFICATION_DATE = "notification-date";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0),
                new ContentManager().getNotification(context, intent.getStringExtra(NOTIFICATION_MSG), intent.getStringExtra(NOTIFICATION_TITLE)));
    }
}

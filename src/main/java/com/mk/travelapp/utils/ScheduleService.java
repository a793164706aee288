/*
 * Returns one shared Binder with no methods of its own to every bind, so a binding does nothing
 * beyond keeping the service created.
 */
package com.mk.travelapp.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The local bound service ScheduleClient binds to.
 */
public class ScheduleService extends Service {

    private final IBinder mBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}

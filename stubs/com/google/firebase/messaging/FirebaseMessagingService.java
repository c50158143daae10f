package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import c.d.e.w.t;

/**
 * Stand-in for Firebase's push service: a message is delivered as an Intent whose extras are its
 * fields; it is handed to e(t).
 */
public class FirebaseMessagingService extends Service {

    public void e(t message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        e(new t(extras == null ? new Bundle() : extras));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

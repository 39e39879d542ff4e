/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (removed from the served
 * firebase-iid 20.0.1). A Service whose subclasses override onTokenRefresh; it calls onTokenRefresh
 * each time it is started, then stops. Nothing in Firebase starts it on its own.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's service, which no registry here serves: the messaging service
 * is not rebuilt. A message arrives as the extras of an intent started on the service ("from",
 * data values, and "gcm.notification.body" for a notification) and is handed to the hook
 * onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // The hook runs on the main thread here, whereas Firebase Messaging calls
            // onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(new Bundle(intent.getExtras())));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each message that reaches the service. */
    public void onMessageReceived(RemoteMessage message) {
    }
}

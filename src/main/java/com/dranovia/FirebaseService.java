package com.dranovia;

import android.util.Log;

import c.c.e.u.t;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

public final class FirebaseService extends FirebaseMessagingService {

    public final String tag = "TAG";

    @Override
    public void e(t remoteMessage) {
        String from = remoteMessage.d.getString("from");
        // A message without a sender throws NullPointerException here instead of logging "null".
        Objects.requireNonNull(from);
        Log.d(tag, "From: " + from);

        // Check if message contains a data payload.
        if (remoteMessage.x().size() > 0) {
            Log.d(tag, "Message data payload: " + remoteMessage.x());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.y() != null) {
            t.b notification = remoteMessage.y();
            Objects.requireNonNull(notification);
            String body = String.valueOf(notification.a);
            // A notification with no body logs "null".
            Objects.requireNonNull(body);
            Log.d(tag, "Message Notification Body: " + body);
        }
    }
}

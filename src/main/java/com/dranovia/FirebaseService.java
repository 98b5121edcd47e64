/*
 * Receives Firebase Cloud Messaging push messages and only logs them: first the sender, then any
 * data payload, then any notification body. No message content is stored or forwarded.
 */
package com.dranovia;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public final class FirebaseService extends FirebaseMessagingService {

    /**
     * Log tag shared by every log line here.
     */
    public final String tag = "TAG";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        // A message without a sender throws here, so nothing below is logged for it.
        Objects.requireNonNull(from);
        Log.d(tag, "From: " + from);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(tag, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Objects.requireNonNull(notification);
            String body = String.valueOf(notification.getBody());
            // A notification with no body logs "null".
            Objects.requireNonNull(body);
            Log.d(tag, "Message Notification Body: " + body);
        }
    }
}

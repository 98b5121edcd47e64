package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Messaging's message: the bundle holds the message as delivered,
 * getData() gives the data values and getNotification() the notification (a body or a title), or
 * null when there is none.
 */
public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new TreeMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, String.valueOf(bundle.get(key)));
            }
        }
        return data;
    }

    public Notification getNotification() {
        // A message with only a title gives a notification with a null body, and unlike Firebase's
        // Notification, this one keeps no title.
        return bundle.containsKey("gcm.notification.body") || bundle.containsKey("gcm.notification.title") ? new Notification(bundle.getString("gcm.notification.body")) : null;
    }

    /** A message's notification. */
    public static final class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

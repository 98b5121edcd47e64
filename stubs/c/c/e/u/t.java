package c.c.e.u;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Messaging's message, under the name its callers use: d holds the message
 * as delivered, x() gives the data values and y() the notification (a body or a title), or null
 * when there is none.
 */
public final class t {

    public final Bundle d;

    public t(Bundle bundle) {
        this.d = bundle;
    }

    public Map<String, String> x() {
        Map<String, String> data = new TreeMap<>();
        for (String key : d.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, String.valueOf(d.get(key)));
            }
        }
        return data;
    }

    public b y() {
        return d.containsKey("gcm.notification.body") || d.containsKey("gcm.notification.title") ? new b(d.getString("gcm.notification.body")) : null;
    }

    /** A message's notification; a is its body. */
    public static final class b {
        public final String a;

        public b(String body) {
            this.a = body;
        }
    }
}

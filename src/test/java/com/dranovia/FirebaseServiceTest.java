/*
 * Delivers raw push intents to FirebaseService and checks the lines that its message hook logs
 * under the tag "TAG". The sender line always appears. The data payload line appears only when
 * non-notification extras exist, and the body line appears when any notification part exists.
 */
package com.dranovia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A push message delivered to the service is logged by its hook. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    private static List<String> deliver(Intent message) {
        // The log is cleared first, so each delivery's lines are compared on their own.
        ShadowLog.clear();
        // startCommand hands the intent to the service as a delivered message; the from and
        // gcm.notification extras stay out of the data map, as the expected lines show.
        Robolectric.buildService(FirebaseService.class, message).create().startCommand(0, 1);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void messagesAreLogged() {
        Intent message = new Intent().putExtra("from", "sender-1").putExtra("size", "2").putExtra("color", "red")
                .putExtra("gcm.notification.body", "Hello");
        assertEquals(List.of("From: sender-1", "Message data payload: {color=red, size=2}",
                "Message Notification Body: Hello"), deliver(message));

        Intent dataOnly = new Intent().putExtra("from", "sender-1").putExtra("size", "2");
        assertEquals(List.of("From: sender-1", "Message data payload: {size=2}"), deliver(dataOnly));

        Intent titleOnly = new Intent().putExtra("from", "sender-1").putExtra("gcm.notification.title", "Hi");
        // A title alone still makes a notification part, so the body line appears with null, and
        // without data extras there is no payload line.
        assertEquals(List.of("From: sender-1", "Message Notification Body: null"), deliver(titleOnly));
    }
}

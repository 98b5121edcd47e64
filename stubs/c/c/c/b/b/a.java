/*
 * Writes the message and error to the error log under the tag "Ads".
 */
package c.c.c.b.b;

import android.util.Log;

/**
 * Stand-in for the ads library's internal logger, under the name its callers use: x2 writes the
 * message and the error to the log.
 */
public final class a {

    public static void x2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

package app.home;

import android.util.Log;

import f.a.g.a;

/**
 * Logs the Long value of a successful insert. Keeps no state, so one instance is shared.
 */
public final class InsertLogObserver<T> implements a {
    public static final InsertLogObserver INSTANCE = new InsertLogObserver<>();

    @Override
    public void a(Object obj) {
        Log.e("POST", "inserted: " + ((Long) obj));
    }
}

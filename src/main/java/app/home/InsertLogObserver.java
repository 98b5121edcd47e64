/*
 * RxJava consumer, shared through INSTANCE, that logs an insert's Long result under the POST tag.
 */
package app.home;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class InsertLogObserver<T> implements Consumer {
    public static final InsertLogObserver INSTANCE = new InsertLogObserver<>();

    @Override
    public void accept(Object obj) {
        Log.e("POST", "inserted: " + ((Long) obj));
    }
}

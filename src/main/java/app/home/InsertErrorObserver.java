/*
 * RxJava consumer, shared through INSTANCE, that logs the localized message of an insert failure
 * under the POST tag.
 */
package app.home;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class InsertErrorObserver<T> implements Consumer {
    public static final InsertErrorObserver INSTANCE = new InsertErrorObserver<>();

    @Override
    public void accept(Object obj) {
        // Any value that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        Log.e("POST", "inserted error: " + throwable.getLocalizedMessage());
    }
}

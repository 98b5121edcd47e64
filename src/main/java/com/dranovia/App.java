package com.dranovia;

import android.app.Application;

import com.dranovia.data.db.AppDatabase;

import e.r.v.c_2;
import e.t.i_2;

/**
 * Holds the single process-wide database, built once when the application starts.
 */
public final class App extends Application {

    // Database
    @Override
    public void onCreate() {
        super.onCreate();
        i_2.a builder = c_2.e(this, AppDatabase.class, "com.dranovia");
        builder.i = false;
        builder.j = true;
        builder.h = true;
        // This is the only assignment, so `database` is null until Application.onCreate has run.
        database = (AppDatabase) builder.b();
    }

    public static AppDatabase database;
}

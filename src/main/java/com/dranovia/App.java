/*
 * Opens the app's Room database named com.dranovia once at process start and publishes it through
 * a static field.
 */
package com.dranovia;

import android.app.Application;

import com.dranovia.data.db.AppDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class App extends Application {

    // Database
    @Override
    public void onCreate() {
        super.onCreate();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(this, AppDatabase.class, "com.dranovia");
        builder.fallbackToDestructiveMigration();
        builder.allowMainThreadQueries();
        database = builder.build();
    }

    /**
     * Null until onCreate runs.
     */
    public static AppDatabase database;
}

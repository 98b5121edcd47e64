/*
 * Room database whose single data access object serves posts.
 */
package com.dranovia.data.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract PostDao getPostDao();
}

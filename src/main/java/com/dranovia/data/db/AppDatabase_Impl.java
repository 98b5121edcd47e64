/*
 * Concrete Room database for the posts table. createOpenHelper wires a schema delegate into the
 * SQLite open helper: it creates the table on a fresh file, drops it on destructive migration,
 * checks the live schema against the expected one and starts invalidation tracking on open. The
 * tracker built by createInvalidationTracker watches posts so live queries refresh after writes,
 * and getPostDao lazily creates one shared data access object bound to this database.
 */
package com.dranovia.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile PostDao _postDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 3; the first string passed after it matches the
        // value createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `date` TEXT NOT NULL)");
                // onValidateSchema expects this exact index, so changing it in only one of the two
                // places makes validation fail.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_posts_id` ON `posts` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a3e8f2e4ccbd04cb236b1999cfb3aab')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `posts`");
                // Registered callbacks learn that stored data was wiped so they can react to it.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference must be set before the invalidation tracker starts, and
                // both happen before the registered onOpen callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(3);
                // Arguments are name, SQL type, not-null flag and primary key position; id is key
                // position 1, while text and date are 0.
                _columnsPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPosts.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsPosts.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(1);
                _indicesPosts.add(new TableInfo.Index("index_posts_id", true, Arrays.asList("id")));
                final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
                // Reads the actual columns, foreign keys and indices from the opened file; any
                // difference, such as a missing date column, fails validation and reports both
                // descriptions.
                final TableInfo _existingPosts = TableInfo.read(_db, "posts");
                if (!_infoPosts.equals(_existingPosts)) {
                    return new RoomOpenHelper.ValidationResult(false, "posts(com.dranovia.data.Post).\n"
                            + " Expected:\n" + _infoPosts + "\n"
                            + " Found:\n" + _existingPosts);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5a3e8f2e4ccbd04cb236b1999cfb3aab", "1f1e35703e17ff8ad5dae0bf80b85ad3");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Without a context the helper cannot be built, so this fails early with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Factory _factory = configuration.sqliteOpenHelperFactory;
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only posts is observed; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `posts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full write-ahead log checkpoint flushes the deletion
            // into the main file; VACUUM then shrinks it, but only when no enclosing transaction
            // remains, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PostDao getPostDao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second check inside the lock keeps concurrent first callers from building two
        // instances.
        if (_postDao != null) {
            return _postDao;
        } else {
            synchronized(this) {
                if(_postDao == null) {
                    _postDao = new PostDao_Impl(this);
                }
                return _postDao;
            }
        }
    }
}

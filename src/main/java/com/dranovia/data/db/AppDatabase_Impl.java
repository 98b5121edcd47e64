package com.dranovia.data.db;

import android.content.Context;

import e.t.g_2;
import e.t.i_2;
import e.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile PostDao _postDao;

    @Override
    public e.v.a.c_2 createOpenHelper(e.t.a configuration) {
        final j _openCallback = new j(configuration, new j.a(3) {
            @Override
            public void createAllTables(e.v.a.b _db) {
                e.v.a.g.a _frameworkDb = (e.v.a.g.a) _db;
                _frameworkDb.d.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `date` TEXT NOT NULL)");
                // This duplicates the primary key's uniqueness, but it must stay because
                // onValidateSchema expects `index_posts_id`.
                _frameworkDb.d.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_posts_id` ON `posts` (`id`)");
                _frameworkDb.d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to the open callback below.
                // Change both together whenever the schema changes.
                _frameworkDb.d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a3e8f2e4ccbd04cb236b1999cfb3aab')");
            }

            @Override
            public void dropAllTables(e.v.a.b _db) {
                ((e.v.a.g.a) _db).d.execSQL("DROP TABLE IF EXISTS `posts`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((i_2.b) mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(e.v.a.b _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((i_2.b) mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(e.v.a.b _db) {
                // The open database is stored before the invalidation tracker and callbacks run,
                // so they can use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((i_2.b) mCallbacks.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(e.v.a.b _db) {
                e.t.q.b.a(_db);
            }

            @Override
            public void onPostMigrate(e.v.a.b _db) {
            }

            @Override
            public j.b onValidateSchema(e.v.a.b _db) {
                // The expected schema must match createAllTables exactly: three NOT NULL columns,
                // with `id` as primary key position 1, no foreign keys, and one unique index on
                // `id`.
                final HashMap<String, e.t.q.c_2.a> _columnsPosts = new HashMap<String, e.t.q.c_2.a>(3);
                _columnsPosts.put("id", new e.t.q.c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsPosts.put("text", new e.t.q.c_2.a("text", "TEXT", true, 0, null, 1));
                _columnsPosts.put("date", new e.t.q.c_2.a("date", "TEXT", true, 0, null, 1));
                final HashSet<e.t.q.c_2.b> _foreignKeysPosts = new HashSet<e.t.q.c_2.b>(0);
                final HashSet<e.t.q.c_2.d_2> _indicesPosts = new HashSet<e.t.q.c_2.d_2>(1);
                _indicesPosts.add(new e.t.q.c_2.d_2("index_posts_id", true, Arrays.asList("id")));
                final e.t.q.c_2 _infoPosts = new e.t.q.c_2("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
                final e.t.q.c_2 _existingPosts = e.t.q.c_2.a(_db, "posts");
                // Any difference in columns, keys or indices fails validation, and the result
                // message includes both the expected and the found table descriptions.
                if (!_infoPosts.equals(_existingPosts)) {
                    return new j.b(false, "posts(com.dranovia.data.Post).\n"
                            + " Expected:\n" + _infoPosts + "\n"
                            + " Found:\n" + _existingPosts);
                }
                return new j.b(true, null);
            }
        }, "5a3e8f2e4ccbd04cb236b1999cfb3aab", "1f1e35703e17ff8ad5dae0bf80b85ad3");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected only after the open callback is built, so that construction
        // never depends on it.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e.v.a.g.d_2 _factory = (e.v.a.g.d_2) configuration.a;
        return new e.v.a.g.c_2(_context, _name, _openCallback);
    }

    @Override
    public g_2 createInvalidationTracker() {
        // There are no shadow tables or views; `posts` is the only tracked table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "posts");
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread.
        super.assertNotMainThread();
        final e.v.a.b _db = super.getOpenHelper().b();
        try {
            super.beginTransaction();
            ((e.v.a.g.a) _db).d.execSQL("DELETE FROM `posts`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally, so the checkpoint and vacuum happen even when the DELETE
            // fails.
            super.endTransaction();
            final e.v.a.g.a _frameworkDb = (e.v.a.g.a) _db;
            _frameworkDb.h(new e.v.a.a("PRAGMA wal_checkpoint(FULL)")).close();
            if (!_frameworkDb.d()) {
                // SQLite cannot VACUUM inside a transaction, so this has to come after
                // endTransaction.
                _frameworkDb.d.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PostDao getPostDao() {
        // Double-checked creation: the volatile field lets the unlocked read see only a fully
        // built DAO, and the lock stops two threads from each building one.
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

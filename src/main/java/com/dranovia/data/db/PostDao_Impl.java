/*
 * Room data access object for posts. The constructor builds an insert adapter and a delete adapter
 * that bind a Post's id, text and date into prepared statements, converting the date through
 * DateConverter. getPosts returns live data that reruns its query whenever the posts table is
 * invalidated, insertPost defers its write until the returned Single is subscribed, and deletePost
 * writes immediately on the caller's thread.
 */
package com.dranovia.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PostDao_Impl implements PostDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

    private final EntityDeletionOrUpdateAdapter<Post> __deletionAdapterOfPost;

    @Override
    public LiveData<List<Post>> getPosts() {
        // Dates are stored as fixed-width text with the year first, so descending text order puts
        // the newest post first.
        final String _sql = "SELECT * FROM posts ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final InvalidationTracker _invalidationTracker = __db.getInvalidationTracker();
        final Callable<List<Post>> _callable = new Callable<List<Post>>() {
            @Override
            public List<Post> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Post _item;
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final Date _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        // An unparseable stored date becomes the current time rather than failing
                        // the row.
                        _tmpDate = DateConverter.toDate(_tmp);
                        _item = new Post(_tmpText,_tmpDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The id is set after construction because the Post constructor used here
                        // takes only text and date.
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // The false flag makes the query run outside a transaction.
        return _invalidationTracker.createLiveData(new String[]{"posts"}, false, _callable);
    }

    @Override
    public Single<Long> insertPost(final Post post) {
        final Callable<Long> _callable = new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfPost.insertAndReturnId(post);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        // Nothing is written until the Single is subscribed; it then emits the row id assigned to
        // the post.
        return Single.fromCallable(_callable);
    }

    @Override
    public void deletePost(final Post post) {
        // Runs the delete synchronously on the caller's thread; a post whose id matches no row
        // deletes nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPost.handle(post);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public PostDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite assigns the next id: a new post with
                // id 0 gets a fresh row, while a post carrying id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `posts` (`id`,`text`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Post value) {
                final int _tmp;
                _tmp = value.getId();
                stmt.bindLong(1, _tmp);
                // A null text or date binds NULL, which the NOT NULL columns reject, so the insert
                // fails.
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                final String _tmp_1;
                _tmp_1 = DateConverter.toTimestamp(value.getUpdateAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row; text and date are ignored.
                return "DELETE FROM `posts` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Post value) {
                final int _tmp;
                _tmp = value.getId();
                stmt.bindLong(1, _tmp);
            }
        };
    }
}

/*
 * Passes post inserts, the post list query and deletes straight through to one PostDao, adding no
 * threading, caching or checks of its own.
 */
package com.dranovia.data.repository;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;
import com.dranovia.data.db.PostDao;

import io.reactivex.Single;

import java.util.List;

/**
 * post repository
 */
public final class MainRepository {
    private final PostDao postDao;

    public MainRepository(final PostDao postDao) {
        this.postDao = postDao;
    }

    public final Single<Long> insertPost(final Post post) {
        return this.postDao.insertPost(post);
    }

    public final LiveData<List<Post>> getPosts() {
        return this.postDao.getPosts();
    }

    /**
     * Returns nothing, so callers get no sign of the delete's outcome from here.
     */
    public final void deletePost(final Post post) {
        this.postDao.deletePost(post);
    }
}

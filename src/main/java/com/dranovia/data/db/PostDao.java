/*
 * Post storage: a live list of posts, a deferred insert returning the row id, and a delete.
 */
package com.dranovia.data.db;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;

import io.reactivex.Single;

import java.util.List;

public interface PostDao {

    LiveData<List<Post>> getPosts();

    // Insert
    Single<Long> insertPost(Post post);

    // Delete
    void deletePost(Post post);
}

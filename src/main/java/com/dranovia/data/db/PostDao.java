package com.dranovia.data.db;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;

import f.a.b;

import java.util.List;

public interface PostDao {

    /**
     * The returned LiveData re-runs the query whenever `posts` changes.
     */
    LiveData<List<Post>> getPosts();

    // Insert
    b<Long> insertPost(Post post);

    // Delete
    void deletePost(Post post);
}

/*
 * Each create call wraps the same PostDao in a fresh MainRepository, so every view model gets its
 * own repository over one shared data access object.
 */
package app.viewmodel;

import app.home.HomeViewModel;
import app.post.handlers.PostViewModel;

import com.dranovia.data.db.PostDao;
import com.dranovia.data.repository.MainRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates HomeViewModel and PostViewModel instances backed by a MainRepository over the given PostDao.
 */
public final class PostViewModelFactory implements ViewModelProvider.Factory {
    public final PostDao postDao;

    public PostViewModelFactory(PostDao postDao) {
        super();
        this.postDao = postDao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matching is on the exact class, so subclasses of either model fall through to
        // IllegalArgumentException; the unchecked cast holds because the class was just matched.
        if (Intrinsics.areEqual(modelClass, HomeViewModel.class)) {
            return (T) (new HomeViewModel(new MainRepository(this.postDao)));
        }
        if (Intrinsics.areEqual(modelClass, PostViewModel.class)) {
            return (T) (new PostViewModel(new MainRepository(this.postDao)));
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}

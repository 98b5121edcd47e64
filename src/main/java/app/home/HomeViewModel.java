/*
 * Keeps the home screen's repository, the posts LiveData read from it once at construction, and a
 * CompositeDisposable whose subscriptions are disposed when the view model is cleared.
 */
package app.home;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;
import com.dranovia.data.repository.MainRepository;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final LiveData<List<Post>> posts;
    public final MainRepository repository;

    public HomeViewModel(MainRepository mainRepository) {
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
        // Read once, so every observer of this view model shares the same LiveData object.
        this.posts = mainRepository.getPosts();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Disposes of this instance's own disposables. Other view models are not affected.
     */
    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}

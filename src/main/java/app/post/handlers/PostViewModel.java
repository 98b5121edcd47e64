package app.post.handlers;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;
import com.dranovia.data.repository.MainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PostViewModel extends ViewModel {
    public final MainRepository repository;
    public final MutableLiveData<Boolean> loading;

    public final LiveData<Boolean> isLoading;

    public final CompositeDisposable disposables;

    public PostViewModel(MainRepository mainRepository) {
        super();
        this.repository = mainRepository;
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Starts false, so observers of isLoading see a defined value before any insert.
        liveData.setValue(false);
        this.loading = liveData;
        // The same object as loading, exposed under the LiveData type.
        this.isLoading = this.loading;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Saves the post on the io scheduler and gives it the row's id, so saving it again replaces
     * that row; the result is observed on the main thread. The subscription is not kept in
     * disposables, so clearing this model on leaving the editor does not cancel the save.
     */
    public void insertPost(Post post) {
        this.repository.insertPost(post)
                .doOnSuccess(id -> post.setId(id.intValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertSuccessObserver<>(this), new InsertErrorObserver<>(this));
    }
}

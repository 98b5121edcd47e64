package app.post.handlers;

import androidx.lifecycle.LiveData;

import com.dranovia.data.repository.MainRepository;

import e.p.p;
import e.p.w;

public final class PostViewModel extends w {
    public final MainRepository repository;
    public final p<Boolean> loading;

    public final LiveData<Boolean> isLoading;

    public final f.a.e.a disposables;

    public PostViewModel(MainRepository mainRepository) {
        super();
        this.repository = mainRepository;
        p<Boolean> liveData = new p<>();
        // Starts false, so observers of isLoading see a defined value before any insert.
        liveData.i(false);
        this.loading = liveData;
        // The same object as loading, exposed under the LiveData type.
        this.isLoading = this.loading;
        this.disposables = new f.a.e.a();
    }

    @Override
    public void a() {
        this.disposables.d();
    }
}

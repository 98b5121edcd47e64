package app.home;

import androidx.lifecycle.LiveData;

import com.dranovia.data.Post;
import com.dranovia.data.repository.MainRepository;

import e.p.w;

import f.a.e.a;

import h.h.b.c_2;

import java.util.List;

public final class HomeViewModel extends w {
    public final a disposables;
    public final LiveData<List<Post>> posts;
    public final MainRepository repository;

    public HomeViewModel(MainRepository mainRepository) {
        c_2.e(mainRepository, "mainRepository");
        this.repository = mainRepository;
        // The posts LiveData is taken once, at construction, and kept for this view model's life.
        this.posts = mainRepository.getPosts();
        this.disposables = new a();
    }

    /**
     * Calls d() on this instance's own disposables. Other view models are not affected.
     */
    @Override
    public void a() {
        this.disposables.d();
    }
}

/*
 * Shows the stored posts in a list with native ads mixed in, links the toolbar to the host
 * activity's navigation drawer, and saves any text waiting in the "text" preferences file as a new
 * post. onCreateView builds a HomeViewModel over the app database's PostDao. onViewCreated then
 * uses that view model for the first list contents, the LiveData observation and the insert, so
 * onCreateView must run first. Views are found through findCachedView, whose map is emptied in
 * onDestroyView. The floating button opens the post screen with no post selected.
 */
package com.dranovia.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;
import app.home.InsertErrorObserver;
import app.home.InsertLogObserver;
import app.home.NavigateToPostLambda;
import app.home.PostsObserver;
import app.home.ShowPostMenuLambda;
import app.home.adapter.PostAdapter;
import app.viewmodel.PostViewModelFactory;

import com.google.rvadapter.AdmobNativeAdAdapter;
import com.dranovia.App;
import com.dranovia.DashboardActivity;
import com.dranovia.R;
import com.dranovia.data.Post;
import com.dranovia.data.db.AppDatabase;
import com.dranovia.data.db.PostDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * home screen with post list
 */
public final class HomeFragment extends Fragment {
    /**
     * Maps boxed view ids to the views found by findCachedView; it is created on first use and
     * should only hold views of the current view hierarchy.
     */
    public HashMap viewCache;

    /**
     * Set in onCreateView; onViewCreated reads its posts, disposables and repository, so it must
     * not be null by then.
     */
    public HomeViewModel homeViewModel;
    public PostAdapter adapter;
    public AdmobNativeAdAdapter admobNativeAdAdapter;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle bundle
    ) {
        // App.database must be set before this fragment creates its view. The factory hands its PostDao
        // to a HomeViewModel scoped to this fragment.
        final AppDatabase appDatabase = App.database;
        final PostDao postDao = appDatabase.getPostDao();
        final PostViewModelFactory viewModelFactory = new PostViewModelFactory(postDao);
        // Because the provider is scoped to this fragment, a recreated view of the same fragment
        // gets the same HomeViewModel, along with its posts and disposables.
        this.homeViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HomeViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; entries left here would hand back
        // views from the destroyed hierarchy after the view is recreated.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * sets up toolbar, drawer, post list and ads, then stores pending text as a new post
     * @param view root view fragment
     * @param bundle saved state
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        final View fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final NavController navController = NavHostFragment.findNavController(
                        HomeFragment.this
                );
                // navigation arguments with no post selected
                final HashMap paramMap = new HashMap();
                paramMap.put("post", null);
                final Bundle navArgs = new Bundle();
                if (paramMap.containsKey("post")) {
                    final Post post = (Post) paramMap.get("post");
                    // The post is always null here, so this condition is false whatever Post
                    // implements and the else branch stores null as a Parcelable under "post"; the
                    // Serializable path and the exception are only reached for a non-null post.
                    if (!Parcelable.class.isAssignableFrom(Post.class) && post != null) {
                        if (!Serializable.class.isAssignableFrom(Post.class)) {
                            throw new UnsupportedOperationException(Post.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                        navArgs.putSerializable("post", (Serializable) Serializable.class.cast(post));
                    } else {
                        navArgs.putParcelable("post", (Parcelable) Parcelable.class.cast(post));
                    }
                }
                // No NavOptions are passed, so the action's own options from the navigation graph
                // apply.
                navController.navigate(R.id.action_nav_home_to_nav_post, navArgs, null);
            }
        });

        // The cast throws ClassCastException if the host is any other activity; a null activity
        // passes the cast and skips the toolbar setup.
        final AppCompatActivity dashboardActivity = (DashboardActivity) getActivity();
        if (dashboardActivity != null) {
            final Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
            dashboardActivity.getDelegate().setSupportActionBar(toolbar);
        }

        DrawerLayout drawerLayout = null;
        if (dashboardActivity != null) {
            drawerLayout = dashboardActivity
                    .findViewById(R.id.drawer_layout);
        }

        // Served from the cache when the block above already looked up the toolbar, so
        // findViewById is not run again.
        final Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                dashboardActivity,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        if (drawerLayout != null) {
            drawerLayout.setDrawerListener(toggle);
        }
        // Aligns the toggle's indicator with the drawer's current open or closed state; it runs
        // after the listener is attached.
        toggle.syncState();
        
        // getValue is null if the LiveData has not emitted yet, in which case the adapter starts
        // from an empty list.
        List<Post> data = this.homeViewModel.posts.getValue();
        if (data == null) {
            data = CollectionsKt.emptyList();
        }
        this.adapter = new PostAdapter(data);
        this.adapter.itemClickListener = new NavigateToPostLambda(this);
        this.adapter.menuClickListener = new ShowPostMenuLambda(this);

        final AdmobNativeAdAdapter.Param param =
                new AdmobNativeAdAdapter.Param();
        param.admobNativeId = "ca-app-pub-0000000000000000/0000000000";
        param.adapter = this.adapter;
        // The literal always lowercases to "small", so layout is always 0.
        if ("small".toLowerCase().equals("small")) {
            param.layout = 0;
        } else if ("small".toLowerCase().equals("medium")) {
            param.layout = 1;
        } else {
            param.layout = 2;
        }
        param.adItemInterval = 4;
        param.itemContainerLayoutRes = R.layout.item_admob_native_ad_outline;
        param.itemContainerId = R.id.ad_container;
        param.forceReloadAdOnBind = true;
        // This replaces the 4 set above, so adItemInterval ends as 3.
        param.adItemInterval = 3;
        this.admobNativeAdAdapter =
                new AdmobNativeAdAdapter(
                        param
                );
        final RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.postRecycler);
        // The RecyclerView is given admobNativeAdAdapter, which was built with the post adapter as
        // param.adapter, not the PostAdapter itself.
        recyclerView.setAdapter(this.admobNativeAdAdapter);
        // Vertical and not reversed, so the first post appears at the top.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                );
        recyclerView.setLayoutManager(layoutManager);

        final LiveData<List<Post>> posts = this.homeViewModel.posts;
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Using the view lifecycle owner stops delivery when the view is destroyed and avoids
        // stacking a second observer when the view is recreated.
        posts.observe(viewLifecycleOwner, new PostsObserver<List<Post>>(this));
        
        // pending text left in preferences is saved as a new post and then removed
        final SharedPreferences preferences = requireContext()
                .getSharedPreferences("text", Context.MODE_PRIVATE);
        // A missing or empty "text" value means nothing is pending and no post is inserted.
        String pendingText = preferences.getString("text", "");
        final boolean isEmpty = pendingText == null
                || pendingText.length() == 0;
        if (!isEmpty) {
            final HomeViewModel viewModel = this.homeViewModel;
            final Context context = requireContext();
            // The value is read a second time; a null here becomes an empty string before the Post
            // is built.
            String text = context
                    .getSharedPreferences("text", Context.MODE_PRIVATE).getString("text", "");
            if (text == null) {
                text = "";
            }
            // The post is stamped with the time this view was created, not the time the text was
            // stored.
            final Date date = new Date();
            final Post post = new Post(text, date);
            final CompositeDisposable disposables = viewModel.disposables;
            // The insert runs on the IO scheduler, and its result or error is delivered on the
            // main thread to InsertLogObserver or InsertErrorObserver.
            final Single<Long> insert =
                    viewModel.repository.insertPost(
                            post
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

            final InsertLogObserver onNext = InsertLogObserver.INSTANCE;
            final InsertErrorObserver onError = InsertErrorObserver.INSTANCE;

            // The subscription is held by the view model's CompositeDisposable, so its lifetime
            // follows that container rather than this view.
            disposables.add(insert.subscribe(onNext, onError));
            
            SharedPreferences.Editor editor = requireContext()
                    .getSharedPreferences("text", Context.MODE_PRIVATE)
                    .edit();
            // The key is removed right after subscribing, without waiting for the insert result.
            // The in-memory value is gone at once while apply writes to disk later, so a later
            // onViewCreated reads an empty string and inserts nothing more.
            editor.remove("text");
            editor.apply();
        }
    }

    /**
     * cache search by view id in layout
     * @param id id of view for search in view's hierarchy
     * @return view by id if it's found otherwise null
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null entry counts as a miss, whether the id was never looked up or was not in the
        // layout, so findViewById runs again and its result, even null, is stored.
        if (view == null) {
            View view2 = getView();
            // getView is null before onCreateView returns and after the view is destroyed; nothing
            // is cached then and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}

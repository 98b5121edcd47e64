package app.home;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;

import h.h.b.c_2;

/**
 * Deletes one post through the repository, logs an analytics event, then closes the dialog.
 */
public final class DeletePostListener implements DialogInterface.OnClickListener {
    public final Post post;
    public final HomeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeViewModel viewModel = this.fragment.homeViewModel;
        if (viewModel != null) {
            Post post = this.post;
            c_2.e(post, "post");
            viewModel.repository.deletePost(post);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.fragment.requireContext());
            c_2.d(instance, "FirebaseAnalytics.getInstance(requireContext())");
            Bundle bundle = new Bundle();
            bundle.putString("delete_text", "delete_text");
            instance.logEvent("delete_text", bundle);
            dialogInterface.dismiss();
            return;
        }
        c_2.i("homeViewModel");
        throw null;
    }

    public DeletePostListener(HomeFragment homeFragment, Post post) {
        this.fragment = homeFragment;
        this.post = post;
    }
}

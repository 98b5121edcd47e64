/*
 * Handles a dialog button click by having the home fragment's view model repository delete the
 * bound post, then logging a "delete_text" analytics event and dismissing the dialog. The
 * fragment's view model must be set first; otherwise a Kotlin uninitialized-property exception is
 * thrown and nothing is deleted or logged.
 */
package app.home;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePostListener implements DialogInterface.OnClickListener {
    public final Post post;
    public final HomeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeViewModel viewModel = this.fragment.homeViewModel;
        if (viewModel != null) {
            Post post = this.post;
            Intrinsics.checkNotNullParameter(post, "post");
            viewModel.repository.deletePost(post);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.fragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(requireContext())");
            Bundle bundle = new Bundle();
            bundle.putString("delete_text", "delete_text");
            instance.logEvent("delete_text", bundle);
            dialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
        throw null;
    }

    public DeletePostListener(HomeFragment homeFragment, Post post) {
        this.fragment = homeFragment;
        this.post = post;
    }
}

/*
 * LiveData observer for the home fragment's posts. Each change toggles the empty view, gives the
 * new list to the fragment's PostAdapter with an ad interval of 3, refreshes it, and logs the
 * native ad adapter's item count. Both adapters must already be set on the fragment; if either is
 * missing, a Kotlin uninitialized-property exception is thrown after the empty view has been
 * updated.
 */
package app.home;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.home.adapter.PostAdapter;

import com.dranovia.R;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;
import com.google.rvadapter.AdmobNativeAdAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostsObserver<T> implements Observer {
    public final HomeFragment fragment;

    public PostsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<Post> list = (List) obj;
        LinearLayoutCompat emptyView = (LinearLayoutCompat) this.fragment.findCachedView(R.id.emptyView);
        Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
        // The empty view shows only for an empty list. It is set before the adapter checks and
        // stays set even if they throw.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        PostAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "posts");
            AdmobNativeAdAdapter nativeAdAdapter = this.fragment.admobNativeAdAdapter;
            if (nativeAdAdapter != null) {
                nativeAdAdapter.getItemCount();
                Intrinsics.checkNotNullParameter(list, "list");
                // The adapter keeps this list object itself, not a copy.
                adapter.posts = list;
                // The adapter's click handler divides positions by adInterval + 1 to find how many
                // ad rows come before a post.
                adapter.adInterval = 3;
                // Rows are rebound from the new list, since the adapter reads posts directly.
                adapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                sb.append("Count: ");
                AdmobNativeAdAdapter nativeAdAdapter2 = this.fragment.admobNativeAdAdapter;
                if (nativeAdAdapter2 != null) {
                    sb.append(nativeAdAdapter2.getItemCount());
                    Log.e("TAG", sb.toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("admobNativeAdAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("admobNativeAdAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}

/*
 * Kotlin one-argument function that takes a Post, stores it in a Bundle under "post" and navigates
 * from the home destination to the post destination with the fragment's NavController, returning
 * Unit. The Post goes in as a Parcelable if its class implements Parcelable, else as a
 * Serializable; a class that is neither throws UnsupportedOperationException before any navigation
 * happens.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dranovia.R;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class NavigateToPostLambda extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Post post = (Post) obj;
        Intrinsics.checkNotNullParameter(post, "it");
        NavController navController = NavHostFragment.findNavController(this.fragment);
        HashMap hashMap = new HashMap();
        hashMap.put("post", post);
        Bundle bundle = new Bundle();
        // Always true here, since the key was put just above.
        if (hashMap.containsKey("post")) {
            Post post2 = (Post) hashMap.get("post");
            if (Parcelable.class.isAssignableFrom(Post.class) || post2 == null) {
                bundle.putParcelable("post", (Parcelable) Parcelable.class.cast(post2));
            } else if (Serializable.class.isAssignableFrom(Post.class)) {
                bundle.putSerializable("post", (Serializable) Serializable.class.cast(post2));
            } else {
                throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Null navigation options, so the action's own options apply.
        navController.navigate(R.id.action_nav_home_to_nav_post, bundle, null);
        return Unit.INSTANCE;
    }

    public NavigateToPostLambda(HomeFragment homeFragment) {
        // 1 is the arity passed to Kotlin's Lambda base class.
        super(1);
        this.fragment = homeFragment;
    }
}

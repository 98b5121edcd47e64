/*
 * Kotlin two-argument function given a post and the view that was tapped: it builds a PopupMenu
 * anchored to that view, fills it from the post item menu, sends item clicks to a
 * HomePostMenuListener for the fragment and post, and shows it, returning Unit.
 */
package app.home;

import android.view.View;

import com.dranovia.R;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;

import androidx.appcompat.widget.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPostMenuLambda extends Lambda implements Function2 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Post post = (Post) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(view, "view");
        HomeFragment homeFragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(homeFragment.requireContext(), view);
        // A new listener per popup, so the chosen action applies to this post.
        popupMenu.setOnMenuItemClickListener(new HomePostMenuListener(homeFragment, post));
        popupMenu.getMenuInflater().inflate(R.menu.post_item_menu, popupMenu.getMenu());
        popupMenu.show();
        return Unit.INSTANCE;
    }

    public ShowPostMenuLambda(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }
}

package app.home;

import android.view.View;

import com.dranovia.R;
import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;

import e.b.h.j0;

import h.h.a.b;
import h.h.b.c_2;

public final class ShowPostMenuLambda extends h.h.b.d_2 implements b<Post, View, h.d_2> {
    public final HomeFragment fragment;

    @Override
    public Object a(Object obj, Object obj2) {
        Post post = (Post) obj;
        View view = (View) obj2;
        c_2.e(post, "post");
        c_2.e(view, "view");
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.defaultPosition;
        // The menu is anchored to the tapped view. Item clicks go to a listener bound to this
        // post.
        j0 popupMenu = new j0(homeFragment.i0(), view);
        popupMenu.e = new PostMenuItemClickListener(homeFragment, post);
        new e.b.g.f_2(popupMenu.a).inflate(R.menu.post_item_menu, popupMenu.b);
        if (popupMenu.d.f()) {
            return h.d_2.a;
        }
        // Any false result from popupMenu.d.f() ends here, with the message naming a missing
        // anchor.
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }

    public ShowPostMenuLambda(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }
}

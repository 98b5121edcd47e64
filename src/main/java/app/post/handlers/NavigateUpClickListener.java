/*
 * Click handler that moves the hosting fragment's navigation one step up; the fragment must sit
 * inside a navigation host, or finding the controller fails.
 */
package app.post.handlers;

import android.view.View;

import com.dranovia.ui.post.PostFragment;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final PostFragment fragment;

    /**
     * Navigate up
     */
    public NavigateUpClickListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}

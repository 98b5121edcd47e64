/*
 * Builds the about screen: it links the toolbar to the host activity's drawer, shows a fixed
 * version string and gives each of four cards an ActionListener whose index picks its action.
 * Views are found through findCachedView, which keeps each lookup for the current view and is
 * emptied when that view is destroyed.
 */
package com.dranovia.ui.info;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.gallery.GalleryViewModel;

import com.dranovia.DashboardActivity;
import com.dranovia.R;

import java.util.HashMap;

/**
 * information/about screen
 */
public final class InfoFragment extends Fragment {
    /**
     * Maps boxed view ids to views of the current hierarchy; it stays null until the first
     * findCachedView call.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final GalleryViewModel infoViewModel = new ViewModelProvider(this)
                .get(GalleryViewModel.class);
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; entries left here would point into
        // the destroyed hierarchy once the view is recreated.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * callback after the view has been created
     * @param view root view
     * @param savedInstanceState saved state
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The cast throws ClassCastException for any other host activity; a null activity skips
        // the toolbar setup.
        final AppCompatActivity dashboardActivity = (DashboardActivity) getActivity();
        if (dashboardActivity != null) {
            final Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
            dashboardActivity.getDelegate().setSupportActionBar(toolbar);
        }

        DrawerLayout mDrawerLayout = null;
        if (dashboardActivity != null) {
            mDrawerLayout = dashboardActivity
                    .findViewById(R.id.drawer_layout);
        }

        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                dashboardActivity,
                mDrawerLayout,
                (Toolbar) findCachedView(R.id.toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        // Only a drawer that was found gets the toggle as its listener, so drawer slides and state
        // changes update the indicator.
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerListener(drawerToggle);
        }
        drawerToggle.syncState();
        // The cast requires appVersion to be an AppCompatTextView in the layout; the version shown
        // is fixed text, not read from the installed package.
        final TextView textView = (AppCompatTextView) findCachedView(R.id.appVersion);

        textView.setText("ver. 1.0.9");

        final CardView shareCardView = (CardView) findCachedView(R.id.shareCard);
        // The indices must match ActionListener.onClick: 0 shares, 1 opens the app's store page, 2
        // opens a profile page and 3 opens the developer's store page.
        shareCardView.setOnClickListener(new ActionListener(0, this));
        final CardView rateCardView = (CardView) findCachedView(R.id.rateCard);
        rateCardView.setOnClickListener(new ActionListener(1, this));
        final CardView developCardView = (CardView) findCachedView(R.id.developCard);
        developCardView.setOnClickListener(new ActionListener(2, this));
        final CardView ourCardView = (CardView) findCachedView(R.id.ourCard);
        ourCardView.setOnClickListener(new ActionListener(
                3,
                this
        ));
    }

    /**
     * Returns the view with this id from the current hierarchy, searching once and reusing the
     * result. It returns null while there is no view, and an id missing from the layout is
     * searched again on each call because null entries count as misses.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}

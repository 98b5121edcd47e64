/*
 * Click handler that opens the Instagram page, preferring the app and falling back to any viewer
 * of the web address, then logs an analytics event for the tap.
 */
package app.post.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranovia.ui.post.PostFragment;

public final class OpenInstagramListener implements View.OnClickListener {

    public final PostFragment fragment;

    /**
     * On click listener for open instagram page
     */
    public OpenInstagramListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Fragment Context
        Context context = fragment.requireContext();

        // Open Instagram helper
        Uri uri = Uri.parse("http://instagram.com/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        // With the package set, startActivity throws when that app is absent; the retry without a
        // package lets the system choose a handler, and if none exists its exception escapes and
        // no event is logged.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")));
        }

        // Firebase Tracker
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle paramMap = new Bundle();
        paramMap.putString("open_instagram", "open_instagram");
        analytics.logEvent("open_instagram", paramMap);
    }
}

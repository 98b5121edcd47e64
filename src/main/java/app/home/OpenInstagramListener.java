/*
 * Click listener that opens the Instagram address, preferring the Instagram app and falling back
 * to any app that can view it, then logs an "open_instagram" analytics event. The fragment must be
 * attached, since requireContext throws otherwise.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranovia.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenInstagramListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = Uri.parse("http://instagram.com/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the package set, startActivity throws ActivityNotFoundException when that app is
        // missing, which triggers the fallback below.
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // No package here, so the system picks any viewer; if none exists this call throws and
            // the event is not logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")));
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        Bundle bundle = new Bundle();
        bundle.putString("open_instagram", "open_instagram");
        instance.logEvent("open_instagram", bundle);
    }

    public OpenInstagramListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}

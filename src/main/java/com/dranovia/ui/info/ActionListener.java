/*
 * Handles clicks on the four InfoFragment cards, with the index given at construction picking the
 * action. Index 0 shares a plain-text message through ACTION_SEND. Index 1 opens the app's store
 * page, and index 3 opens the developer's store page. Index 2 opens a profile page, first in one
 * specific app package and then, if that app is missing, in any handler. Cases 1 to 3 each log an
 * analytics event after starting the activity; case 0 logs none.
 */
package com.dranovia.ui.info;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

/**
 * listener for info fragment
 */
public final class ActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; InfoFragment passes 0 to 3.
     */
    public final int index;
    /**
     * Every branch casts this to InfoFragment, so any other type throws ClassCastException on
     * click.
     */
    public final Object obj;

    @Override
    public final void onClick(final View view) {
        switch (index) {
            case 0:
                final InfoFragment infoFragment = (InfoFragment) obj;
                // Throws here, before the intent is built, if no fragment was given.
                Objects.requireNonNull(infoFragment);
                
                final Intent intent =
                        new Intent();
                // ACTION_SEND with type text/plain lets the system offer any app that takes shared
                // plain text; no chooser is forced.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey check out app at: https://play.google.com/store/apps/details?id=com.dranovia"
                );
                intent.setType("text/plain");
                infoFragment.startActivity(intent);
                return;
            case 1: {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                final Context rateContext = ((InfoFragment) obj)
                        .requireContext();
                final Uri rateUri = Uri.parse("https://play.google.com/store/apps/details?id=com.dranovia");
                // Unlike case 2, no ActivityNotFoundException is caught here, and the event below
                // is only logged if startActivity returns.
                rateContext.startActivity(new Intent(Intent.ACTION_VIEW, rateUri));
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(rateContext);
                final Bundle bundle = new Bundle();
                final String key = "rate_app";
                // The event name is also the only parameter key and its value.
                bundle.putString(key, key);
                analytics.logEvent(key, bundle);
                return;
            }
            case 2: {
                final Context context = ((InfoFragment) obj)
                        .requireContext();
                final Uri uri = Uri.parse("http://instagram.com/sample.developer");
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the intent to that one app; if it is not installed,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // address with no package set.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    context.startActivity(instagramIntent);
                } catch (final ActivityNotFoundException e) {
                    context.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/sample.developer")
                            )
                    );
                }
                // The event is logged whichever of the two activities started.
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                final Bundle bundle = new Bundle();
                final String key = "open_my_instagram";
                bundle.putString(key, key);
                analytics.logEvent(key, bundle);
                return;
            }
            case 3:
                final Context context = (
                        (InfoFragment) obj
                ).requireContext();

                final Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                final Bundle params = new Bundle();
                // Same shape as the other events: the name, key and value are all the same string.
                params.putString("our_app", "our_app");
                analytics.logEvent("our_app", params);
                return;
            default:
                throw null;
        }
    }

    public ActionListener(final int index, final Object obj) {
        this.index = index;
        this.obj = obj;
    }
}

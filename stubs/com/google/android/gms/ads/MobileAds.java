/*
 * Calls the listener at once on the calling thread with an empty status. Mobile Ads instead sets
 * up its SDK first and reports the adapter states later.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Mobile Ads, which no registry here serves: the ad service is not rebuilt, so
 * initialising does no work and reports its status to the listener at once.
 */
public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}

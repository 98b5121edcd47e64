package com.google.android.gms.ads;

import android.content.Context;

import c.c.c.b.a.w.b;
import c.c.c.b.a.w.c_2;

/**
 * Stand-in for Mobile Ads, which no registry here serves: the ad service is not rebuilt, so
 * initialising does no work and reports its status to the listener at once.
 */
public final class MobileAds {

    public static void initialize(Context context, c_2 listener) {
        listener.a(new b());
    }
}

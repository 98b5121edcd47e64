/*
 * A plain grey view; unlike the Mobile Ads banner, it never fetches or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Mobile Ads' banner view: the ad service is not rebuilt, so the view stays a plain
 * grey placeholder and loading an ad shows nothing more.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Loading does nothing here, while the Mobile Ads view requests and displays a banner.
     */
    public void loadAd(AdRequest request) {
    }
}

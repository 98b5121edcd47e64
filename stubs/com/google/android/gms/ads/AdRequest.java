/*
 * Builds a request that holds nothing, unlike Mobile Ads, whose builder collects targeting and
 * extras.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Mobile Ads' ad request: it carries nothing, as no ad service is rebuilt.
 */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

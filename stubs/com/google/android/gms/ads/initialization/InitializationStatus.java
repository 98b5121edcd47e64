package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Mobile Ads' initialisation status; it holds nothing.
 */
public class InitializationStatus {
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which is not served here: the events the apps
 * handle, each doing nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

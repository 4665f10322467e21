package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads interstitial, which is not served here: only the members the
 * apps call, and no network. An ad loads at once, reported to the listener on the main looper;
 * showing it logs that it is shown and reports it closed.
 */
public class InterstitialAd {
    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainLooper.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial ad shown: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}

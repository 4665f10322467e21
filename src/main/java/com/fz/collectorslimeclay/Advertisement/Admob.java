package com.fz.collectorslimeclay.Advertisement;

import android.content.Context;

import com.fz.collectorslimeclay.Device.GeneralVariable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial on at most every fifth call to Show, and only if an ad has finished
 * loading.
 */
public class Admob {

    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded=false;
    public static int threshold=0;

    public static void init(Context _context){
        // "X" means no ad unit id has been fetched yet, so nothing is created or loaded.
        if(!GeneralVariable.admobID.equals("X")){
            threshold=0;
            mInterstitialAd = new InterstitialAd(_context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
                }

                @Override
                public void onAdClosed() {
                    // Load the next ad after each close and after each failed load, so one is
                    // usually ready.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

            });
        }

    }

    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")){
            // Calls 1 to 4 raise threshold to 4. Each later call shows the ad if adLoaded says one
            // loaded, then resets both. Otherwise threshold stays at 4 and the next call tries
            // again.
            if(threshold>=4){
                if(adLoaded){
                    mInterstitialAd.show();
                    threshold=0;
                    adLoaded=false;
                }
            }
            else
                threshold++;

        }
    }
}

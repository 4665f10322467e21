/*
 * Shows interstitial ads only every so often, using static state that init's listener callbacks
 * and Show share. When the ad ID is not "X", init builds one interstitial, starts loading it, and
 * reloads it after each close or failed load. Show counts calls and displays the ad only once
 * enough calls have passed and a load has finished. Show uses mInterstitialAd whenever the ID is
 * not "X", so init must have built it first.
 */
package com.fz.funnybubbleslime.Advertisement;

import android.content.Context;

import com.fz.funnybubbleslime.Device.GeneralVariable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded = false;
    public static int threshold = 0;

    public static void init(Context context) {
        if(!GeneralVariable.admobID.equals("X")){
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

    }

    public static void Show(){

        if(!GeneralVariable.admobID.equals("X")){
            // Calls one to four only raise the counter from 0 to 4. From the fifth call on, it
            // stays at 4 until adLoaded is true, so the ad shows on the first call after a load
            // finishes.
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    // Clearing the flag makes the next display wait for onAdLoaded of the reload
                    // that onAdClosed starts.
                    adLoaded = false;
                }
            } else {
                threshold++;
            }
        }



    }

}

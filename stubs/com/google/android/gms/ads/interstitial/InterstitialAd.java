// Stand-in for the ads SDK's interstitial ad (an ad service, not rebuilt here): a load answers on
// the main thread with a new ad; showing it does nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    /**
     * Shows nothing; the SDK displays the ad full screen.
     */
    public void show(Activity activity) {
    }
}

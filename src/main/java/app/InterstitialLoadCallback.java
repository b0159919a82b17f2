/*
 * Writes the outcome of an interstitial load into the start screen's interstitialAd field, which
 * StartClickListener action 3 reads when the start button is tapped.
 */
package app;

import gardavan.song.hussainaljassmi.startActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial on the start screen; a failed load leaves none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final startActivity activity;

    public InterstitialLoadCallback(startActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared on failure so the null check in action 3 skips the show step while the player
        // still opens.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
    }
}

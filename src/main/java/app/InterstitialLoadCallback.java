package app;

import gardavan.song.hussainaljassmi.startActivity;

import errors.LoadError;
import h2.a_2;
import loading.LoadCallback;

/**
 * Keeps the loaded interstitial on the start screen; a failed load leaves none.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final startActivity activity;

    public InterstitialLoadCallback(startActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        this.activity.interstitialAd = (a_2) loadedAd;
    }
}

/*
 * Stores each newly loaded app-open ad on the manager that will show it.
 */
package app.player;

import gardavan.song.hussainaljassmi.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * A failed load changes nothing, so any ad stored earlier stays in place.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        appOpenManager.appOpenAd = ad;
        // The load moment is stored as epoch milliseconds.
        appOpenManager.loadTime = new Date().getTime();
    }
}

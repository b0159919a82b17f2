package app.player;

import gardavan.song.hussainaljassmi.AppOpenManager;

import com.google.android.gms.internal.ads.qa;

import errors.LoadError;
import loading.LoadCallback;

import java.util.Date;

/**
 * Stores each successfully loaded app-open ad on the manager; a failed load leaves the previous ad
 * untouched.
 */
public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        qa ad = (qa) loadedAd;
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.appOpenAd = ad;
        // Load time in epoch milliseconds, kept beside the ad.
        appOpenManager.loadTime = new Date().getTime();
    }
}

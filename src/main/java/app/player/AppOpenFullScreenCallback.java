/*
 * Keeps the app-open ad state in the shared AppOpenManager in step with full-screen events. While
 * an ad shows, the static isShowingAd flag is true.
 */
package app.player;

import gardavan.song.hussainaljassmi.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // On dismissal the used ad is cleared and the flag dropped before the next ad is fetched.
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }

    @Override
    public void onAdShowedFullScreenContent() {

        AppOpenManager.isShowingAd = true;
    }
}

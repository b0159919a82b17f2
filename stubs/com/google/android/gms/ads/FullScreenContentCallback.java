// Stand-in for the ads SDK's full-screen ad callback (an ad service, not rebuilt here).
package com.google.android.gms.ads;

/**
 * These methods are abstract here; in the SDK they do nothing by default.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}

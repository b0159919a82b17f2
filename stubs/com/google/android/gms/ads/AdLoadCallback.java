// Stand-in for the ads SDK's ad load callback (an ad service, not rebuilt here).
package com.google.android.gms.ads;

/**
 * Both methods are abstract here, so subclasses must override both; in the SDK they do nothing by
 * default.
 */
public abstract class AdLoadCallback<AdT> {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(AdT ad);
}

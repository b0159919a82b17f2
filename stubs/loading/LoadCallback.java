// Stand-in for the ads SDK's ad load callback (an ad service, not rebuilt here).
package loading;

import errors.LoadError;

public abstract class LoadCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object loadedAd);
}

// Stand-in for the ads SDK's full-screen ad callback (an ad service, not rebuilt here).
package fullscreen;

public abstract class FullScreenCallback {
    public abstract void onDismissed();

    public abstract void onShowFailed();

    public abstract void onShown();
}

/*
 * Registers itself for activity lifecycle events when it is constructed and starts an ad load at
 * once, with AppOpenLoadCallback receiving the result. Each activity start then either shows the
 * held ad or, when none is held yet, requests one. The ad unit id comes from the application's
 * string resources.
 */
package gardavan.song.hussainaljassmi;

import app.player.AppOpenFullScreenCallback;
import app.player.AppOpenLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Fetches an app-open ad at start and shows it when one of the app's activities starts; the
 * full-screen callback fetches the next one after it is dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every manager; an activity start while it is true shows nothing.
     */
    public static boolean isShowingAd = false;
    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public long loadTime;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public final void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.app_open_id),
                new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With no ad held, this start shows nothing and only begins a load for a later start.
        if (appOpenAd == null) {
            fetchAd();
        } else if (!isShowingAd) {
            // The callback is attached just before each show, so the dismissal is reported back to
            // this manager.
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

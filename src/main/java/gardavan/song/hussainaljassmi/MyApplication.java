/*
 * Starts the Mobile Ads SDK when the process starts, then constructs an AppOpenManager with this
 * application.
 */
package gardavan.song.hussainaljassmi;

import app.player.PlaceholderCallback;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new PlaceholderCallback(0));
        new AppOpenManager(this);


    }

}

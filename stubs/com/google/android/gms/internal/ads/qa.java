// Stand-in for the ads SDK's app-open ad (an ad service, not rebuilt here): a load answers on the
// main thread with a new ad, and showing one reports onShown, then onDismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fullscreen.FullScreenCallback;
import loading.LoadCallback;
import x1.f_2;

public class qa {
    private FullScreenCallback callback;

    public static void a(Context context, String adUnitId, f_2 request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new qa()));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onShown();
        callback.onDismissed();
    }
}

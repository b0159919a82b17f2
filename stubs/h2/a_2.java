// Stand-in for the ads SDK's interstitial ad (an ad service, not rebuilt here): a load answers on
// the main thread with a new ad; showing it does nothing.
package h2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import loading.LoadCallback;
import x1.f_2;

public class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new a_2()));
    }

    public void show(Activity activity) {
    }
}

// Stand-in for the store's update check (a server not had here): it compares this app's installed
// versionCode with the given one and, when the installed one is lower, runs the listener on the
// main thread.
package update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UpdateChecker {
    private final Context context;
    private final int versionCode;
    private final Runnable listener;

    public UpdateChecker(Context context, boolean unused, int versionCode, String message, Runnable listener) {
        this.context = context;
        this.versionCode = versionCode;
        this.listener = listener;
    }

    public void execute() {
        try {
            if (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode < versionCode) {
                new Handler(Looper.getMainLooper()).post(listener);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Dispatches a start-screen tap by an integer action. Action 0 leaves for the home screen and ends
 * the process, 1 opens the store listing, and 3 shows any loaded interstitial and then calls
 * music. Action 4 opens the Facebook page in its app or browser, while 2 and the default case
 * delegate to the activity. DialogClickListener and UpdateInfo build instances and call onClick
 * directly.
 */
package app;

import gardavan.song.hussainaljassmi.startActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

/**
 * One listener class serves every start screen button, chosen by action.
 */
public final class StartClickListener implements View.OnClickListener {
    public final int action;
    public final startActivity activity;
    public StartClickListener(startActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Sends the user to the home screen before the process is ended.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.moveTaskToBack(true);
                // The process kill and System.exit both come after the home intent, so the home
                // screen is requested before the app goes away.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            }
            case 1:
                // The store URI is the package name appended to a details query; view is never
                // read here, so UpdateInfo can pass null.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                return;
            case 2:
                activity.minimizeApp(view);
                return;
            case 3:
                // The field is null when loading failed or has not finished; music runs either
                // way, so the player still opens.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                activity.music(view);
                return;
            case 4:
                try {
                    // Throws when the Facebook app is not installed.
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/1234567890")));
                } catch (PackageManager.NameNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.facebook.com/SamplePage")));
                }
                return;
            // Every action above 4 or below 0 reaches the privacy handler.
            default:
                activity.onPrivacyTap(view);
        }
    }
}

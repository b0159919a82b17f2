/*
 * Handles taps on dialog buttons. The action number given at construction picks the effect: 0
 * opens the startActivity screen, 1 leaves the app, 2 opens a social page, 3 minimizes, and any
 * other value opens this app's store listing.
 */
package app.player;

import gardavan.song.hussainaljassmi.MainActivity;
import gardavan.song.hussainaljassmi.R;
import gardavan.song.hussainaljassmi.startActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;
    public DialogButtonListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case except case 1 dismisses the dialog after starting its action. Case 1 dismisses
        // first, before it tears the app down.
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, startActivity.class));
                activity.mediaPlayer.pause();
                dialog.dismiss();
                return;
            // The exitPosted flag lets exitRunnable be scheduled only once, even after repeated
            // taps. Then a home intent goes out, the task moves to the back and the process is
            // killed.
            case 1: {
                dialog.dismiss();
                activity.mediaPlayer.stop();
                if (!activity.exitPosted) {
                    activity.exitPosted = true;
                    activity.handler.postDelayed(activity.exitRunnable, 10L);
                }
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                activity.finish();
                activity.singerImage.setImageResource(R.drawable.singer_stop);
                return;
            }
            // The package lookup picks the target. When it succeeds, the page opens through the
            // app's own URI scheme. When it throws, the page opens through a web URL in a browser.
            case 2: {
                try {
                    // Throws when the Facebook app is not installed
                    activity.getApplicationContext().getPackageManager()
                            .getPackageInfo("com.facebook.katana", 0);
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/1234567890")));
                } catch (PackageManager.NameNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.facebook.com/SamplePage")));
                }
                dialog.dismiss();
                return;
            }
            case 3:
                activity.minimizeApp(view);
                dialog.dismiss();
                return;
            // The store link is built from this package name through the market scheme.
            default: {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                dialog.dismiss();
                return;
            }
        }
    }
}

/*
 * Holds prompt settings that are filled in elsewhere and shows an alert whose positive button
 * opens the store listing through StartClickListener action 1.
 */
package app;

import gardavan.song.hussainaljassmi.startActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The update prompt: when a newer version exists and it is enabled, it shows message with a button
 * to this app's store listing.
 */
public final class UpdateInfo implements DialogInterface.OnClickListener {
    public final startActivity activity;
    public int versionCode;
    public String message;
    public int type;
    public boolean enabled;

    public UpdateInfo(startActivity activity) {
        this.activity = activity;
    }

    public final void show() {
        // While enabled is false, show does nothing, so a caller may call it unconditionally.
        if (this.enabled) {
            new AlertDialog.Builder(this.activity).setMessage(this.message)
                    .setPositiveButton("Update", this).show();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null view is acceptable because action 1 never reads it.
        new StartClickListener(this.activity, 1).onClick(null);
    }
}

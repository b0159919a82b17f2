/*
 * Handles the start screen's dialog buttons. Actions below 2 hand the same view to a
 * StartClickListener before the dialog is dismissed, and any other action only dismisses it.
 */
package app;

import gardavan.song.hussainaljassmi.startActivity;

import android.app.Dialog;
import android.view.View;

/**
 * Start screen dialog buttons: 0 opens the Facebook page, 1 the store listing, each then dismisses
 * the dialog; 2 only dismisses it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final startActivity activity;
    public final Dialog dialog;
    public DialogClickListener(startActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 maps to StartClickListener action 4, and every other value under 2, negatives
        // included, maps to action 1.
        if (this.action < 2) {
            new StartClickListener(this.activity, this.action == 0 ? 4 : 1).onClick(view);
        }
        this.dialog.dismiss();
    }
}

/*
 * Ties seek bar events to the progress updater. Mode 0 cancels pending updater runs on every
 * change or touch start. Other modes post another run instead. On release, both modes cancel the
 * updater, seek the player to the chosen spot and post it again.
 */
package app.player;

import gardavan.song.hussainaljassmi.MainActivity;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final MainActivity activity;
    public SeekBarListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                activity.handler.removeCallbacks(activity.updateRunnable);
                return;
            default:
                // Only a user's change posts another updater run; the updater's own changes would
                // otherwise add a run on every tick.
                if (fromUser) {
                    activity.handler.post(activity.updateRunnable);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                activity.handler.removeCallbacks(activity.updateRunnable);
                return;
            default:
                activity.handler.post(activity.updateRunnable);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                activity.handler.removeCallbacks(activity.updateRunnable);
                int duration = activity.mediaPlayer.getDuration();
                int progress = seekBar.getProgress();
                // The duration is cut to whole seconds, the position is truncated to a whole
                // second, and it is then turned back into ms. For example, progress 2500 of a
                // 125500 ms track gives 0.25 × 125 = 31.25, then 31, then a seek to 31000 ms.
                activity.mediaPlayer.seekTo((int) (progress / 10000.0d * (duration / 1000)) * 1000);
                // Updates were cancelled before the seek, so the labels and bar refresh only once
                // it has happened.
                activity.handler.post(activity.updateRunnable);
                return;
            }
            default: {
                activity.handler.removeCallbacks(activity.updateRunnable);
                int duration = activity.mediaPlayer.getDuration();
                int progress = seekBar.getProgress();
                activity.mediaPlayer.seekTo((int) (progress / 10000.0d * (duration / 1000)) * 1000);
                activity.handler.post(activity.updateRunnable);
                return;
            }
        }
    }
}

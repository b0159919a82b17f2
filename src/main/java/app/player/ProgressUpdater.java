package app.player;

import gardavan.song.hussainaljassmi.MainActivity;

import util.TimeFormatter;

/**
 * Runs one of two handler jobs. Mode 0 ends the app through handleExit. Other modes refresh the
 * time labels and the seek bar, repeating every 100 ms while playing.
 */
public final class ProgressUpdater implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public ProgressUpdater(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.handleExit();
                return;
            default: {
                long duration = activity.mediaPlayer.getDuration();
                long currentPosition = activity.mediaPlayer.getCurrentPosition();
                activity.totalDurationText.setText(TimeFormatter.format(duration));
                activity.currentDurationText.setText(TimeFormatter.format(currentPosition));
                // The seek bar works on a 0 to 10000 scale. For example, 30000 ms into a 120000 ms
                // track gives 0.25 × 10000 = 2500.
                activity.seekBar.setProgress((int) ((double) currentPosition / duration * 10000.0d));
                // Once paused, no further run is queued, so resuming must post the updater again.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.handler.postDelayed(this, 100);
                }
                return;
            }
        }
    }
}

package app.player;

import gardavan.song.hussainaljassmi.MainActivity;

import util.TimeFormatter;

import android.widget.TextView;

/**
 * Mode 0 runs the exit handler; any other mode refreshes the time labels and seek bar.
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
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.handleExit();
                return;
            default: {
                long duration = (long) activity.mediaPlayer.getDuration();
                long currentPosition = (long) activity.mediaPlayer.getCurrentPosition();
                TextView textView = activity.totalDurationText;
                textView.setText(TimeFormatter.format(duration));
                TextView textView2 = activity.currentDurationText;
                textView2.setText(TimeFormatter.format(currentPosition));
                // Progress uses a 0 to 10000 scale: 30000 of 120000 ms gives 2500. A zero duration
                // with zero position gives NaN, which converts to 0.
                int intValue = Double.valueOf((((double) currentPosition) / ((double) duration)) * 10000.0d).intValue();
                activity.seekBar.setProgress(intValue);
                if (activity.mediaPlayer.isPlaying()) {
                    // Reschedules every 100 ms only while playing, so pausing ends the loop.
                    activity.handler.postDelayed(this, 100);
                }
                return;
            }
        }
    }
}

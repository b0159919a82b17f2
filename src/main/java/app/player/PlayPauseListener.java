/*
 * Handles play and pause taps. Mode 0 always pauses and shows the stopped images. Every other mode
 * toggles: it pauses a playing track, or starts a paused one and restarts the progress updater,
 * with matching equalizer, title, button and singer images.
 */
package app.player;

import gardavan.song.hussainaljassmi.MainActivity;
import gardavan.song.hussainaljassmi.R;

import android.view.View;

public final class PlayPauseListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public PlayPauseListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // The image in this case is singer_stop, while the toggle paths below show pause
            // images and keep the singer image as it was.
            case 0: {
                activity.mediaPlayer.pause();
                activity.equalizerView.setImageResource(R.drawable.eq_off);
                activity.titleView.setImageResource(R.drawable.title_off);
                activity.playPauseButton.setBackgroundResource(R.drawable.ic_playnow);
                activity.singerImage.setImageResource(R.drawable.singer_stop);
                return;
            }
            case 1:
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    activity.equalizerView.setImageResource(R.drawable.eq_pause);
                    activity.titleView.setImageResource(R.drawable.title_puse);
                    activity.playPauseButton.setBackgroundResource(R.drawable.ic_playnow);

                } else {
                    // The updater runs only after this click returns, and by then start() has been
                    // called. So it sees the track playing and keeps rescheduling itself. Without
                    // this post, progress would stay frozen, since the updater stops once playback
                    // pauses.
                    activity.handler.post(activity.updateRunnable);
                    activity.mediaPlayer.start();
                    activity.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                    activity.equalizerView.setImageResource(R.drawable.eq_on);
                    activity.titleView.setImageResource(R.drawable.title_on);
                    activity.singerImage.setImageResource(R.drawable.singer);
                }
                return;
            default:
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    activity.equalizerView.setImageResource(R.drawable.eq_pause);
                    activity.titleView.setImageResource(R.drawable.title_puse);
                    activity.playPauseButton.setBackgroundResource(R.drawable.ic_playnow);

                } else {
                    activity.handler.post(activity.updateRunnable);
                    activity.mediaPlayer.start();
                    activity.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                    activity.equalizerView.setImageResource(R.drawable.eq_on);
                    activity.titleView.setImageResource(R.drawable.title_on);
                    activity.singerImage.setImageResource(R.drawable.singer);
                }
                return;
        }
    }
}

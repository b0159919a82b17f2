/*
 * Moves to the next song when one finishes, then starts it through startSong.
 */
package app.player;

import gardavan.song.hussainaljassmi.MainActivity;

import android.media.MediaPlayer;

public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final MainActivity activity;
    public TrackCompletionListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0: {
                int index = activity.currentIndex;
                // The index wraps to 0 after the last title. With 5 titles, index 4 becomes 0, and
                // index 2 becomes 3.
                activity.currentIndex = index < activity.songTitles.length - 1 ? index + 1 : 0;
                activity.startSong();
                // The list scrolls so the new song sits 300 px below the top, with an 800 ms
                // animation.
                activity.listView.smoothScrollToPositionFromTop(activity.currentIndex, 300, 800);
                return;
            }
            default: {
                int index = activity.currentIndex;
                activity.currentIndex = index < activity.songTitles.length - 1 ? index + 1 : 0;
                activity.startSong();
                // This mode restarts the progress updater, which stopped once the finished track
                // was no longer playing.
                activity.handler.post(activity.updateRunnable);
                return;
            }
        }
    }
}

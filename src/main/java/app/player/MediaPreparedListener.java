/*
 * Starts the song as soon as the media player reports it is prepared. It hands control to the
 * activity's startSong.
 */
package app.player;

import gardavan.song.hussainaljassmi.MainActivity;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;
    public MediaPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.activity.startSong();
    }
}

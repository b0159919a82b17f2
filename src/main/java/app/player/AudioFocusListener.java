package app.player;

import gardavan.song.hussainaljassmi.MainActivity;
import gardavan.song.hussainaljassmi.R;

import android.media.AudioManager;

/**
 * Reacts to audio focus changes reported by AudioManager.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MainActivity activity;
    public AudioFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MainActivity activity = this.activity;

                // Brief loss where ducking is allowed: volume drops to 20% and playback continues.
                if (focusChange == -3) {
                    activity.mediaPlayer.setVolume(0.2f, 0.2f);
                } else if (focusChange != -2) {
                    if (focusChange == -1) {
                        // Permanent loss stops the player, so it must be prepared again before it
                        // can play.
                        activity.mediaPlayer.stop();
                    } else if (focusChange == 1) {
                        activity.mediaPlayer.setVolume(1.0f, 1.0f);
                        activity.mediaPlayer.pause();
                        activity.b8.setBackgroundResource(R.drawable.ic_playnow);
                    }
                } else {
                    // Brief loss without ducking only pauses, so playback can resume.
                    activity.mediaPlayer.pause();
                }

    }
}

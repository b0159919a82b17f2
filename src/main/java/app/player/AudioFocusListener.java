package app.player;

import gardavan.song.hussainaljassmi.MainActivity;
import gardavan.song.hussainaljassmi.R;

import android.media.AudioManager;

/**
 * Reacts to audio focus changes reported by AudioManager.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MainActivity activity;
    /** Set when a brief loss pauses a playing track, so that regaining focus resumes it. */
    public boolean resumeOnGain;
    public AudioFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
                // Brief loss where ducking is allowed: volume drops to 20%, or stays muted, and
                // playback continues.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    float volume = activity.muted ? 0.0f : 0.2f;
                    activity.mediaPlayer.setVolume(volume, volume);
                } else if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // Permanent loss pauses the player, so the play button can start it again.
                        activity.mediaPlayer.pause();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        activity.applyVolume();
                        if (this.resumeOnGain) {
                            this.resumeOnGain = false;
                            activity.handler.post(activity.updateRunnable);
                            activity.mediaPlayer.start();
                            activity.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                        }
                    }
                } else {
                    // Brief loss without ducking only pauses, so playback can resume.
                    this.resumeOnGain = activity.mediaPlayer.isPlaying();
                    activity.mediaPlayer.pause();
                }

    }
}

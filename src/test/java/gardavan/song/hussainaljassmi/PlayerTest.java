/*
 * Exercises MainActivity under Robolectric with every media source faked to report the same
 * length. It covers choosing tracks from the list, the transport buttons, seeking, track
 * completion, repeat, mute, audio focus, the back dialog and teardown. Helpers click back-dialog
 * buttons, pop started intents in order and read the player and audio manager shadows. withoutExit
 * lets paths that end in System.exit run without stopping the JVM.
 */
package gardavan.song.hussainaljassmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import app.player.ProgressUpdater;
import app.player.SeekBarListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * 125400 ms formats as 2:05; it serves both as the fake track length and in the progress
     * arithmetic.
     */
    private static final int DURATION = 125400;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        // Set before the activity is built so players created during setup get this length; the
        // second argument 0 makes preparation complete without delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensWithListAndSilentFirstTrack() {
        assertNotNull(activity.findViewById(R.id.adView));
        // The 54 titles map to raw resources song1 to song54, each resource number being the list
        // index plus one, so index 40 plays song41.
        assertEquals(54, activity.listView.getAdapter().getCount());
        // A maximum of 10000 means progress is the position times 10000 over the length, so 62700
        // ms, half the track, is progress 5000.
        assertEquals(10000, activity.seekBar.getMax());
        assertEquals(R.raw.song1, player().getSourceResId());
        assertFalse(activity.mediaPlayer.isPlaying());
        // The first track is loaded but not started, so no title shows until a tap.
        assertEquals("", activity.songTitleText.getText().toString());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio().durationHint);
    }

    @Test
    public void tappingATitlePlaysItWithProgress() {
        MediaPlayer first = activity.mediaPlayer;
        tap(40);
        // Choosing a new track releases the old player, which the shadow records as END.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.song41, player().getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(activity.songTitles[40], activity.songTitleText.getText().toString());
        assertPlayingVisuals();
        // After seeking to the middle and idling 500 ms, periodic updates have run and the list
        // has scrolled toward row 40.
        activity.mediaPlayer.seekTo(62700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.listView.getFirstVisiblePosition() > 30);
        assertTrue(activity.handler.hasCallbacks(activity.updateRunnable));
        activity.mediaPlayer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once playback is paused the updater is no longer queued, so the texts and progress
        // checked below stay fixed.
        assertFalse(activity.handler.hasCallbacks(activity.updateRunnable));
        int position = activity.mediaPlayer.getCurrentPosition();
        assertTrue(position > 62700);
        assertEquals(TimeFormatter.format(position), activity.currentDurationText.getText().toString());
        assertEquals("2:05", activity.totalDurationText.getText().toString());
        // The cast truncates: a position of 63200 gives 632000000 / 125400 = 5039.87, so the
        // progress is 5039.
        assertEquals((int) (position * 10000.0 / DURATION), activity.seekBar.getProgress());
    }

    @Test
    public void nextAndPrevWrapAroundAndKeepMute() {
        activity.findViewById(R.id.btn_mute).performClick();
        // Previous from index 0 wraps to the last index, 53, and the muted volume carries over to
        // the new player.
        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals(53, activity.currentIndex);
        assertEquals(R.raw.song54, player().getSourceResId());
        assertEquals(activity.songTitles[53], activity.songTitleText.getText().toString());
        assertEquals(0f, player().getLeftVolume(), 0f);
        assertPlayingVisuals();
        // Next from 53 wraps back to 0 and then steps on normally to song2.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(0, activity.currentIndex);
        assertEquals(R.raw.song1, player().getSourceResId());
        assertEquals(0f, player().getLeftVolume(), 0f);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(R.raw.song2, player().getSourceResId());
    }

    @Test
    public void stopPausesAndPlayPauseToggles() {
        tap(0);
        activity.stopButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // Stop leaves the off images, which differ from the paused images checked at the end of
        // the loop.
        assertImages(R.drawable.eq_off, R.drawable.title_off, R.drawable.singer_stop, R.drawable.ic_playnow);
        // The pause layout and the play-pause button are the same toggle; each is clicked twice,
        // once to play and once to pause.
        for (View toggle : new View[] {activity.pauseLayout, activity.playPauseButton}) {
            toggle.performClick();
            assertTrue(activity.mediaPlayer.isPlaying());
            assertPlayingVisuals();
            assertTrue(activity.handler.hasCallbacks(activity.updateRunnable));
            toggle.performClick();
            assertFalse(activity.mediaPlayer.isPlaying());
            assertImages(R.drawable.eq_pause, R.drawable.title_puse, R.drawable.singer, R.drawable.ic_playnow);
        }
    }

    @Test
    public void seekingStopsUpdatesAndLandsOnWholeSeconds() {
        tap(0);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // Starting a touch removes the queued updater so the dragged progress is not overwritten;
        // stopping the touch moves playback and queues the updater again.
        listener.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(2500);
        assertFalse(activity.handler.hasCallbacks(activity.updateRunnable));
        listener.onStopTrackingTouch(activity.seekBar);
        assertTrue(activity.handler.hasCallbacks(activity.updateRunnable));
        activity.mediaPlayer.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // 2500 of 10000 of 125 whole seconds is 31.25 s, truncated to 31 s.
        assertEquals(31000, activity.mediaPlayer.getCurrentPosition());
        assertEquals("0:31", activity.currentDurationText.getText().toString());
        // Progress is recomputed from the landed position: 31000 * 10000 / 125400 = 2472 in
        // integer math.
        assertEquals(31000 * 10000 / DURATION, activity.seekBar.getProgress());
        // A listener that keeps updates running adds no updater run for the updater's own changes.
        activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity, 1));
        activity.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The queue size is the measure here, since runaway reposting would pile up messages
        // within this second.
        assertTrue(((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).internalGetSize() < 5);
    }

    @Test
    public void trackEndPlaysTheNextTrackInBothModes() {
        tap(53);
        // Idling past the 125400 ms length completes the last track, which wraps to index 0 and
        // keeps playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 50));
        assertEquals(0, activity.currentIndex);
        assertEquals(R.raw.song1, player().getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        // A second completion, this time of a track that started on its own, moves on to index 1
        // and its title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 50));
        assertEquals(R.raw.song2, player().getSourceResId());
        assertEquals(activity.songTitles[1], activity.songTitleText.getText().toString());
    }

    @Test
    public void repeatTogglesLoopingArtAndToast() {
        View repeat = activity.findViewById(R.id.btn_repetir);
        repeat.performClick();
        // Each press flips looping, swaps the button background and shows a toast with its own
        // layout id.
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(R.drawable.repeat1, shadowOf(repeat.getBackground()).getCreatedFromResId());
        assertEquals(R.id.repeat1, ShadowToast.getLatestToast().getView().getId());
        repeat.performClick();
        assertFalse(activity.mediaPlayer.isLooping());
        assertEquals(R.drawable.repeatnoo, shadowOf(repeat.getBackground()).getCreatedFromResId());
        assertEquals(R.id.repeatnoo, ShadowToast.getLatestToast().getView().getId());
    }

    @Test
    public void muteSilencesAndUnmuteRestores() {
        View mute = activity.findViewById(R.id.btn_mute);
        mute.performClick();
        assertEquals(0f, player().getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_mute, shadowOf(mute.getBackground()).getCreatedFromResId());
        // Picking another track while muted keeps the volume at 0; unmuting restores full volume,
        // 1.
        tap(3);
        assertEquals(0f, player().getLeftVolume(), 0f);
        mute.performClick();
        assertEquals(1f, player().getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_unmute, shadowOf(mute.getBackground()).getCreatedFromResId());
    }

    @Test
    public void audioFocusChangesDuckPauseResumeAndKeepMute() {
        AudioManager.OnAudioFocusChangeListener listener = audio().listener;
        tap(0);
        // Ducking lowers the volume to 0.2 and keeps playing; regaining focus restores it to 1.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, player().getLeftVolume(), 0f);
        assertTrue(activity.mediaPlayer.isPlaying());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, player().getLeftVolume(), 0f);
        assertTrue(activity.mediaPlayer.isPlaying());
        // A transient loss pauses playback, and the 100 ms idle lets the updater stop, so the
        // regain below must restart playback, the pause icon and the updater.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(State.PAUSED, player().getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId());
        assertTrue(activity.handler.hasCallbacks(activity.updateRunnable));
        // A permanent loss leaves the player not playing, and a user tap still resumes it.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.playPauseButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Muted and paused by the user, the track stays both through a loss and regain.
        activity.findViewById(R.id.btn_mute).performClick();
        activity.playPauseButton.performClick();
        // Ducking must not lift the volume from 0 to 0.2, and regaining focus must not restart a
        // pause the user made.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0f, player().getLeftVolume(), 0f);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(0f, player().getLeftVolume(), 0f);
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backDialogHomeRateMinimiseAndPost() {
        tap(0);
        click(R.id.btn_home);
        // The home button opens the start screen and stops playback.
        assertEquals(startActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(activity.mediaPlayer.isPlaying());
        click(R.id.btn_rate);
        // Without the Facebook app the web page opens; once the shadow package manager installs
        // the app, the fb URI is used instead.
        assertEquals("https://www.facebook.com/SamplePage", started().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        click(R.id.btn_rate);
        assertEquals("fb://page/1234567890", started().getDataString());
        click(R.id.btn_minimise);
        Intent home = started();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Minimise sends a home intent whose only flag is FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        click(R.id.btn_post);
        assertEquals("market://details?id=gardavan.song.hussainaljassmi", started().getDataString());
    }

    @Test
    public void backDialogExitStopsPostsTheExitOnceAndEndsTheProcess() {
        tap(0);
        withoutExit(() -> click(R.id.btn_exet));
        // Exit stops the player, requests the home screen, kills the process and posts
        // exitRunnable before System.exit is intercepted.
        assertEquals(State.STOPPED, player().getState());
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.handler.hasCallbacks(activity.exitRunnable));
        // Swapping in a different runnable shows whether a second exit click posts again, and it
        // does not.
        activity.exitRunnable = new ProgressUpdater(activity, 0);
        withoutExit(() -> click(R.id.btn_exet));
        assertFalse(activity.handler.hasCallbacks(activity.exitRunnable));
        // Once the already posted work runs, the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyClearsCallbacksStopsAndEndsTheProcess() {
        tap(0);
        // Destroying removes updates, stops the player, requests the home screen and kills the
        // process, ending in System.exit.
        withoutExit(() -> controller.destroy());
        assertFalse(activity.handler.hasCallbacks(activity.updateRunnable));
        assertEquals(State.STOPPED, player().getState());
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Runs an action that ends in System.exit, which a security manager stops so the test goes on. */
    static void withoutExit(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so restoring the previous manager and other calls
        // still work; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, which the catch below does not take, so a path that
            // never exits fails the test.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored in every case, so later tests run without the
            // refusing one.
            System.setSecurityManager(previous);
        }
    }

    private void tap(int position) {
        // Simulates a list row click, the same path a user's tap on a title takes.
        shadowOf(activity.listView).performItemClick(position);
    }

    private void click(int buttonId) {
        // Each click opens a fresh back dialog, presses one button and checks that the button
        // dismissed the dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    private Intent started() {
        // Pops the oldest unread started intent, so calls must follow the order in which
        // activities were started; it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ShadowMediaPlayer player() {
        return shadowOf(activity.mediaPlayer);
    }

    private ShadowAudioManager.AudioFocusRequest audio() {
        // Returns the last focus request recorded by the shadow audio manager, which holds the
        // hint and the activity's focus listener.
        return shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest();
    }

    private void assertPlayingVisuals() {
        assertImages(R.drawable.eq_on, R.drawable.title_on, R.drawable.singer, R.drawable.ic_pause);
    }

    private void assertImages(int equalizer, int title, int singer, int playPause) {
        // getCreatedFromResId names the drawable resource each view shows, so images are compared
        // by resource id.
        assertEquals(equalizer, shadowOf(activity.equalizerView.getDrawable()).getCreatedFromResId());
        assertEquals(title, shadowOf(activity.titleView.getDrawable()).getCreatedFromResId());
        assertEquals(singer, shadowOf(activity.singerImage.getDrawable()).getCreatedFromResId());
        assertEquals(playPause, shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId());
    }
}

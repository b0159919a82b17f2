/*
 * Plays bundled audio tracks with one MediaPlayer that is replaced on every track change. The
 * list, next and prev pick the index, and startSong turns it into a running player. After each new
 * player is made, the mute flag is applied to it again through applyVolume. The seek bar works on
 * a 0 to 10000 scale, and progress work is posted on the shared handler. onDestroy clears that
 * handler, stops playback and ends the whole process.
 */
package gardavan.song.hussainaljassmi;

import app.player.AudioFocusListener;
import app.player.PlayPauseListener;
import app.player.ProgressUpdater;
import app.player.SeekBarListener;
import app.player.TrackCompletionListener;
import app.player.DialogButtonListener;

import audio.AudioHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Plays one bundled track at a time, chosen from the list, from next and prev, or from the first
 * track at startup. currentIndex is the shared position into songTitles and songs.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * When true, onDestroy removes every pending callback and message on handler, not only
     * updateRunnable, and resets the flag.
     */
    public boolean exitPosted = false;
    /**
     * Mute state that outlives any one player; applyVolume copies it onto each new MediaPlayer,
     * since a new instance has its own volume.
     */
    public boolean muted = false;

    /**
     * Stays within 0 to songs.length - 1; next wraps 53 to 0 and prev wraps 0 to 53.
     */
    public int currentIndex = 0;
    public ListView listView;
    public GifImageView equalizerView;
    public GifImageView titleView;
    public ImageView singerImage;
    /**
     * Created in initPlayerState only while the player is playing; it is not posted there.
     */
    public ProgressUpdater exitRunnable;
    public LinearLayout pauseLayout;
    public AppCompatSeekBar seekBar;
    public TextView currentDurationText;
    public TextView totalDurationText;
    public AudioHelper audioHelper;
    public AdView adView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted runnables run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Replaced on each track change; startSong releases the old instance before it creates the
     * next one.
     */
    public MediaPlayer mediaPlayer;
    public ImageButton stopButton;
    public ImageButton playPauseButton;
    public ImageButton btnRepeat;
    /**
     * 1 means looping is on. Any other value, including the starting 2, counts as off, so the next
     * Repetir call turns looping on.
     */
    public int repeatMode = 2;
    public ImageView muteButton;
    public TextView songTitleText;
    public View parentView;
    /**
     * Titles shown in the list. Entry i must name the track at songs[i], and both arrays must stay
     * the same length (54 each). startSong reads both at currentIndex, and an out-of-range index
     * is not caught there.
     */
    public final String[] songTitles = new String[]{
            "دلع واتدلع",
            "طير المحبة",
            "سر السعاده",
            "بالبنط العريض",
            "أمي جنة",
            "ما بحبك",
            "دق القلب",
            "فتاك",
            "حته من قلبي",
            "فوق",
            "شمس الكواكب",
            "كل شي يذكرني بك",
            "رمضان في مصر حاجة تانية",
            "أنتي أعيادي",
            "أهواك يا شبه القمر",
            "إدخلي عمري",
            "ملفت الأنظار",
            "لبة العيون",
            "حبها .. عيشها",
            "جبار",
            "مهم جدا",
            "روح العشق",
            "بشرة خير",
            "الحساس",
            "أحبك",
            "وتبقى لي",
            "لو طالت المسافات",
            "اجا الليل",
            "فقدتك",
            "على النبي صلو",
            "شفت",
            "حبيبي برشلوني",
            "لاتقارني بغيري",
            "بالقلوب أشواق",
            "الغرقان",
            "قهوة وداع",
            "وحشتني دنيتي",
            "ابشرك",
            "رعاك الله",
            "يا حبي لك",
            "غير",
            "الليل وحشة",
            "ما نسيتك",
            "متى متى",
            "قالو الجمال في الروح",
            "خطير",
            "الطيب",
            "لا تجامل",
            "أما براوه",
            "عيون الشوق",
            "نفح باريس",
            "صدق مخطوبة يا فلانه",
            "أهواك للموت",
            "شرع السما",
    };
    /**
     * A single instance is posted again and again; onDestroy removes it by identity, so it must
     * not be swapped for a new object.
     */
    public final ProgressUpdater updateRunnable = new ProgressUpdater(this, 1);

    /**
     * Raw resource IDs, indexed in step with songTitles; its length drives the wraparound in next
     * and prev.
     */
    public final int[] songs = new int[]{
            R.raw.song1,
            R.raw.song2,
            R.raw.song3,
            R.raw.song4,
            R.raw.song5,
            R.raw.song6,
            R.raw.song7,
            R.raw.song8,
            R.raw.song9,
            R.raw.song10,
            R.raw.song11,
            R.raw.song12,
            R.raw.song13,
            R.raw.song14,
            R.raw.song15,
            R.raw.song16,
            R.raw.song17,
            R.raw.song18,
            R.raw.song19,
            R.raw.song20,
            R.raw.song21,
            R.raw.song22,
            R.raw.song23,
            R.raw.song24,
            R.raw.song25,
            R.raw.song26,
            R.raw.song27,
            R.raw.song28,
            R.raw.song29,
            R.raw.song30,
            R.raw.song31,
            R.raw.song32,
            R.raw.song33,
            R.raw.song34,
            R.raw.song35,
            R.raw.song36,
            R.raw.song37,
            R.raw.song38,
            R.raw.song39,
            R.raw.song40,
            R.raw.song41,
            R.raw.song42,
            R.raw.song43,
            R.raw.song44,
            R.raw.song45,
            R.raw.song46,
            R.raw.song47,
            R.raw.song48,
            R.raw.song49,
            R.raw.song50,
            R.raw.song51,
            R.raw.song52,
            R.raw.song53,
            R.raw.song54,
            };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        adView = (AdView) findViewById(R.id.adView);
        // Starts an ad load with a default request; this does not wait for the ad.
        adView.loadAd(new AdRequest.Builder().build());



        this.currentIndex = 0;
        this.parentView = findViewById(R.id.parent_view); // find parent view

        this.seekBar = (AppCompatSeekBar) findViewById(R.id.seek_song_progressbar);
        this.seekBar.setProgress(0);
        this.seekBar.setMax(10000);
        this.currentDurationText = (TextView) findViewById(R.id.tv_song_current_duration);
        this.totalDurationText = (TextView) findViewById(R.id.total_duration);
        // A seek bar keeps only one change listener, so the mode-0 listener set a few lines later
        // replaces this one.
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        this.seekBar.setProgress(0);
        this.seekBar.setMax(10000);


        this.audioHelper = new AudioHelper(1, null);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.row_itme, R.id.textView_rowitme, this.songTitles);
        this.btnRepeat = (ImageButton) findViewById(R.id.btn_repetir);
        this.listView = (ListView) findViewById(R.id.list);
        this.songTitleText = (TextView) findViewById(R.id.item_pos);
        this.songTitleText.setText("");
        this.pauseLayout = (LinearLayout) findViewById(R.id.puse);
        this.listView.setAdapter(arrayAdapter);
        this.stopButton = (ImageButton) findViewById(R.id.b3);
        this.playPauseButton = (ImageButton) findViewById(R.id.b8);
        this.muteButton = (ImageView) findViewById(R.id.btn_mute);
        this.currentDurationText = (TextView) findViewById(R.id.tv_song_current_duration);
        this.totalDurationText = (TextView) findViewById(R.id.total_duration);
        // Prepared but not started; nothing in onCreate calls start on this player.
        this.mediaPlayer = MediaPlayer.create(this, this.songs[0]);
        this.seekBar = (AppCompatSeekBar) findViewById(R.id.seek_song_progressbar);

        this.equalizerView = (GifImageView) findViewById(R.id.equalizer);
        this.titleView = (GifImageView) findViewById(R.id.img_title);
        this.singerImage = (ImageView) findViewById(R.id.singerImg);





        // Three PlayPauseListener instances, with modes 0, 1 and 2, serve the stop button, the
        // pause layout and the play/pause button.
        this.stopButton.setOnClickListener(new PlayPauseListener(this, 0));
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(new AudioFocusListener(this),
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        this.listView.setOnItemClickListener(this);
        this.pauseLayout.setOnClickListener(new PlayPauseListener(this, 1));
        this.playPauseButton.setOnClickListener(new PlayPauseListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.exitPosted) {
            this.exitPosted = false;
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler.removeCallbacks(this.updateRunnable);
        this.mediaPlayer.stop();

        // Send the user to the home screen, then terminate the whole process
        Intent home = new Intent("android.intent.action.MAIN");
        home.addCategory("android.intent.category.HOME");
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(0);
        finish();


    }

    /**
     * Flips between looping and not looping. It sets the button image and repeatMode, and shows a
     * centered custom toast inflated from the matching layout.
     */
    public void Repetir(View view) {
        if (this.repeatMode == 1) {
            this.btnRepeat.setBackgroundResource(R.drawable.repeatnoo);
            View toastView = getLayoutInflater().inflate(R.layout.repeatnoo, (ViewGroup) findViewById(R.id.repeatnoo));
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();

            // Looping is set on the current player object only.
            this.mediaPlayer.setLooping(false);
            this.repeatMode = 2;
        } else {
            this.btnRepeat.setBackgroundResource(R.drawable.repeat1);
            View toastView = getLayoutInflater().inflate(R.layout.repeat1, (ViewGroup) findViewById(R.id.repeat1));
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();
            this.mediaPlayer.setLooping(true);
            this.repeatMode = 1;

        }
    }

    /**
     * Sends the home screen to the front in a new task. Nothing here pauses or stops playback.
     */
    public void minimizeApp(View view) {
        Intent home = new Intent("android.intent.action.MAIN");
        home.addCategory("android.intent.category.HOME");
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    /**
     * Switches both channels between full volume, 1.0, and silence, 0.0, and keeps the flag in
     * step so applyVolume can restore the state later.
     */
    public void muteUnmute(View view) {
        if (this.muted) {
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            this.muteButton.setBackgroundResource(R.drawable.ic_unmute);
            this.muted = false;
        } else {
            this.mediaPlayer.setVolume(0.0f, 0.0f);
            this.muteButton.setBackgroundResource(R.drawable.ic_mute);
            this.muted = true;
        }
    }

    /**
     * Must run after each new MediaPlayer is created; otherwise a muted user hears the next track.
     */
    public final void applyVolume() {
        float volume = this.muted ? 0.0f : 1.0f;
        this.mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Moves forward one track and wraps at the end. For example, index 52 becomes 53 and index 53
     * becomes 0.
     */
    public void next(View view) {
        if (this.mediaPlayer != null) {
            // Only stopped here; startSong then releases this instance.
            this.mediaPlayer.stop();
        }
        int index = this.currentIndex;
        this.currentIndex = index < this.songs.length - 1 ? index + 1 : 0;
        startSong();
        applyVolume();
        this.equalizerView.setImageResource(R.drawable.eq_on);
        this.titleView.setImageResource(R.drawable.title_on);
        this.singerImage.setImageResource(R.drawable.singer);
        this.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        this.listView.smoothScrollToPositionFromTop(this.currentIndex, 300, 800);
    }


    /**
     * Called at the end of a successful startSong; it resets the visuals, volume and completion
     * handling for the new player.
     */
    public final void initPlayerState() {
        this.singerImage.setImageResource(R.drawable.singer);
        this.equalizerView.setImageResource(R.drawable.eq_on);
        this.titleView.setImageResource(R.drawable.title_on);
        applyVolume();
        // Completion listener mode 0; onItemClick later replaces it with mode 1 on the player it
        // leaves running.
        this.mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 0));
        if (this.mediaPlayer.isPlaying()) {
            // Maps position to the 0 to 10000 scale in double arithmetic, so 45000 ms of a 180000
            // ms track gives 2500.
            this.seekBar.setProgress((int) (this.mediaPlayer.getCurrentPosition() * 10000.0d / this.mediaPlayer.getDuration()));
        }
        if (this.mediaPlayer.isPlaying()) {
            this.exitRunnable = new ProgressUpdater(this, 0);
        }
    }

    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);

        LinearLayout btnRate = (LinearLayout) dialog.findViewById(R.id.btn_rate);
        LinearLayout btnHome = (LinearLayout) dialog.findViewById(R.id.btn_home);
        LinearLayout btnExit = (LinearLayout) dialog.findViewById(R.id.btn_exet);
        LinearLayout btnPost = (LinearLayout) dialog.findViewById(R.id.btn_post);
        LinearLayout btnMinimise = (LinearLayout) dialog.findViewById(R.id.btn_minimise);
        dialog.show();

        // Each button gets the same dialog and its own mode from 0 to 4, so the listener can close
        // the dialog as it acts.
        btnHome.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        btnExit.setOnClickListener(new DialogButtonListener(this, dialog, 1));
        btnRate.setOnClickListener(new DialogButtonListener(this, dialog, 2));
        btnMinimise.setOnClickListener(new DialogButtonListener(this, dialog, 3));
        btnPost.setOnClickListener(new DialogButtonListener(this, dialog, 4));
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.currentIndex = position;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        // Nulling the released player first means startSong does not release it again.
        this.mediaPlayer = null;
        // This posts updateRunnable twice and leaves a started player with the mode-0 completion
        // listener.
        startSong();
        this.equalizerView.setImageResource(R.drawable.eq_on);
        this.titleView.setImageResource(R.drawable.title_on);
        this.singerImage.setImageResource(R.drawable.singer);
        this.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        // This makes three posts of updateRunnable for one click.
        this.handler.post(this.updateRunnable);
        this.listView.smoothScrollToPositionFromTop(this.currentIndex, 300, 800);
        // The player that startSong created and started is released here, and a new one for the
        // same index takes its place.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = MediaPlayer.create(this, this.songs[this.currentIndex]);
        this.mediaPlayer.start();
        applyVolume();
        // This is the instance that keeps playing, so the mode-1 listener decides what happens
        // when a track picked from the list ends.
        this.mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 1));
    }

    /**
     * Releases any current player, then creates and starts the one at currentIndex. It shows that
     * track's title and finishes set-up through initPlayerState.
     */
    public final void startSong() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        // Cleared before create, so the field holds no released instance while the new one is
        // being built.
        this.mediaPlayer = null;
        try {
            this.mediaPlayer = MediaPlayer.create(this, this.songs[this.currentIndex]);
            this.mediaPlayer.start();
            this.songTitleText.setText(this.songTitles[this.currentIndex]);
            this.handler.post(this.updateRunnable);
            initPlayerState();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        // Posted on success and on failure alike, so a successful start posts the runnable twice.
        this.handler.post(this.updateRunnable);
    }

    /**
     * Run by the exit runnable that the exit button posts.
     */
    public final void handleExit() {
        finish();
    }

    public void prev(View view) {
        // Mirrors next: it stops the player here, and startSong releases it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
        int index = this.currentIndex;
        // Steps back one track and wraps from the first to the last. Index 0 becomes songs.length -
        // 1, which is 53.
        this.currentIndex = (index <= 0 ? this.songs.length : index) - 1;
        // startSong reads the new index straight away, so the index must be in range before this
        // call.
        startSong();
        applyVolume();
        this.equalizerView.setImageResource(R.drawable.eq_on);
        this.titleView.setImageResource(R.drawable.title_on);
        this.singerImage.setImageResource(R.drawable.singer);
        this.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        this.listView.smoothScrollToPositionFromTop(this.currentIndex, 300, 800);
    }



}

/*
 * Runs the app's start screen. On creation it requests an interstitial ad, initializes mobile ads,
 * starts an update check built from an UpdateInfo, and gives five views a StartClickListener each,
 * told apart by an integer code. Pressing back opens a custom dialog instead of leaving the
 * screen. A privacy tap shows a dialog with a bundled HTML page.
 */
package gardavan.song.hussainaljassmi;

import app.DialogClickListener;
import app.InterstitialLoadCallback;
import app.player.PlaceholderCallback;
import app.StartClickListener;
import app.UpdateInfo;
import app.UpdatePromptTask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import update.UpdateChecker;

public class startActivity extends AppCompatActivity {
    public ImageView startImage;
    public ImageView actionImage;
    public LinearLayout postLayout,ioLayout;
    public LinearLayout appLayout;

    public static final int defaultIndex = 0;
    /**
     * Set again on every privacy tap, so it holds the WebView of the most recently opened privacy
     * dialog.
     */
    public WebView privacyWebView;
    public InterstitialAd interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The load runs asynchronously, and its result goes to InterstitialLoadCallback, which
        // holds this activity. The request is issued before MobileAds.initialize is called below.
        InterstitialAd.load(this, getString(R.string.interstitial_id),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        MobileAds.initialize(this, new PlaceholderCallback(1));
        ImageView backgroundImage;

        backgroundImage = (ImageView) findViewById(R.id.singerImage);

        // The fields are filled before the checker is built, because the same UpdateInfo is passed
        // on inside the UpdatePromptTask.
        UpdateInfo updateInfo = new UpdateInfo(startActivity.this);
        updateInfo.versionCode = 6;
        updateInfo.message = getString(R.string.updatt_app);

        updateInfo.type = 1;
        updateInfo.enabled = true;

        // The checker gets versionCode and message directly, and the whole UpdateInfo wrapped in
        // an UpdatePromptTask with code 10; execute() starts it.
        new UpdateChecker(this, false, updateInfo.versionCode, updateInfo.message,
                new UpdatePromptTask(10, updateInfo)).execute();

        appLayout = findViewById(R.id.app);
        ioLayout = findViewById(R.id.io);
        postLayout = findViewById(R.id.post);
        startImage = findViewById(R.id.startm);
        actionImage = findViewById(R.id.button4);
        TextView privacyTv = findViewById(R.id.tp);
        // All five listeners share this activity and differ only by code (1 to 5). Code 0 is used
        // by the exit button in the back dialog.
        appLayout.setOnClickListener(new StartClickListener(this,2));
        postLayout.setOnClickListener(new StartClickListener(this,1));
        startImage.setOnClickListener(new StartClickListener(this,3));
        ioLayout.setOnClickListener(new StartClickListener(this,4));
        actionImage.setOnClickListener(new StartClickListener(this,5));

    }

    public void minimizeApp(View view)
    {
        // Sends the user to the home screen without finishing this activity, so it stays in the
        // background.
        Intent intent=new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public void music(View view)
    {
        // Calling finish() removes this screen from the back stack, so backing out of MainActivity
        // does not return here.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed()
    {
        Dialog start_dialog;
        start_dialog = new Dialog(startActivity.this);
        start_dialog.setContentView(R.layout.start_dialog);
        // Makes the window background transparent, so only the dialog layout's own background is
        // visible.
        start_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        start_dialog.setCanceledOnTouchOutside(true);
        LinearLayout btn_rate = start_dialog.findViewById(R.id.btn_rate);
        LinearLayout btn_exet = start_dialog.findViewById(R.id.btn_exet);
        LinearLayout btn_post = start_dialog.findViewById(R.id.btn_post);
        start_dialog.show();
        btn_exet.setOnClickListener(new StartClickListener(this,0));
        btn_rate.setOnClickListener(new DialogClickListener(this,start_dialog,0));
        btn_post.setOnClickListener(new DialogClickListener(this,start_dialog,1));
    }

    public void onPrivacyTap(View view) {
        Dialog privacy_dialog;
        privacy_dialog = new Dialog(startActivity.this);
        privacy_dialog.setContentView(R.layout.privacy_dialog);
        privacyWebView = (WebView) privacy_dialog.findViewById(R.id.wv_content);
        //Primary Content view file Name with extention
        privacyWebView.loadUrl("file:///android_asset/privacy_policy.html");
        privacy_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside does not close this dialog, so it closes through the back key or the
        // cancel button's DialogClickListener (code 2).
        privacy_dialog.setCanceledOnTouchOutside(false);
        ImageView btn_cancel = privacy_dialog.findViewById(R.id.btn_cancel);
        privacy_dialog.show();
        btn_cancel.setOnClickListener(new DialogClickListener(this,privacy_dialog,2));

    }

}

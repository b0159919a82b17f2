/*
 * Drives startActivity under Robolectric through its layout and interstitial loading and the
 * update prompt for an older installed version. It also covers each start-screen button, the start
 * button with and without an interstitial, and the back dialog. open idles the main looper after
 * setup so ad load callbacks have run before any assertion, and started pops the next started
 * intent in order.
 */
package gardavan.song.hussainaljassmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private static final String STORE = "market://details?id=gardavan.song.hussainaljassmi";
    private static final String FACEBOOK_PAGE = "https://www.facebook.com/SamplePage";
    private startActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(startActivity.class).setup().get();
        // Idling lets the queued ad load complete, so InterstitialLoadCallback has stored its
        // result before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStartLayoutAndKeepsTheLoadedInterstitial() {
        open();
        assertNotNull(activity.findViewById(R.id.startm));
        assertNotNull(activity.interstitialAd);
        // No alert at all means the default installed version gets no update prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void olderInstalledVersionGetsTheUpdatePrompt() {
        // Lowering the installed versionCode to 5 before the activity is built makes the prompt
        // appear, with R.string.updatt_app as its message.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("gardavan.song.hussainaljassmi").versionCode = 5;
        open();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.updatt_app), shadowOf(prompt).getMessage());
        // The positive button leads to the same store URI as action 1.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, started().getDataString());
    }

    @Test
    public void startButtonsPostMinimiseFacebookAndPrivacy() {
        open();
        activity.findViewById(R.id.post).performClick();
        assertEquals(STORE, started().getDataString());
        // The app button minimises, sending a home intent whose only flag is
        // FLAG_ACTIVITY_NEW_TASK.
        activity.findViewById(R.id.app).performClick();
        Intent home = started();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // The io button opens the web page until the Facebook app is installed through the shadow
        // package manager, and the fb URI after that.
        activity.findViewById(R.id.io).performClick();
        assertEquals(FACEBOOK_PAGE, started().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.io).performClick();
        assertEquals("fb://page/1234567890", started().getDataString());
        // button4 opens a privacy dialog whose WebView loads the bundled asset page, and its
        // cancel button dismisses the dialog.
        activity.findViewById(R.id.button4).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        WebView content = privacy.findViewById(R.id.wv_content);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(content).getLastLoadedUrl());
        privacy.findViewById(R.id.btn_cancel).performClick();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void startShowsTheInterstitialThenOpensThePlayer() {
        open();
        boolean[] shown = {false};
        // An anonymous InterstitialAd that only records the show call, so no real ad is needed.
        activity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity on) {
                shown[0] = true;
            }
        };
        activity.findViewById(R.id.startm).performClick();
        assertTrue(shown[0]);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Start shows the ad, opens MainActivity and finishes the start screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithoutInterstitialStillOpensThePlayer() {
        open();
        // With no ad the show step is skipped and the player still opens.
        activity.interstitialAd = null;
        activity.findViewById(R.id.startm).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void backDialogRatePostAndExit() {
        open();
        Dialog dialog = backDialog();
        // Rate opens the Facebook web page, since the app is not installed in this test, and
        // dismisses the dialog.
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(FACEBOOK_PAGE, started().getDataString());
        assertFalse(dialog.isShowing());
        dialog = backDialog();
        dialog.findViewById(R.id.btn_post).performClick();
        assertEquals(STORE, started().getDataString());
        assertFalse(dialog.isShowing());
        // A separate variable is needed because the lambda can only capture effectively final
        // locals, and dialog was reassigned.
        Dialog exitDialog = backDialog();
        PlayerTest.withoutExit(() -> exitDialog.findViewById(R.id.btn_exet).performClick());
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private Dialog backDialog() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each back press must show a new dialog, because the previous one was dismissed by its
        // button.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }
}

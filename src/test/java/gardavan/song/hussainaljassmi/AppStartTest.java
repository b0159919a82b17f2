/*
 * Drives the app through its manifest launcher entry under Robolectric. It then checks the
 * application class, the launched activity and the app-open ad cycle that AppOpenManager runs
 * across activity starts.
 */
package gardavan.song.hussainaljassmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does and prints what the start screen shows; the README's start
 * command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensTheStartScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume, so the layout is inflated
        // before it is printed.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println(app.getClass().getSimpleName() + " started " + activity.getClass().getSimpleName() + ":\n" + screen);
        assertEquals(MyApplication.class, app.getClass());
        assertEquals(startActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.startm));
    }

    @Test
    public void appOpenAdIsFetchedShownOnActivityStartAndRefetched() {
        // The Application keeps registered lifecycle callbacks in a private list, and reading that
        // list by reflection finds the AppOpenManager instance without any other reference to it.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.stream().filter(c -> c instanceof AppOpenManager).findFirst().get();
        // Idling the main looper lets the pending ad load finish and set appOpenAd.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd fetched = manager.appOpenAd;
        assertNotNull(fetched);
        // Starting an activity triggers onActivityStarted, which shows the held ad; finding a
        // different instance afterwards shows that another load replaced it.
        Robolectric.buildActivity(startActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(fetched, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    /**
     * Invisible views are skipped along with their whole subtree. A TextView with text prints that
     * text in brackets, and other non-group views with an id print their resource entry name, so a
     * TextView with empty text but an id prints its name.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            out.append("  <").append(view.getResources().getResourceEntryName(view.getId())).append(">\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Serves as an ads initialization listener that does nothing: the mode argument and the completion
 * status are both ignored.
 */
package app.player;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlaceholderCallback implements OnInitializationCompleteListener {
    public PlaceholderCallback(int mode) {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}

package app.player;

import callback.Callback;

/**
 * No behavior; the mode argument is ignored and nothing is stored.
 */
public final class PlaceholderCallback implements Callback {
    public PlaceholderCallback(int mode) {
    }
}

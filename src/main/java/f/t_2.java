package f;

import app.UpdateInfo;

/**
 * Handed to the update check, which runs it when a newer version exists; it has the UpdateInfo
 * it holds show its prompt.
 */
public final class t_2 implements Runnable {
    public final Object target;

    public t_2(int mode, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((UpdateInfo) this.target).show();
    }
}

/*
 * Runnable that defers UpdateInfo.show; since show checks enabled itself, running it while the
 * prompt is disabled shows nothing.
 */
package app;

/**
 * Handed to the update check, which runs it when a newer version exists; it has the UpdateInfo
 * it holds show its prompt.
 */
public final class UpdatePromptTask implements Runnable {
    public final UpdateInfo target;

    public UpdatePromptTask(int mode, UpdateInfo target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.show();
    }
}

package app.sync2;

import callback.SyncCallback;

/**
 * Runs one data integrity check (ServerUpdater.runFetch) on the thread it is started on.
 */
public class SyncTask implements Runnable {

    private final ServerUpdater updater;
    private final SyncCallback callback;

    public SyncTask(ServerUpdater updater, SyncCallback callback) {
        this.updater = updater;
        this.callback = callback;
    }

    @Override
    public void run() {
        ServerUpdater.runFetch(updater, callback);
    }
}

package callback;

/**
 * Result of DispositionApplication.startSyncInBackground, called on the worker thread.
 */
public interface SyncCallback2 {
    void onSuccess();
    void onFailure();
}

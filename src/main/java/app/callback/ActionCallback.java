package app.callback;

/**
 * Result of WorkTimeSync.sendWorkTimeAsync, called on the worker thread.
 */
public interface ActionCallback {
    void onSuccess();
    void onFailure();
}

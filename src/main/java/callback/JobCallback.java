package callback;

/**
 * Result of JobSubmitter.sendJobUpdateInBackground, called on the worker thread.
 */
public interface JobCallback {
    void onSuccess();
    void onFailure();
}

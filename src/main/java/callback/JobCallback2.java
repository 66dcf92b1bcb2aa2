package callback;

/**
 * Result of OrderNumberUploader.uploadAsync: the number was found or not. Called on the worker thread.
 */
public interface JobCallback2 {
    void onSuccess(String number);
    void onFailure(String number);
}

package callback;

/**
 * Result of PortaAlarmUploader.upload, called on the worker thread.
 */
public interface UploadResultCallback {
    void onSuccess();
    void onFailure();
}

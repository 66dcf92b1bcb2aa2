package callback;

/**
 * Result of ScanImageDownloader.downloadScanImageInBackground, called on the worker thread.
 */
public interface ScanCallback {
    void onSuccess();
    void onFailure();
}

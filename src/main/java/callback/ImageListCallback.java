package callback;

import java.util.List;

/**
 * Progress and result of ScanImageFetcher.fetchScanImagesInBackground, called on the worker thread.
 */
public interface ImageListCallback {
    void onLoaded(List images);
    void onProgress(int progress, int total);
    void onFailure();
}

/*
 * A ScanCallback that ignores success and failure, given to each image download that
 * ScanImageFetcher starts.
 */
package app.sync2;

import callback.ScanCallback;

class NoOpCallback implements ScanCallback {
    final ScanImageFetcher fetcher;

    NoOpCallback(ScanImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}

package app.callback;

/**
 * Result of DamageReporter.submitReport, called on the worker thread.
 */
public interface DamageReportListener {
    void onSuccess();
    void onFailure();
}

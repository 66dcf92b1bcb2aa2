package callback;

/**
 * Result of AssignmentSubmitter.submit.
 */
public interface TransferCallback {
    void onSuccess();
    void onFailure();
}

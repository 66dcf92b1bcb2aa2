package callback;

/**
 * Result of OvertimeUpload.send.
 */
public interface RepairAgreement {
    void onSuccess();
    void onError(String message);
}

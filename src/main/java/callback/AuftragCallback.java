package callback;

import app.model.Auftrag;

/**
 * Result of an order upload (OrderUploader, started by Auftrag.save). finish tells whether the
 * upload closed the order.
 */
public interface AuftragCallback {
    void onUploaded(Auftrag auftrag, boolean finish);
    void onFailed(Auftrag auftrag, boolean finish);
}

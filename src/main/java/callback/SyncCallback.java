package callback;

import org.json.JSONObject;

/**
 * Result of ServerUpdater.runFetch (data integrity check), called on the worker thread.
 */
public interface SyncCallback {
    void onSuccess(JSONObject result);
    void onError(String message);
}

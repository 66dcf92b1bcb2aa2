package callback;

import org.json.JSONObject;

/**
 * Result of LogoutService.logout, called on the worker thread.
 */
public interface LogoutCallback {
    void onSuccess(JSONObject result);
    void onError(String message);
}

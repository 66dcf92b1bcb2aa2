package callback;

import org.json.JSONObject;

/**
 * Result of a request whose reply object is handed on: LoginService.login, SpotLoader.load.
 */
public interface ResultCallback {
    void onSuccess(JSONObject result);
    void onError(String message);
}

package app.callback;

import org.json.JSONArray;

/**
 * Result of DamageListLoader.loadDamageList, called on the worker thread.
 */
public interface DamageListCallback {
    void onSuccess(JSONArray damages);
    void onFailure();
}

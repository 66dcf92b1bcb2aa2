package app.callback;

import org.json.JSONArray;

/**
 * Result of OrderListFetcher.fetchOrdersAsync, called on the worker thread.
 */
public interface LoadCallback {
    void onSuccess(JSONArray data);
    void onFailure();
}

package app.callback;

import app.model.Job;

import org.json.JSONObject;

/**
 * Result of DispositionChange.changeDisposition: the changed job with the server's reply, or a
 * failure. Called on the worker thread.
 */
public interface DispositionCallback {
    void onSuccess(Job job, JSONObject result);
    void onFailure();
}

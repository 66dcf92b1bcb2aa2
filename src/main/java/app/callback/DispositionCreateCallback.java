package app.callback;

import app.model.Job;

import org.json.JSONObject;

/**
 * Result of DispositionCreate.createDisposition: the job as the server created it with the
 * server's reply, or a failure. Called on the worker thread.
 */
public interface DispositionCreateCallback {
    void onSuccess(Job job, JSONObject result);
    void onFailure();
}

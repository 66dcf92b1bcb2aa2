package app.callback;

import app.model.Job;

import org.json.JSONObject;

/**
 * Result of DispositionCreate.createDisposition, called on the worker thread: the job as the
 * server created it and the server's whole reply.
 */
public interface DispositionCreateCallback {
    void onSuccess(Job job, JSONObject response);
    void onFailure();
}

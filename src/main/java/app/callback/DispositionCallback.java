package app.callback;

import app.model.Job;

import org.json.JSONObject;

/**
 * Result of DispositionChange.changeDisposition, called on the worker thread: the job as it was
 * sent and the server's whole reply.
 */
public interface DispositionCallback {
    void onSuccess(Job job, JSONObject response);
    void onFailure();
}

package app.callback;

import app.model.Auftrag;

/**
 * Result of ExpressOrderCreator.createOrderAsync: the order the server created, or an error text.
 * Called on the worker thread.
 */
public interface OrderCallback {
    void onSuccess(Auftrag auftrag);
    void onFailure(String message);
}

package callback;

/**
 * Result of DispositionToggle.sendToggleInBackground, called on the worker thread.
 */
public interface LoginListener {
    void onResult(boolean success, String message);
    void onFailure();
}

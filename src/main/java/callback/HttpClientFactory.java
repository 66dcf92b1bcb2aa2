package callback;

/**
 * Result of TokenRegistrar.register (Firebase token upload).
 */
public interface HttpClientFactory {
    void onSuccess();
    void onFailure();
}

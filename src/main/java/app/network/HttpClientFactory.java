package app.network;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Hands every HTTP client of the app the same OkHttpClient, so they share its connection pool;
 * each caller derives its own builder (timeouts) from it.
 */
public class HttpClientFactory {

    private static final OkHttpClient client = new OkHttpClient();

    public OkHttpClient createClient(Context context) {
        return client;
    }
}

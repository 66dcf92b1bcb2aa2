package testsupport;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.constants.FeatureKeys;
import app.constants.ServerPrefKeys;
import app.mapper.RsaKeyHelper;
import app.sync2.ServerUpdater;
import callback.SyncCallback;
import keystore.AndroidKeyStoreProvider;
import server.TowServer;

/**
 * Starts the server replacement on a free port and points the app's Connection preferences at it
 * (HOST, and the Basic-auth user and password encrypted as the app stores them).
 */
public final class TestServer {

    public static TowServer start(Context context) throws IOException {
        AndroidKeyStoreProvider.install();
        TowServer server = TowServer.start(0);
        RsaKeyHelper rsa = new RsaKeyHelper(context);
        context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE).edit()
                .putString(ServerPrefKeys.host, server.url())
                .putString(ServerPrefKeys.userName, rsa.encrypt("fahrer1"))
                .putString(ServerPrefKeys.password, rsa.encrypt("geheim"))
                .putString(ServerPrefKeys.customerNumber, "40711")
                .commit();
        return server;
    }

    /** Runs the full data download (ServerUpdater, forced) and waits until it has finished. */
    public static void sync(Context context) throws InterruptedException {
        CountDownLatch synced = new CountDownLatch(1);
        new ServerUpdater(context, true).startAsync(new SyncCallback() {
            public void onSuccess(JSONObject result) { synced.countDown(); }
            public void onError(String message) { synced.countDown(); }
        });
        if (!synced.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("data download timed out");
        }
    }
}

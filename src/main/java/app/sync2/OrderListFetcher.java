/*
 * Fetches a JSON array from the user endpoint, sending only the session's user object, and passes
 * the array to the callback. fetchOrdersAsync runs the static fetchOrders on a new thread. The
 * class has no fields, so separate calls share no state. The client gets 20-second limits on
 * connect, write, read and the whole call. A true result hands data to onSuccess, and every other
 * outcome calls onFailure.
 */
package app.sync2;

import app.constants.UserApiUrls;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.callback.LoadCallback;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.constants.MediaUrls;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

/**
 * Holt eine Datenliste vom Server.
 */
public class OrderListFetcher extends Application {

    /**
     * Lädt die Daten vom Server.
     *
     * @param context aktueller Kontext
     * @param callback Rückmeldung an den Aufrufer
     */
    private static void fetchOrders(Context context, final LoadCallback callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("ARBEITSZEIT_HOLEN", "Es besteht keine Internetverbindung");
            // The callback must be non-null, since it is called without a check.
            callback.onFailure();
            return;
        }

        // Session laden
        final UserRecord user = UserRecord.getInstance(context);
        // Endpoint ermitteln
        String uploadUrl = new UserApiUrls().getUserUrl(context);

        // HTTP‑Client konfigurieren
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);
        // callTimeout caps the whole exchange at 20 seconds. Connect, write and read together
        // therefore cannot exceed it, even though each phase also has its own 20-second limit.
        clientBuilder.callTimeout(20, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);

        // Body erzeugen
        JsonObject userPayload = new JsonObject();
        userPayload.addProperty("id", user.getId());
        userPayload.addProperty("sessionToken", user.getSessionToken());
        userPayload.addProperty("customerNumber", user.getDisplayName());

        JsonObject root = new JsonObject();
        root.add("user", userPayload);

        RequestBody body = RequestBody.create(root.toString(), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(uploadUrl)
                .post(body)
                .build();

        OkHttpClient client = clientBuilder.build();
        // try-with-resources closes the response on every path, including when an exception is
        // thrown.
        try (Response response = client.newCall(request).execute()) {

            if (!response.isSuccessful()) {
                callback.onFailure();
                response.body().close();
                return;
            }

            // Antwort parsen
            String rawBody = response.body().string();
            JSONObject jObj = new JSONObject(rawBody);
            ResponseHandler.handle(jObj, user, context);
            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // data must be a JSON array. Any other type, or a missing key, throws
                // JSONException and ends in onFailure.
                callback.onSuccess(jObj.getJSONArray("data"));
            } else {
                callback.onFailure();
            }
            response.body().close();
        } catch (IOException | JSONException | RuntimeException e) {
            Logger2.logException("ARBEITSZEIT_HOLEN", e.toString(), e);
            callback.onFailure();
        }
    }

    public void fetchOrdersAsync(final Context context, final LoadCallback callback) {
        new Thread(() -> {
            fetchOrders(context, callback);
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

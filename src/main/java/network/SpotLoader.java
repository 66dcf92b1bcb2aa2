package network;

import app.constants.MediaUrls;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import callback.ResultCallback;

import logging.Logger2;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the vehicles standing on the parking spaces (receiveStandplatz.php). The reply object,
 * whose "data" is Base64 of a JSON array {renr, fahrzeug, kennzeichen, stellplatzname}, goes to
 * onSuccess on the worker thread that load starts.
 */
public class SpotLoader {

    private final Context context;
    private final String logTag = "HTTP_Standplatz";

    public SpotLoader(Context context) {
        this.context = context;
    }

    private void loadSpots(ResultCallback callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onError("Es besteht keine Internetverbindung");
            return;
        }

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();
        builder.retryOnConnectionFailure(false);

        // No location is chosen on the screen, so the form is empty: every location's spots.
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(new MediaUrls().getStandplatzUrl(context))
                .post(new FormBody.Builder().build())
                .build();

        try (Response response = builder.build().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                callback.onError("Fehler beim Laden der Standplätze");
                return;
            }
            JSONObject result = new JSONObject(response.body().string());
            if (result.getBoolean("result")) {
                callback.onSuccess(result);
            } else {
                callback.onError(result.optString("message"));
            }
        } catch (IOException | JSONException e) {
            Logger2.log(logTag, e.toString());
            callback.onError(e.toString());
        }
    }

    public void load(ResultCallback callback) {
        new Thread(() -> loadSpots(callback)).start();
    }
}

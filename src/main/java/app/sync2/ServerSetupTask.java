package app.sync2;

import app.constants.UserApiUrls;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import callback.ServerSearchListener;

import logging.Logger2;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a server that is not stored yet (typed URL, user and password) for its customer number:
 * POST api/v1.0/server/connectionCheck with the typed credentials. The listener is called on the
 * worker thread that findServer starts.
 */
public class ServerSetupTask {

    private final String logTag = "HTTP_ServerCheck";

    private String url;
    private String username;
    private String password;

    private void checkServer(Context context, ServerSearchListener listener) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            listener.onNoServerFound();
            return;
        }

        // The URL is typed by the user; one OkHttp cannot read is no server.
        HttpUrl checkUrl = HttpUrl.parse(url + new UserApiUrls().getConnectionCheckUrl(context));
        if (checkUrl == null) {
            listener.onNoServerFound();
            return;
        }

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();
        builder.retryOnConnectionFailure(false);

        RequestBody body = RequestBody.create("{}", MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(username, password))
                .url(checkUrl)
                .post(body)
                .build();

        try (Response response = builder.build().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logger2.log(logTag, "Server antwortet " + response.code());
                listener.onNoServerFound();
                return;
            }
            JSONObject result = new JSONObject(response.body().string());
            String kdnr = result.getBoolean("result") ? result.getJSONObject("data").getString("kundennummer") : "";
            if (kdnr.isEmpty()) {
                listener.onNoServerFound();
            } else {
                listener.onServerFound(kdnr);
            }
        } catch (IOException | JSONException e) {
            Logger2.log(logTag, e.toString());
            listener.onNoServerFound();
        }
    }

    public void findServer(Context context, ServerSearchListener listener) {
        new Thread(() -> checkServer(context, listener)).start();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

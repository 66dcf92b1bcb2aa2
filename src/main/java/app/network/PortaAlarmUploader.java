/*
 * Sends a response to an alarm to the server and reports the outcome through a callback. setIntent
 * must be called first, because the worker thread started by upload reads four string extras from
 * that intent. It packs them into a JSON object, Base64-encodes it and posts it as the DATA form
 * field. onSuccess fires only for a successful HTTP status whose JSON body has result true; being
 * offline, an error status, unreadable JSON or an I/O error all call onFailure.
 */
package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.constants.MediaUrls;

import callback.UploadResultCallback;

import com.google.gson.JsonObject;

import logging.Logger2;

public class PortaAlarmUploader {

    private final Context context;
    private final String logTag = "HTTP_Dispo_PortaAlarm";

    private Intent intent;

    public PortaAlarmUploader(Context context) {
        this.context = context;
    }

    /**
     * Runs on the thread started by upload, so the callback is called from that background thread.
     */
    private void uploadAlarm(UploadResultCallback callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure();
            return;
        }

        final String url = new MediaUrls().getPortaAlarmResponseUrl(context);
        final OkHttpClient.Builder httpClientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        httpClientBuilder.retryOnConnectionFailure(false);
        // callTimeout caps the whole call, including connecting, writing and reading, at 20
        // seconds, and each phase has its own limit of the same value.
        httpClientBuilder.callTimeout(20L, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20L, TimeUnit.SECONDS);

        JsonObject jo = new JsonObject();
        jo.addProperty("aid", intent.getStringExtra("aid"));
        jo.addProperty("action", intent.getStringExtra("action"));
        jo.addProperty("fehlernr", intent.getStringExtra("fehlernr"));
        jo.addProperty("partnernr", intent.getStringExtra("partnernr"));
        // Base64.DEFAULT inserts line breaks into the encoded text, and the DATA field carries it
        // unchanged.
        String data = Base64.encodeToString(jo.toString().getBytes(), Base64.DEFAULT);

        final MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("DATA", data)
                .build();

        final Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(formBody)
                .build();

        final OkHttpClient httpClient = httpClientBuilder.build();

        try {

            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure();
            } else {

                // JSON errors are caught here because the outer catch handles only IOException, so
                // a malformed or incomplete body still ends in onFailure.
                try {
                    JSONObject jo2 = new JSONObject(response.body().string());
                    if (jo2.getBoolean("result")) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }
            response.body().close();

        } catch (IOException e) {
            Logger2.log(logTag, e.toString());
            callback.onFailure();
        }
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void upload(UploadResultCallback callback) {
        new Thread(() -> uploadAlarm(callback)).start();
    }
}

/*
 * Sends one number to the server and reports the server's yes-or-no answer through a callback. The
 * caller sets the number and kind, then calls uploadAsync, which runs the request on a new thread.
 * The number is wrapped in a small JSON object, Base64-encoded and posted as the single DATA form
 * field. onSuccess is called only when the response is successful and its JSON has result true;
 * every other outcome, including being offline, calls onFailure with the same number.
 */
package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.constants.MediaUrls;

import callback.JobCallback2;

import com.google.gson.JsonObject;

import logging.Logger2;

public class OrderNumberUploader {

    private final Context context;
    private final String logTag = "HTTP_JobOrRe";

    private int kind;
    private String number;

    public OrderNumberUploader(Context context) {
        this.context = context;
    }

    /**
     * Runs on the worker thread started by uploadAsync, so the callback is invoked on that thread,
     * not the main thread.
     */
    private void upload(JobCallback2 callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure(number);
            return;
        }

        final String url = new MediaUrls().getCheckJobOrReUrl(context);
        final OkHttpClient.Builder httpClientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        httpClientBuilder.retryOnConnectionFailure(false);

        JsonObject json = new JsonObject();
        // kind 0 selects the aufnr key and any other value selects renr; for example kind 0 with
        // number "123" produces {"aufnr":"123"} before encoding.
        if (kind == 0) {
            json.addProperty("aufnr", number);
        } else {
            json.addProperty("renr", number);
        }
        String data = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);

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
                callback.onFailure(number);
            } else {

                JSONObject jsonObject = new JSONObject(response.body().string());
                // getBoolean throws JSONException when result is missing or not a boolean, and the
                // catch below turns that into onFailure.
                if (jsonObject.getBoolean("result")) {
                    callback.onSuccess(number);
                } else {
                    callback.onFailure(number);
                }
            }
            response.body().close();

        } catch (IOException | JSONException e) {
            Logger2.log(logTag, e.toString());
            callback.onFailure(number);
        }
    }

    /**
     * setNumber and setKind must be called before this, since the worker reads both fields when it
     * builds the request; an unset kind is 0.
     */
    public void uploadAsync(JobCallback2 callback) {
        new Thread(() -> upload(callback)).start();
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}

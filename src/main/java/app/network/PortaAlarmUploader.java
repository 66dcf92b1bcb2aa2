package app.network;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;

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

import o3.k_2;

import logging.Logger2;

/**
 * This class sends an alarm response built from four intent extras. setIntent must be called
 * before upload, because uploadAlarm reads the extras without a null check.
 */
public class PortaAlarmUploader {

    private final Context context;
    private final String logTag = "HTTP_Dispo_PortaAlarm";

    private Intent intent;

    public PortaAlarmUploader(Context context) {
        this.context = context;
    }

    /**
     * This runs on the thread started by upload(). The callback is invoked on that worker thread,
     * including the offline case.
     */
    private void uploadAlarm(UploadResultCallback callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure();
            return;
        }

        final String url = new MediaUrls().getPortaAlarmResponseUrl(context);
        final y_2.a_2 httpClientBuilder = new HttpClientFactory().createClient(context).D();
        httpClientBuilder.N(false);
        httpClientBuilder.c(20L, TimeUnit.SECONDS);
        httpClientBuilder.d(20L, TimeUnit.SECONDS);
        httpClientBuilder.c0(20L, TimeUnit.SECONDS);
        httpClientBuilder.M(20L, TimeUnit.SECONDS);

        k_2 jo = new k_2();
        jo.u("aid", intent.getStringExtra("aid"));
        jo.u("action", intent.getStringExtra("action"));
        jo.u("fehlernr", intent.getStringExtra("fehlernr"));
        jo.u("partnernr", intent.getStringExtra("partnernr"));
        // The four extras are serialized to JSON and Base64-encoded with DEFAULT flags, which
        // insert line breaks. The result is sent as the single form field DATA.
        String data = Base64.encodeToString(jo.toString().getBytes(), Base64.DEFAULT);

        final x_2 formBody = new x_2.a_2()
                .e(x_2.l)
                .a("DATA", data)
                .d();

        final A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(url)
                .h(formBody)
                .b();

        final y_2 httpClient = httpClientBuilder.b();

        try {

            C_2 response = httpClient.E(request).c();
            // Success needs both a successful HTTP response and "result": true in the body. A body
            // without that key throws JSONException and becomes onFailure.
            if (!response.D()) {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure();
            } else {

                try {
                    JSONObject jo2 = new JSONObject(response.b().k());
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
            response.b().close();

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

package app.network;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.constants.MediaUrls;

import callback.JobCallback2;

import o3.k_2;

import logging.Logger2;

/**
 * This class sends one order or invoice number to the check endpoint. setKind and setNumber must
 * be called before uploadAsync, because the worker thread reads both fields.
 */
public class OrderNumberUploader {

    private final Context context;
    private final String logTag = "HTTP_JobOrRe";

    private int kind;
    private String number;

    public OrderNumberUploader(Context context) {
        this.context = context;
    }

    /**
     * This runs on the thread started by uploadAsync. Every callback gets the number that was sent
     * and is invoked on that worker thread.
     */
    private void upload(JobCallback2 callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure(number);
            return;
        }

        final String url = new MediaUrls().getCheckJobOrReUrl(context);
        final y_2.a_2 httpClientBuilder = new HttpClientFactory().createClient(context).D();
        httpClientBuilder.N(false);

        k_2 json = new k_2();
        // A kind of 0, which is also the default, sends the number as "aufnr". Any other value
        // sends it as "renr".
        if (kind == 0) {
            json.u("aufnr", number);
        } else {
            json.u("renr", number);
        }
        String data = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);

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
            // A non-success HTTP status, a missing or false "result", and an unparseable body all
            // end in onFailure with the same number.
            if (!response.D()) {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure(number);
            } else {

                JSONObject jsonObject = new JSONObject(response.b().k());
                if (jsonObject.getBoolean("result")) {
                    callback.onSuccess(number);
                } else {
                    callback.onFailure(number);
                }
            }
            response.b().close();

        } catch (IOException | JSONException e) {
            Logger2.log(logTag, e.toString());
            callback.onFailure(number);
        }
    }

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

package app.sync2;

import app.constants.UserApiUrls;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.callback.LoadCallback;
import app.dao.ServiceScheduleStore;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.constants.MediaUrls;

import o3.k_2;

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
        // Going offline sends no request and reports onFailure. The callback is used without null
        // checks, so it must not be null.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("ARBEITSZEIT_HOLEN", "Es besteht keine Internetverbindung");
            callback.onFailure();
            return;
        }

        // Session laden
        final UserRecord user = UserRecord.getInstance(context);
        // Endpoint ermitteln
        String uploadUrl = new UserApiUrls().getUserUrl(context);

        // HTTP‑Client konfigurieren
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);
        clientBuilder.c(20, TimeUnit.SECONDS);
        clientBuilder.d(20, TimeUnit.SECONDS);
        clientBuilder.c0(20, TimeUnit.SECONDS);
        clientBuilder.M(20, TimeUnit.SECONDS);

        // Body erzeugen
        k_2 userPayload = new k_2();
        userPayload.u("id", user.getId());
        userPayload.u("sessionToken", user.getSessionToken());
        userPayload.u("customerNumber", user.getDisplayName());

        // The body holds only the session under "user". This request sends no "customData".
        k_2 root = new k_2();
        root.q("user", userPayload);

        B_2 body = B_2.e(root.toString(), w_2.f("application/json"));

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(uploadUrl)
                .h(body)
                .b();

        y_2 client = clientBuilder.b();
        try {
            C_2 response = client.E(request).c();

            if (!response.D()) {
                callback.onFailure();
                response.b().close();
                return;
            }

            // The stored schedule is deleted before the body is read, even if the list then fails
            // to parse.
            new ServiceScheduleStore(context).deleteByKey(user.getId());

            // Antwort parsen
            String rawBody = response.b().k();
            JSONObject jObj = new JSONObject(rawBody);
            ResponseHandler.handle(jObj, user, context);
            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // "data" must be a JSON array. If it is missing or of another type, JSONException
                // is thrown and the caller gets onFailure instead.
                callback.onSuccess(jObj.getJSONArray("data"));
            } else {
                callback.onFailure();
            }
            response.b().close();
        } catch (IOException | JSONException | RuntimeException e) {
            Logger2.logException("ARBEITSZEIT_HOLEN", e.toString(), e);
            callback.onFailure();
        }
    }

    /**
     * Each call runs on its own new thread, and the callback is invoked there.
     */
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

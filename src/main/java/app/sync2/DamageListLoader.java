package app.sync2;

import app.callback.DamageListCallback;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import logging.Logger2;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.IOException;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the damage list for one vehicle. Call setVehicleId before loadDamageList, because the
 * worker thread reads vehicleId only when it builds the request body.
 */
public class DamageListLoader extends Application {

    private String vehicleId;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Runs on the thread started by loadDamageList, so the callback also fires off the main
     * thread. UI work inside it has to be posted back to the main thread.
     */
    private void requestDamageList(Context context, DamageListCallback callback) {
        // When offline, no request is built at all, but the callback still receives onFailure.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("FURHPPARK_SCHADEN", "Es besteht keine Internetverbindung");
            if (callback != null) callback.onFailure();
            return;
        }

        UserRecord user = UserRecord.loadCurrent(context);

        String url = new UserApiUrls().getDamageListUrl(context);

        y_2.a_2 builder = new HttpClientFactory().createClient(context).D();
        builder.N(false);

        k_2 userObj = new k_2();
        userObj.u("id", user.getId());
        userObj.u("sessionToken", user.getSessionToken());
        userObj.u("customerNumber", user.getDisplayName());

        k_2 customData = new k_2();
        customData.u("fahrzeugId", vehicleId);

        k_2 root = new k_2();
        root.q("user", userObj);
        root.q("customData", customData);

        B_2 body = B_2.e(root.toString(), w_2.f("application/json"));

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(url)
                .h(body)
                .b();

        y_2 httpClient = builder.b();

        try {
            C_2 response = httpClient.E(request).c();

            if (!response.D()) {
                Logger2.error("FURHPPARK_SCHADEN","Fehler beim abrufen der Schadensliste");
                if (callback != null) callback.onFailure();
            } else {
                JSONObject jsonObject = new JSONObject(response.b().k());
                // This handler runs before the result flag is checked, so it sees responses whose
                // result is false too.
                ResponseHandler.handleResponse(jsonObject, user, context);
                // getBoolean throws JSONException when "result" is missing, which lands in the
                // catch below and reports failure.
                boolean result = jsonObject.getBoolean("result");
                if (result) {
                    if (callback != null) callback.onSuccess(jsonObject.getJSONArray("data"));
                } else {
                    if (callback != null) callback.onFailure();
                }
            }
            response.b().close();

        } catch (IOException | JSONException e) {
            Logger2.error("FURHPPARK_SCHADEN", e.toString(), e);
            if (callback != null) callback.onFailure();
        }
    }

    public void loadDamageList(Context context, DamageListCallback callback) {
        // Each call starts its own thread. Concurrent calls are not ordered and all read the same
        // vehicleId field.
        new Thread(() -> requestDamageList(context, callback)).start();
    }

    public void setVehicleId(String id) {
        this.vehicleId = id;
    }
}

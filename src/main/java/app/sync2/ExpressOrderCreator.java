/*
 * Posts a short new order to the job creation endpoint, then stores and announces the order the
 * server returns. The order carries only client, reason, site, plate, driver and vehicle data. The
 * Context is fixed at construction. setOrder must be called before createOrderAsync, which starts
 * submitOrder on a new thread. On a true result, the reply's data object becomes an Auftrag
 * through AuftragHelper. That Auftrag is saved with OrderStore.update, shown through
 * NotificationHelper and passed to onSuccess. Every failure path gives onFailure a message string.
 */
package app.sync2;

import app.constants.UserApiUrls;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.NetworkUtils;

import app.callback.OrderCallback;

import app.model.Job;
import app.dao.OrderStore;
import app.notify.NotificationHelper;
import app.mapper.AuftragHelper;
import app.model.Auftrag;
import info.AppInfo;
import logging.Logger2;
import app.constants.MediaUrls;
import app.model.UserRecord;
import app.network.HttpClientFactory;

/**
 * Legt einen Blitzauftrag auf dem Server an.
 */
public class ExpressOrderCreator {
    private final String logTag = "HTTP_Blitzauftrag_Anlegen";
    /**
     * Held for the object's lifetime and used for the connectivity check, the session, URLs,
     * storage and the notification.
     */
    private final Context context;
    private Job order;

    public ExpressOrderCreator(Context context) {
        this.context = context;
    }

    private void submitOrder(final OrderCallback callback) {
        // The callback must be non-null here, because none of its calls are null-checked.
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure("Es besteht keine Internetverbindung");
            return;
        }

        // Session und Zielpfad ermitteln
        final UserRecord user = UserRecord.getInstance(context);
        String uploadUrl = new UserApiUrls().getJobCreateUrl(context);

        // HTTP‑Client vorbereiten
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // Request-Body mit Nutzerdaten
        JsonObject userPayload = new JsonObject();
        userPayload.addProperty("id", user.getId());
        userPayload.addProperty("sessionToken", user.getSessionToken());
        userPayload.addProperty("customerNumber", user.getDisplayName());

        // Auftragsdaten
        JsonObject customPayload = new JsonObject();
        // No order id, order number or appointment is sent. The payload starts with the client
        // fields.
        customPayload.addProperty("auftraggeber", order.getClientName());
        customPayload.addProperty("auftraggeberId", order.getClientId());
        customPayload.addProperty("grund", order.getReason());
        customPayload.addProperty("grundId", order.getReasonId());

        customPayload.addProperty("einsatzortName", order.getSiteName());
        customPayload.addProperty("einsatzortStrasse", order.getSiteStreet());
        customPayload.addProperty("einsatzortHausnummer", order.getSiteHouseNumber());
        customPayload.addProperty("einsatzortPlz", order.getSiteZip());
        customPayload.addProperty("einsatzortStadt", order.getSiteCity());
        customPayload.addProperty("einsatzortBundesland", order.getSiteState());
        customPayload.addProperty("einsatzortLand", order.getSiteCountry());
        customPayload.addProperty("einsatzortLandCode", order.getSiteCountryCode());
        customPayload.addProperty("einsatzortLat", order.getSiteLat());
        customPayload.addProperty("einsatzortLng", order.getSiteLng());

        customPayload.addProperty("kennzeichen", order.getLicensePlate());
        customPayload.addProperty("fahrer", order.getDriverName());
        customPayload.addProperty("fahrerId", order.getDriverId());
        customPayload.addProperty("einsatzfahrzeug", order.getVehicleName());
        customPayload.addProperty("einsatzfahrzeugId", order.getVehicleId());

        // The app's version code is sent as a string, not as a number.
        customPayload.addProperty("appVersion", String.valueOf(AppInfo.getVersionCode(context)));

        // Body-Root zusammensetzen
        JsonObject body = new JsonObject();
        body.add("user", userPayload);
        body.add("customData", customPayload);

        // HTTP-Request erstellen
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(uploadUrl)
                .post(requestBody)
                .build();
        // Request senden
        OkHttpClient client = clientBuilder.build();
        try {
            Response response = client.newCall(request).execute();
            // An HTTP failure reports the text Fehler beim Upload, while a false result further
            // down reports only Fehler.
            if (!response.isSuccessful()) {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure("Fehler beim Upload");
                response.body().close();
                return;
            }

            // Antwort parsen
            String rawBody = response.body().string();
            JSONObject jObj = new JSONObject(rawBody);

            ResponseHandler.handle(jObj, user, context);

            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // Auftrag anlegen und persistieren
                Auftrag created = AuftragHelper.fromJson(jObj.getJSONObject("data"), user);
                // Storing and the notification both happen before onSuccess, so the order is
                // already saved and announced when the caller hears of it.
                new OrderStore(context).update(created);
                new NotificationHelper(context).showNewOrderNotification(created);
                callback.onSuccess(created);
            } else {
                callback.onFailure("Fehler");
            }
            response.body().close();
        } catch (IOException | ParseException | JSONException e) {
            // Unlike the other failure paths, this one passes the exception text itself to the
            // caller and logs the full exception.
            Logger2.logException(logTag, e.toString(), e);
            callback.onFailure(e.toString());
        }
    }

    public void setOrder(Job order) {
        this.order = order;
    }

    public void createOrderAsync(final OrderCallback callback) {
        // Setting the order before this call makes it visible to the new thread.
        new Thread(() -> {
            submitOrder(callback);
        }).start();
    }
}

package app.sync2;

import app.constants.UserApiUrls;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;

import o3.k_2;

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
    private final Context context;
    /**
     * This must be set through setOrder before createOrderAsync, because submitOrder reads it
     * without a null check.
     */
    private Job order;

    public ExpressOrderCreator(Context context) {
        this.context = context;
    }

    private void submitOrder(final OrderCallback callback) {
        // The failure callback in this class carries a message text. The Application-based sync
        // classes call it without arguments.
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure("Es besteht keine Internetverbindung");
            return;
        }

        // Session und Zielpfad ermitteln
        final UserRecord user = UserRecord.getInstance(context);
        String uploadUrl = new UserApiUrls().getJobCreateUrl(context);

        // HTTP‑Client vorbereiten
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // Request-Body mit Nutzerdaten
        k_2 userPayload = new k_2();
        userPayload.u("id", user.getId());
        userPayload.u("sessionToken", user.getSessionToken());
        userPayload.u("customerNumber", user.getDisplayName());

        // Auftragsdaten
        k_2 customPayload = new k_2();
        customPayload.u("auftraggeber", order.getClientName());
        customPayload.u("auftraggeberId", order.getClientId());
        customPayload.u("grund", order.getReason());
        customPayload.u("grundId", order.getReasonId());

        customPayload.u("einsatzortName", order.getSiteName());
        customPayload.u("einsatzortStrasse", order.getSiteStreet());
        customPayload.u("einsatzortHausnummer", order.getSiteHouseNumber());
        customPayload.u("einsatzortPlz", order.getSiteZip());
        customPayload.u("einsatzortStadt", order.getSiteCity());
        customPayload.u("einsatzortBundesland", order.getSiteState());
        customPayload.u("einsatzortLand", order.getSiteCountry());
        customPayload.u("einsatzortLandCode", order.getSiteCountryCode());
        customPayload.u("einsatzortLat", order.getSiteLat());
        customPayload.u("einsatzortLng", order.getSiteLng());

        customPayload.u("kennzeichen", order.getLicensePlate());
        customPayload.u("fahrer", order.getDriverName());
        customPayload.u("fahrerId", order.getDriverId());
        customPayload.u("einsatzfahrzeug", order.getVehicleName());
        customPayload.u("einsatzfahrzeugId", order.getVehicleId());

        // The version is sent in its string form.
        customPayload.u("appVersion", String.valueOf(AppInfo.getVersionCode(context)));

        // Body-Root zusammensetzen
        k_2 body = new k_2();
        body.q("user", userPayload);
        body.q("customData", customPayload);

        // HTTP-Request erstellen
        B_2 requestBody = B_2.e(body.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(uploadUrl)
                .h(requestBody)
                .b();
        // Request senden
        y_2 client = clientBuilder.b();
        try {
            C_2 response = client.E(request).c();
            // An unsuccessful response is reported as "Fehler beim Upload". This class never
            // touches the schedule store.
            if (!response.D()) {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure("Fehler beim Upload");
                response.b().close();
                return;
            }

            // Antwort parsen
            String rawBody = response.b().k();
            JSONObject jObj = new JSONObject(rawBody);

            ResponseHandler.handle(jObj, user, context);

            boolean resultFlag = jObj.getBoolean("result");
            // On success the created order is stored and a notification is raised before the
            // callback runs, so the caller receives an order that is already persisted.
            if (resultFlag) {
                // Auftrag anlegen und persistieren
                Auftrag created = AuftragHelper.fromJson(jObj.getJSONObject("data"), user);
                new OrderStore(context).update(created);
                new NotificationHelper(context).notifyOrder(created);
                callback.onSuccess(created);
            } else {
                callback.onFailure("Fehler");
            }
            response.b().close();
        } catch (IOException | ParseException | JSONException e) {
            Logger2.logException(logTag, e.toString(), e);
            callback.onFailure(e.toString());
        }
    }

    public void setOrder(Job order) {
        this.order = order;
    }

    /**
     * Each call runs on its own new thread, and the callback is invoked there.
     */
    public void createOrderAsync(final OrderCallback callback) {
        new Thread(() -> {
            submitOrder(callback);
        }).start();
    }
}

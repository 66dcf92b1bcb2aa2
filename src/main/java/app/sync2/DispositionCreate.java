/*
 * Creates an order on the server from a locally filled Job and hands back that order as completed
 * from the server's reply. A caller sets the order and, optionally, a Bundle of extra portal
 * fields, then calls createDisposition, which runs sendDispositionCreate on a new thread. The
 * request has the same layout as the edit in DispositionChange, with two differences: it sends
 * getDescription under beschreibung, and it can add porta2 keys from the Bundle. On a true result
 * the reply's data object is merged into the order through JsonOrderParser, the field is replaced
 * with the result, and that order goes to onSuccess. Every other outcome ends in onFailure.
 */
package app.sync2;

import app.constants.UserApiUrls;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;


import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.NetworkUtils;

import app.callback.DispositionCreateCallback;

import app.model.Job;
import app.model.UserRecord;
import app.constants.MediaUrls;
import app.network.HttpClientFactory;
import app.mapper.JsonOrderParser;
import logging.Logger2;

/**
 * Erstellt eine Disposition auf dem Server.
 */
public class DispositionCreate extends Application {

    /**
     * Must be set before createDisposition. After a successful reply it holds the Job returned by
     * JsonOrderParser.
     */
    private Job order;
    /**
     * Optional extra fields. When null, no porta2 keys are sent.
     */
    private Bundle portalData;

    /**
     * Erstellt eine Disposition.
     *
     * @param context aktueller Kontext
     * @param callback Rückmeldung an den Aufrufer
     */
    private void sendDispositionCreate(Context context, final DispositionCreateCallback callback) {
        // Without a connection nothing is built or sent. As everywhere in this class, the callback
        // may be null.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("DISPOSITION_ERSTELLEN", "Es besteht keine Internetverbindung");
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // Minute-precision format in the device's default time zone, used only for the appointment
        // key.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final UserRecord user = UserRecord.getInstance(context);
        String endpoint = new UserApiUrls().getDispositionJobCreateUrl(context);

        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // Session in den Body
        JsonObject userPayload = new JsonObject();
        userPayload.addProperty("id", user.getId());
        userPayload.addProperty("sessionToken", user.getSessionToken());
        userPayload.addProperty("customerNumber", user.getDisplayName());

        // Auftragsdetails
        JsonObject customPayload = new JsonObject();
        customPayload.addProperty("id", order.getId());
        // A zero or negative appointment time goes out as an empty string instead of a formatted
        // time.
        if (order.getAppointmentTime() > 0) {
            customPayload.addProperty("termin", dateFormat.format(order.getAppointmentTime()));
        } else {
            customPayload.addProperty("termin", "");
        }
        customPayload.addProperty("auftragsnummer", order.getOrderNumber());
        customPayload.addProperty("anrufer", order.getCaller());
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

        customPayload.addProperty("zielortName", order.getDestinationName());
        customPayload.addProperty("zielortStrasse", order.getDestinationStreet());
        customPayload.addProperty("zielortHausnummer", order.getDestinationHouseNumber());
        customPayload.addProperty("zielortPlz", order.getDestinationZip());
        customPayload.addProperty("zielortStadt", order.getDestinationCity());
        customPayload.addProperty("zielortBundesland", order.getDestinationState());
        customPayload.addProperty("zielortLand", order.getDestinationCountry());
        customPayload.addProperty("zielortLandCode", order.getDestinationCountryCode());
        customPayload.addProperty("zielortLat", order.getDestinationLat());
        customPayload.addProperty("zielortLng", order.getDestinationLng());

        customPayload.addProperty("fahrzeugHersteller", order.getVehicleManufacturer());
        customPayload.addProperty("fahrzeugModell", order.getVehicleModel());
        customPayload.addProperty("fahrzeugArt", order.getVehicleType());
        customPayload.addProperty("fahrzeugFin", order.getVehicleVin());
        customPayload.addProperty("fahrzeugZgg", order.getVehicleGrossWeight());
        customPayload.addProperty("fahrzeugLaenge", order.getVehicleLength());
        customPayload.addProperty("fahrzeugBreite", order.getVehicleWidth());
        customPayload.addProperty("fahrzeugHoehe", order.getVehicleHeight());
        customPayload.addProperty("kennzeichen", order.getLicensePlate());

        customPayload.addProperty("schaden", order.getDamage());
        customPayload.addProperty("mitgliedVorname", order.getMemberFirstName());
        customPayload.addProperty("mitgliedNachname", order.getMemberLastName());
        customPayload.addProperty("mitgliedTel", order.getMemberPhone());
        customPayload.addProperty("mitgliedMitgliedsnummer", order.getMemberNumber());
        customPayload.addProperty("anzahlPersonen", order.getPersonCount());
        // Creation sends getDescription under beschreibung, whereas DispositionChange sends
        // getNewDescription under beschreibungNeu.
        customPayload.addProperty("beschreibung", order.getDescription());
        customPayload.addProperty("dispoImei", user.getDeviceId());

        // On creation, too, both flags are sent with whatever values the order currently holds.
        customPayload.addProperty("auftragBeenden", order.isFinishRequested());
        customPayload.addProperty("auftragStornieren", order.isCancelRequested());

        // Zusatzdaten aus dem Bundle
        if (portalData != null) {
            customPayload.addProperty("porta2Schadendatum", portalData.getString("Schadendatum"));
            customPayload.addProperty("porta2PartnerNr", portalData.getString("PartnerNr"));
            customPayload.addProperty("porta2Auftraggeber", portalData.getString("Auftraggeber"));
            customPayload.addProperty("porta2Schadenursache", portalData.getString("Schadenursache"));
            customPayload.addProperty("porta2Leistungsart", portalData.getString("Leistungsart"));
            // The Bundle key FzgArt maps to porta2FahrzeugArt. Every other entry keeps its Bundle
            // name behind the porta2 prefix.
            customPayload.addProperty("porta2FahrzeugArt", portalData.getString("FzgArt"));
        }

        JsonObject root = new JsonObject();
        root.add("user", userPayload);
        root.add("customData", customPayload);

        RequestBody bodyJson = RequestBody.create(root.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(endpoint)
                .post(bodyJson)
                .build();

        OkHttpClient client = clientBuilder.build();
        try {
            Response response = client.newCall(request).execute();

            // A non-2xx status fails without reading the body, which is closed before returning.
            if (!response.isSuccessful()) {
                if (callback != null) callback.onFailure();

                response.body().close();
                return;
            }

            String rawBody = response.body().string();
            JSONObject parsed = new JSONObject(rawBody);
            // This runs before the result check, so ResponseHandler also sees replies whose result
            // is false.
            ResponseHandler.handle(parsed, user, context);

            boolean resultCode = parsed.getBoolean("result");
            if (resultCode) {
                // getJSONObject throws when data is missing. A true result without data therefore
                // still ends in onFailure through the catch.
                JSONObject dataObj = parsed.getJSONObject("data");
                // The returned Job replaces the field. Any later use of order on this instance,
                // including another createDisposition, works with the server-filled version.
                order = JsonOrderParser.fillOrderFromJson(dataObj, order, user);
                // onSuccess runs on this worker thread with the updated order and the full reply.
                if (callback != null) callback.onSuccess(order, parsed);
            } else {
                if (callback != null) callback.onFailure();
            }
            response.body().close();
        } catch (IOException | JSONException | ParseException e) {
            Logger2.logError("DISPOSITION_ERSTELLEN", e.toString());
            if (callback != null) callback.onFailure();
        }
    }

    public void createDisposition(final Context context, final DispositionCreateCallback callback) {
        // Setters called before this call are visible to the new thread. Later ones may not be.
        new Thread(() -> {
            sendDispositionCreate(context, callback);
        }).start();
    }

    public void setOrder(Job order) {
        this.order = order;
    }

    public void setPortalData(Bundle portalData) {
        this.portalData = portalData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Sends an edit of an existing order to the server as one JSON POST and reports the outcome to an
 * optional callback. A caller fills the instance through the setters, then calls
 * changeDisposition. setOrder is required. changeDisposition runs sendDispositionChange on a new
 * thread. That method checks connectivity and builds a body from two objects: a user object from
 * the stored session, and a customData object from the order plus the employee, vehicle and
 * withdraw fields. It posts the body with Basic authorization. Every reply that parses as JSON
 * goes to ResponseHandler.handle before its result flag chooses between onSuccess and onFailure.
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
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;


import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.NetworkUtils;

import app.callback.DispositionCallback;

import app.model.Job;
import app.model.UserRecord;
import app.constants.MediaUrls;
import app.network.HttpClientFactory;
import logging.Logger2;

/**
 * Änderungen an der Disposition werden mit diesen Daten dem Server gesendet.
 */
public class DispositionChange extends Application {
    /**
     * Order whose getters fill customData. It is read without a null check, so setOrder must be
     * called before changeDisposition.
     */
    private Job order;
    private boolean withdraw = false;
    /**
     * Sent only together with employeeId. If either of the two stays null, neither key is added.
     */
    private String vehicleId;
    private String employeeId;

    /**
     * Führt die Dispositionsänderung aus; wird in einem Hintergrund‑Thread gestartet.
     *
     * @param context aktueller Kontext
     * @param callback optionale Rückmeldung an den Aufrufer
     */
    private void sendDispositionChange(Context context, final DispositionCallback callback) {
        // The connectivity check comes before any session or URL lookup. Without a connection
        // nothing is built, and the callback gets onFailure.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("DISPOSITION_AENDERN", "Es besteht keine Internetverbindung");

            // The callback is optional in this class. Every call to it is null-checked, so passing
            // null runs the update without feedback.
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // Datumsformat für den Upload
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Session laden
        final UserRecord user = UserRecord.getInstance(context);
        // Endpoint ermitteln
        String uploadUrl = new UserApiUrls().getJobEditUrl(context);

        // HTTP‑Client vorbereiten
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        // Retrying is switched off only on the client built from this builder. A connection
        // failure therefore surfaces as an IOException in the catch below instead of being
        // retried.
        clientBuilder.retryOnConnectionFailure(false);

        // Request-JSON zusammensetzen
        JsonObject userPayload = new JsonObject();
        // The same three session keys open the user object of every request sent by these sync
        // classes.
        userPayload.addProperty("id", user.getId());
        userPayload.addProperty("sessionToken", user.getSessionToken());
        // customerNumber is filled from getDisplayName.
        userPayload.addProperty("customerNumber", user.getDisplayName());

        // Auftrag als Subobjekt
        JsonObject customPayload = new JsonObject();
        customPayload.addProperty("id", order.getId());

        // Termin, optional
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
        customPayload.addProperty("beschreibungNeu", order.getNewDescription());
        // dispoImei comes from the logged-in user's device id, not from the order.
        customPayload.addProperty("dispoImei", user.getDeviceId());

        // Both flags are always sent, true or false, unlike auftragEntziehen further down.
        customPayload.addProperty("auftragBeenden", order.isFinishRequested());
        customPayload.addProperty("auftragStornieren", order.isCancelRequested());

        // Mitarbeiter und Einsatzfahrzeug nur, wenn beide gesetzt sind
        if (employeeId != null && vehicleId != null) {
            customPayload.addProperty("mitarbeiterId", employeeId);
            customPayload.addProperty("einsatzfahrzeugId", vehicleId);
        }

        // auftragEntziehen is present only when withdraw is true, so leaving the key out is how
        // false is expressed.
        if (withdraw) {
            customPayload.addProperty("auftragEntziehen", withdraw);
        }

        // Body zusammensetzen
        JsonObject body = new JsonObject();
        body.add("user", userPayload);
        body.add("customData", customPayload);

        // HTTP-Request erstellen
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        // Basic credentials are fetched from MediaUrls on every call. The session token travels in
        // the body, not in a header.
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(uploadUrl)
                .post(requestBody)
                .build();

        OkHttpClient client = clientBuilder.build();
        try {
            // execute() blocks this worker thread until a response arrives or a timeout of the
            // client fires.
            Response response = client.newCall(request).execute();

            // A non-2xx status reports failure without reading the body. The body is still closed
            // to release the connection.
            if (!response.isSuccessful()) {
                if (callback != null) callback.onFailure();

                response.body().close();
                return;
            }

            // Antwort parsen
            String rawBody = response.body().string();
            JSONObject jObj = new JSONObject(rawBody);
            // ResponseHandler.handle sees every parsed reply before the result check, including
            // replies whose result is false.
            ResponseHandler.handle(jObj, user, context);

            // getBoolean throws JSONException when result is missing or cannot be read as a
            // boolean. The catch below turns that into onFailure.
            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // onSuccess gets the same Job instance that was sent, together with the whole
                // reply. It runs on this worker thread, not the UI thread.
                if (callback != null) callback.onSuccess(order, jObj);
            } else {
                if (callback != null) callback.onFailure();
            }
            response.body().close();
        } catch (IOException | JSONException e) {
            Logger2.logError("DISPOSITION_AENDERN", e.toString());
            if (callback != null) callback.onFailure();
        }
    }

    public void changeDisposition(final Context context, final DispositionCallback callback) {
        // Fields set before start() are visible to the new thread. Setters called after this point
        // may or may not be seen by the running request.
        new Thread(() -> {
            sendDispositionChange(context, callback);
        }).start();
    }

    public void setOrder(Job order) {
        this.order = order;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

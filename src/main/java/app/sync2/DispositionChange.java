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

import java.io.IOException;
import java.text.SimpleDateFormat;

import app.dao.ServiceScheduleStore;

import o3.k_2;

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
     * This must be set before changeDisposition, because it is read without a null check.
     */
    private Job order;
    /**
     * The "auftragEntziehen" key is present only while this is true.
     */
    private boolean withdraw = false;
    /**
     * Sent only together with employeeId, and only when both are non-null.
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
        // The callback is optional here and in every later branch, and each use is null-checked.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("DISPOSITION_AENDERN", "Es besteht keine Internetverbindung");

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
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // Request-JSON zusammensetzen
        k_2 userPayload = new k_2();
        userPayload.u("id", user.getId());
        userPayload.u("sessionToken", user.getSessionToken());
        userPayload.u("customerNumber", user.getDisplayName());

        // Auftrag als Subobjekt
        k_2 customPayload = new k_2();
        customPayload.u("id", order.getId());

        // Termin, optional
        if (order.getAppointmentTime() > 0) {
            customPayload.u("termin", dateFormat.format(order.getAppointmentTime()));
        } else {
            customPayload.u("termin", "");
        }

        customPayload.u("auftragsnummer", order.getOrderNumber());
        customPayload.u("anrufer", order.getCaller());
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

        customPayload.u("zielortName", order.getDestinationName());
        customPayload.u("zielortStrasse", order.getDestinationStreet());
        customPayload.u("zielortHausnummer", order.getDestinationHouseNumber());
        customPayload.u("zielortPlz", order.getDestinationZip());
        customPayload.u("zielortStadt", order.getDestinationCity());
        customPayload.u("zielortBundesland", order.getDestinationState());
        customPayload.u("zielortLand", order.getDestinationCountry());
        customPayload.u("zielortLandCode", order.getDestinationCountryCode());
        customPayload.u("zielortLat", order.getDestinationLat());
        customPayload.u("zielortLng", order.getDestinationLng());

        customPayload.u("fahrzeugHersteller", order.getVehicleManufacturer());
        customPayload.u("fahrzeugModell", order.getVehicleModel());
        customPayload.u("fahrzeugArt", order.getVehicleType());
        customPayload.u("fahrzeugFin", order.getVehicleVin());
        customPayload.u("fahrzeugZgg", order.getVehicleGrossWeight());
        customPayload.u("fahrzeugLaenge", order.getVehicleLength());
        customPayload.u("fahrzeugBreite", order.getVehicleWidth());
        customPayload.u("fahrzeugHoehe", order.getVehicleHeight());
        customPayload.u("kennzeichen", order.getLicensePlate());

        customPayload.u("schaden", order.getDamage());
        customPayload.u("mitgliedVorname", order.getMemberFirstName());
        customPayload.u("mitgliedNachname", order.getMemberLastName());
        customPayload.u("mitgliedTel", order.getMemberPhone());
        customPayload.u("mitgliedMitgliedsnummer", order.getMemberNumber());
        customPayload.u("anzahlPersonen", order.getPersonCount());
        customPayload.u("beschreibungNeu", order.getNewDescription());
        // The device id comes from the session, not from the order.
        customPayload.u("dispoImei", user.getDeviceId());

        // Both flags are always sent, whether true or false.
        customPayload.s("auftragBeenden", order.isFinishRequested());
        customPayload.s("auftragStornieren", order.isCancelRequested());

        // Mitarbeiter und Einsatzfahrzeug nur, wenn beide gesetzt sind
        if (employeeId != null && vehicleId != null) {
            customPayload.u("mitarbeiterId", employeeId);
            customPayload.u("einsatzfahrzeugId", vehicleId);
        }

        // A false value is expressed by leaving the key out.
        if (withdraw) {
            customPayload.s("auftragEntziehen", withdraw);
        }

        // Body zusammensetzen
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

        y_2 client = clientBuilder.b();
        try {
            C_2 response = client.E(request).c();

            if (!response.D()) {
                if (callback != null) callback.onFailure();

                response.b().close();
                return;
            }

            // The stored schedule is deleted before the body is read, even if parsing then fails.
            new ServiceScheduleStore(context).deleteByKey(user.getId());

            // Antwort parsen
            String rawBody = response.b().k();
            JSONObject jObj = new JSONObject(rawBody);
            ResponseHandler.handle(jObj, user, context);

            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // The callback receives the order as it was sent, together with the full response.
                // The order is not updated from the reply.
                if (callback != null) callback.onSuccess(order, jObj);
            } else {
                if (callback != null) callback.onFailure();
            }
            response.b().close();
        } catch (IOException | JSONException e) {
            Logger2.logError("DISPOSITION_AENDERN", e.toString());
            if (callback != null) callback.onFailure();
        }
    }

    /**
     * Each call runs on its own new thread, and the callback is invoked there.
     */
    public void changeDisposition(final Context context, final DispositionCallback callback) {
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

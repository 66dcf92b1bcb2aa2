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
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.dao.ServiceScheduleStore;

import o3.k_2;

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
     * This must be set before createDisposition, because it is read without a null check.
     */
    private Job order;
    /**
     * This is optional. When it is null, none of the "porta2" keys are sent.
     */
    private Bundle portalData;

    /**
     * Erstellt eine Disposition.
     *
     * @param context aktueller Kontext
     * @param callback Rückmeldung an den Aufrufer
     */
    private void sendDispositionCreate(Context context, final DispositionCreateCallback callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("DISPOSITION_ERSTELLEN", "Es besteht keine Internetverbindung");
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // A new formatter is built per call, so concurrent sends never share one SimpleDateFormat.
        // It uses the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final UserRecord user = UserRecord.getInstance(context);
        String endpoint = new UserApiUrls().getDispositionJobCreateUrl(context);

        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // Session in den Body
        k_2 userPayload = new k_2();
        userPayload.u("id", user.getId());
        userPayload.u("sessionToken", user.getSessionToken());
        userPayload.u("customerNumber", user.getDisplayName());

        // Auftragsdetails
        k_2 customPayload = new k_2();
        customPayload.u("id", order.getId());
        // A time of 0 or less is sent as an empty "termin". The key is always present.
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
        // This sends getDescription under "beschreibung", where DispositionChange sends
        // getNewDescription under "beschreibungNeu".
        customPayload.u("beschreibung", order.getDescription());
        customPayload.u("dispoImei", user.getDeviceId());

        customPayload.s("auftragBeenden", order.isFinishRequested());
        customPayload.s("auftragStornieren", order.isCancelRequested());

        // Zusatzdaten aus dem Bundle
        if (portalData != null) {
            customPayload.u("porta2Schadendatum", portalData.getString("Schadendatum"));
            customPayload.u("porta2PartnerNr", portalData.getString("PartnerNr"));
            customPayload.u("porta2Auftraggeber", portalData.getString("Auftraggeber"));
            customPayload.u("porta2Schadenursache", portalData.getString("Schadenursache"));
            customPayload.u("porta2Leistungsart", portalData.getString("Leistungsart"));
            customPayload.u("porta2FahrzeugArt", portalData.getString("FzgArt"));
        }

        k_2 root = new k_2();
        root.q("user", userPayload);
        root.q("customData", customPayload);

        B_2 bodyJson = B_2.e(root.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(endpoint)
                .h(bodyJson)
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

            String rawBody = response.b().k();
            JSONObject parsed = new JSONObject(rawBody);
            ResponseHandler.handle(parsed, user, context);

            boolean resultCode = parsed.getBoolean("result");
            if (resultCode) {
                JSONObject dataObj = parsed.getJSONObject("data");
                // The parsed server data replaces the field. The callback therefore receives this
                // parsed order, and a later createDisposition on the same instance sends it too.
                order = JsonOrderParser.fillOrderFromJson(dataObj, order, user);
                if (callback != null) callback.onSuccess(order, parsed);
            } else {
                if (callback != null) callback.onFailure();
            }
            response.b().close();
        } catch (IOException | JSONException | ParseException e) {
            Logger2.logError("DISPOSITION_ERSTELLEN", e.toString());
            if (callback != null) callback.onFailure();
        }
    }

    /**
     * Each call runs on its own new thread, and the callback is invoked there.
     */
    public void createDisposition(final Context context, final DispositionCreateCallback callback) {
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

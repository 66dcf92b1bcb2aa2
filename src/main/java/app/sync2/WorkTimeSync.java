package app.sync2;

import app.constants.MediaUrls;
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

import app.callback.ActionCallback;
import app.dao.ServiceScheduleStore;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stimmt Arbeitszeit mit dem Server ab.
 */
public class WorkTimeSync extends Application {

    /**
     * Every field is sent on every call. Unset strings go out as empty strings and unset
     * coordinates as 0.0, so no key is ever left out of "customData".
     */
    private String wiederarbeitId = "";
    private String stundenId = "";
    /**
     * Sent as "typ" and stays 1 until setType is called.
     */
    private int type = 1;
    private boolean paused = false;
    private String orderNumber = "";

    /**
     * Values persist on this instance after a send, so a later send reuses them unless the setters
     * overwrite them.
     */
    double startLat = 0.00;
    double startLng = 0.00;
    String startStreet = "";
    String startStreetNumber = "";
    String startZip = "";
    String startCity = "";
    String startState = "";
    String startCountry = "";
    String startCountryCode = "";

    double endLat = 0.00;
    double endLng = 0.00;
    String endStreet = "";
    String endStreetNumber = "";
    String endZip = "";
    String endCity = "";
    String endState = "";
    String endCountry = "";
    String endCountryCode = "";

    /**
     * Führt den Zeitabgleich aus; wird in einem Hintergrund‑Thread gestartet.
     *
     * @param context aktueller Kontext
     * @param callback Rückmeldung an den Aufrufer
     */
    private void sendWorkTime(Context context, final ActionCallback callback) {
        // Going offline sends no request and goes straight to onFailure. The callback is used
        // without null checks here and below, so it must not be null.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("ARBEITSZEIT_HOLEN", "Es besteht keine Internetverbindung");
            callback.onFailure();
            return;
        }

        // Benutzer‑Session laden
        final UserRecord user = UserRecord.getInstance(context);
        // Endpoint ermitteln
        String uploadUrl = new UserApiUrls().getControlUserUrl(context);

        // HTTP‑Client vorbereiten
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);
        clientBuilder.c(20, TimeUnit.SECONDS);
        clientBuilder.d(20, TimeUnit.SECONDS);
        clientBuilder.c0(20, TimeUnit.SECONDS);
        clientBuilder.M(20, TimeUnit.SECONDS);

        // Request‑JSON aufbauen
        k_2 userPayload = new k_2();
        // Every request in this package starts with the same three session fields, nested under
        // "user".
        userPayload.u("id", user.getId());
        userPayload.u("sessionToken", user.getSessionToken());
        userPayload.u("customerNumber", user.getDisplayName());

        k_2 customPayload = new k_2();
        customPayload.u("wiederarbeitId", wiederarbeitId);
        customPayload.u("stundenId", stundenId);
        customPayload.t("typ", type);
        customPayload.u("aufnr", orderNumber);
        customPayload.s("pause", paused);

        customPayload.t("Start_Lat", startLat);
        customPayload.t("Start_Lng", startLng);
        customPayload.u("Start_Strasse", startStreet);
        customPayload.u("Start_StrasseNr", startStreetNumber);
        customPayload.u("Start_Plz", startZip);
        customPayload.u("Start_Ort", startCity);
        customPayload.u("Start_Bundesland", startState);
        customPayload.u("Start_Land", startCountry);
        customPayload.u("Start_LandCode", startCountryCode);

        customPayload.t("Ende_Lat", endLat);
        customPayload.t("Ende_Lng", endLng);
        customPayload.u("Ende_Strasse", endStreet);
        customPayload.u("Ende_StrasseNr", endStreetNumber);
        customPayload.u("Ende_Plz", endZip);
        customPayload.u("Ende_Ort", endCity);
        customPayload.u("Ende_Bundesland", endState);
        customPayload.u("Ende_Land", endCountry);
        customPayload.u("Ende_LandCode", endCountryCode);

        k_2 root = new k_2();
        root.q("user", userPayload);
        root.q("customData", customPayload);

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

            // The user's stored schedule is deleted before the body is read. It is gone even if
            // parsing then fails or "result" is false.
            new ServiceScheduleStore(context).deleteByKey(user.getId());

            // Antwort auslesen
            String rawBody = response.b().k();
            JSONObject jObj = new JSONObject(rawBody);

            // This runs for every response that parses, before "result" is checked and whatever
            // its value.
            ResponseHandler.handle(jObj, user, context);

            // getBoolean throws JSONException when "result" is missing or not a boolean, and that
            // path ends in onFailure.
            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                callback.onSuccess();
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
     * Each call starts a new thread and returns at once, and the callback runs on that worker
     * thread. Setters called before this are seen by the thread because Thread.start orders them.
     * Changes made afterwards may not be seen.
     */
    public void sendWorkTimeAsync(final Context context, final ActionCallback callback) {
        new Thread(() -> {
            sendWorkTime(context, callback);
        }).start();
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
    }

    public void setEndCountryCode(String endCountryCode) {
        this.endCountryCode = endCountryCode;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndZip(String endZip) {
        this.endZip = endZip;
    }

    public void setEndStreet(String endStreet) {
        this.endStreet = endStreet;
    }

    public void setEndStreetNumber(String endStreetNumber) {
        this.endStreetNumber = endStreetNumber;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

    public void setStartCountry(String startCountry) {
        this.startCountry = startCountry;
    }

    public void setStartCountryCode(String startCountryCode) {
        this.startCountryCode = startCountryCode;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartZip(String startZip) {
        this.startZip = startZip;
    }

    public void setStartStreet(String startStreet) {
        this.startStreet = startStreet;
    }

    public void setStartStreetNumber(String startStreetNumber) {
        this.startStreetNumber = startStreetNumber;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void setStundenId(String stundenId) {
        this.stundenId = stundenId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWiederarbeitId(String wiederarbeitId) {
        this.wiederarbeitId = wiederarbeitId;
    }
}

/*
 * Sends one work-time record with start and end locations to the control-user endpoint and reports
 * success or failure. Callers set the fields they know through the setters, then call
 * sendWorkTimeAsync, which runs sendWorkTime on a new thread. Every field is always sent with its
 * current value. Unset strings go out empty, coordinates as 0.0, typ as 1 and pause as false, so
 * no key is ever left out. A true result calls onSuccess with no data. The reply still passes
 * through ResponseHandler.handle first.
 */
package app.sync2;

import app.constants.MediaUrls;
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

import app.callback.ActionCallback;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stimmt Arbeitszeit mit dem Server ab.
 */
public class WorkTimeSync extends Application {

    /**
     * Both ids default to empty strings and are sent that way when no setter was called.
     */
    private String wiederarbeitId = "";
    private String stundenId = "";
    /**
     * Sent as typ. Its value is 1 unless setType changes it.
     */
    private int type = 1;
    private boolean paused = false;
    private String orderNumber = "";

    /**
     * Coordinates default to 0.0 and are always sent, so a record without a location carries
     * latitude and longitude 0.0.
     */
    double startLat = 0.00;
    double startLng = 0.00;
    /**
     * The address and coordinate fields have package access, unlike the private fields above, so
     * code in app.sync2 can set them without the setters.
     */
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
        if (!NetworkUtils.isOnline(context)) {
            Log.e("ARBEITSZEIT_HOLEN", "Es besteht keine Internetverbindung");
            // The callback must be non-null, since it is called without a check.
            callback.onFailure();
            return;
        }

        // Benutzer‑Session laden
        final UserRecord user = UserRecord.getInstance(context);
        // Endpoint ermitteln
        String uploadUrl = new UserApiUrls().getControlUserUrl(context);

        // HTTP‑Client vorbereiten
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);
        // callTimeout limits the whole call to 20 seconds, on top of the separate 20-second limits
        // per phase.
        clientBuilder.callTimeout(20, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);

        // Request‑JSON aufbauen
        JsonObject userPayload = new JsonObject();
        userPayload.addProperty("id", user.getId());
        userPayload.addProperty("sessionToken", user.getSessionToken());
        userPayload.addProperty("customerNumber", user.getDisplayName());

        JsonObject customPayload = new JsonObject();
        // These key spellings, including typ, aufnr, pause and the Start_ and Ende_ prefixes, are
        // exactly what the request carries. Renaming one changes the request format.
        customPayload.addProperty("wiederarbeitId", wiederarbeitId);
        customPayload.addProperty("stundenId", stundenId);
        customPayload.addProperty("typ", type);
        customPayload.addProperty("aufnr", orderNumber);
        // pause is sent as a JSON boolean and typ as a JSON number.
        customPayload.addProperty("pause", paused);

        customPayload.addProperty("Start_Lat", startLat);
        customPayload.addProperty("Start_Lng", startLng);
        customPayload.addProperty("Start_Strasse", startStreet);
        customPayload.addProperty("Start_StrasseNr", startStreetNumber);
        customPayload.addProperty("Start_Plz", startZip);
        customPayload.addProperty("Start_Ort", startCity);
        customPayload.addProperty("Start_Bundesland", startState);
        customPayload.addProperty("Start_Land", startCountry);
        customPayload.addProperty("Start_LandCode", startCountryCode);

        customPayload.addProperty("Ende_Lat", endLat);
        customPayload.addProperty("Ende_Lng", endLng);
        customPayload.addProperty("Ende_Strasse", endStreet);
        customPayload.addProperty("Ende_StrasseNr", endStreetNumber);
        customPayload.addProperty("Ende_Plz", endZip);
        customPayload.addProperty("Ende_Ort", endCity);
        customPayload.addProperty("Ende_Bundesland", endState);
        customPayload.addProperty("Ende_Land", endCountry);
        customPayload.addProperty("Ende_LandCode", endCountryCode);

        JsonObject root = new JsonObject();
        root.add("user", userPayload);
        root.add("customData", customPayload);

        RequestBody body = RequestBody.create(root.toString(), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(uploadUrl)
                .post(body)
                .build();

        OkHttpClient client = clientBuilder.build();
        try {
            Response response = client.newCall(request).execute();

            // A non-2xx status fails without reading the body, which is closed before returning.
            if (!response.isSuccessful()) {
                callback.onFailure();
                response.body().close();
                return;
            }

            // Antwort auslesen
            String rawBody = response.body().string();
            JSONObject jObj = new JSONObject(rawBody);

            // This runs before the result check, so ResponseHandler also sees a reply whose result
            // is false.
            ResponseHandler.handle(jObj, user, context);

            boolean resultFlag = jObj.getBoolean("result");
            if (resultFlag) {
                // No reply data reaches the caller. onSuccess only signals that result was true.
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
            response.body().close();
        } catch (IOException | JSONException | RuntimeException e) {
            Logger2.logException("ARBEITSZEIT_HOLEN", e.toString(), e);
            callback.onFailure();
        }
    }

    public void sendWorkTimeAsync(final Context context, final ActionCallback callback) {
        // Setters called before this point are visible to the new thread. Later calls may not
        // reach the request in flight.
        new Thread(() -> {
            sendWorkTime(context, callback);
        }).start();
    }

    /**
     * Each setter overwrites one field. Passing a null string sends a JSON null instead of the
     * empty default.
     */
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

/*
 * Fetches the damage list for one vehicle by POSTing the current user's session and the vehicle
 * id, on a background thread. The optional callback hears the outcome on that worker thread:
 * onSuccess with the data array for a true result, onFailure for offline, an HTTP error, a false
 * result or an I/O or parse error.
 */
package app.sync2;

import app.callback.DamageListCallback;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import logging.Logger2;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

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

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class DamageListLoader extends Application {

    private String vehicleId;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Offline, HTTP error, false result and parse or I/O errors all end in onFailure; only a true
     * result with a data array reaches onSuccess, and a null callback is skipped everywhere.
     */
    private void requestDamageList(Context context, DamageListCallback callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("FURHPPARK_SCHADEN", "Es besteht keine Internetverbindung");
            if (callback != null) callback.onFailure();
            return;
        }

        UserRecord user = UserRecord.loadCurrent(context);

        String url = new UserApiUrls().getDamageListUrl(context);

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();
        // No automatic retry on connection failure; unlike AssignmentSender no connect timeout is
        // set, so the client's own timeout applies.
        builder.retryOnConnectionFailure(false);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customData = new JsonObject();
        customData.addProperty("fahrzeugId", vehicleId);

        JsonObject root = new JsonObject();
        root.add("user", userObj);
        root.add("customData", customData);

        RequestBody body = RequestBody.create(root.toString(), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(body)
                .build();

        OkHttpClient httpClient = builder.build();

        try {
            Response response = httpClient.newCall(request).execute();

            if (!response.isSuccessful()) {
                Logger2.error("FURHPPARK_SCHADEN","Fehler beim abrufen der Schadensliste");
                if (callback != null) callback.onFailure();
            } else {
                // ResponseHandler runs on every successful HTTP response before result is checked.
                JSONObject jsonObject = new JSONObject(response.body().string());
                ResponseHandler.handle(jsonObject, user, context);
                boolean result = jsonObject.getBoolean("result");
                if (result) {
                    // getJSONArray runs before onSuccess, so a missing or non-array data field
                    // raises JSONException and the catch calls onFailure instead.
                    if (callback != null) callback.onSuccess(jsonObject.getJSONArray("data"));
                } else {
                    if (callback != null) callback.onFailure();
                }
            }
            response.body().close();

        } catch (IOException | JSONException e) {
            Logger2.error("FURHPPARK_SCHADEN", e.toString(), e);
            if (callback != null) callback.onFailure();
        }
    }

    public void loadDamageList(Context context, DamageListCallback callback) {
        // Returns immediately; callback methods run on the new thread, so callers that update
        // views have to post back to the main thread themselves.
        new Thread(() -> requestDamageList(context, callback)).start();
    }

    public void setVehicleId(String id) {
        this.vehicleId = id;
    }
}

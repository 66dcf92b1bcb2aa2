package sync2;

import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;
import app.sync2.ResponseHandler;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import callback.RepairAgreement;

import java.io.IOException;
import java.text.SimpleDateFormat;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one overtime entry of Activity_Uberstunden. Set start and end before send; the callback
 * runs on the new thread. The outcome is also broadcast (overtimeFilter, "action" "0" sent, "1"
 * offline, "2" failed), which the screen listens for.
 */
public class OvertimeUpload {

    private DateTime start;
    private DateTime end;
    /** Minutes from start to end. */
    private int duration;
    private String worker = "";
    private String orderNumber = "";
    private String contact = "";
    private String client = "";
    private String notes = "";
    private String location = "";
    private String description = "";

    public void send(Context context, RepairAgreement callback) {
        new Thread(() -> sendOvertime(context, callback)).start();
    }

    private void sendOvertime(Context context, RepairAgreement callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("UEBERSTUNDEN", "Es besteht keine Internetverbindung");
            callback.onError("Es besteht keine Internetverbindung");
            report(context, "1");
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        UserRecord user = UserRecord.loadCurrent(context);
        String url = new UserApiUrls().getOvertimeCreateUrl(context);

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();
        builder.retryOnConnectionFailure(false);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customData = new JsonObject();
        customData.addProperty("start", dateFormat.format(start.toDate()));
        customData.addProperty("ende", dateFormat.format(end.toDate()));
        customData.addProperty("dauer", duration);
        customData.addProperty("mitarbeiter", worker);
        customData.addProperty("aufnr", orderNumber);
        customData.addProperty("ansprechpartner", contact);
        customData.addProperty("auftraggeber", client);
        customData.addProperty("notizen", notes);
        customData.addProperty("ort", location);
        customData.addProperty("beschreibung", description);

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
                callback.onError("Fehler beim Upload");
                report(context, "2");
            } else {
                JSONObject result = new JSONObject(response.body().string());
                ResponseHandler.handle(result, user, context);

                if (result.getBoolean("result")) {
                    callback.onSuccess();
                    report(context, "0");
                } else {
                    callback.onError(result.optString("message"));
                    report(context, "2");
                }
            }
            response.body().close();
        } catch (IOException | JSONException e) {
            Logger2.error("UEBERSTUNDEN", e.toString());
            callback.onError("");
            report(context, "2");
        }
    }

    private static void report(Context context, String action) {
        context.sendBroadcast(new Intent(IntentFilterKeys.overtimeFilter).putExtra("action", action));
    }

    public void setStart(DateTime start) { this.start = start; }
    public void setEnd(DateTime end) { this.end = end; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setWorker(String worker) { this.worker = worker; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public void setContact(String contact) { this.contact = contact; }
    public void setClient(String client) { this.client = client; }
    public void setNotes(String notes) { this.notes = notes; }
    public void setLocation(String location) { this.location = location; }
    public void setDescription(String description) { this.description = description; }
}

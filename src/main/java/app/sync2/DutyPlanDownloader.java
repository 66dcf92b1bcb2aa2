/*
 * Downloads the current user's duty plan on a background thread and replaces that user's entries
 * in ServiceScheduleStore. downloadDutyPlan starts a thread that runs performDutyPlanDownload.
 * That method posts the session identity as JSON with basic-auth credentials, turns each element
 * of the response's "data" array into a Dienstplan tagged with the session user id, then deletes
 * and reinserts that user's rows. Results go out as broadcasts on
 * IntentFilterKeys.dutyPlanFragment: "refresh" on success, "fail" with a message on any handled
 * failure. A successful run also stores its time under ServerPrefKeys.dispoLastSync.
 */
package app.sync2;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.ServerPrefKeys;
import app.constants.UserApiUrls;
import app.dao.ServiceScheduleStore;
import app.model.Dienstplan;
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves the duty plan from the server and updates the locally stored schedule.
 */
public class DutyPlanDownloader extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Zieht den Dienstplan vom Server und aktualisiert ihn in der Datenbank.
     */
    public void downloadDutyPlan(final Context context) {
        // Returns immediately, and listeners learn the outcome only through the broadcasts sent
        // from the worker thread.
        new Thread(() -> performDutyPlanDownload(context)).start();
    }

    /**
     * Follows the same request flow as the provision download, but keeps the factory client's
     * timeouts and deletes only this user's rows instead of clearing the whole store.
     */
    private static void performDutyPlanDownload(Context context) {
        // When offline, this sends a "fail" action and returns.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("DIENSTPLAN_DOWNLOAD", "Es besteht keine Internetverbindung");
            context.sendBroadcast(new Intent(IntentFilterKeys.dutyPlanFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen"));
            return;
        }

        UserRecord session = UserRecord.loadCurrent(context);
        String requestUrl = new UserApiUrls().getWorkplanUrl(context);
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        // Only retries are changed on the copied builder, so a connection failure reaches the
        // IOException catch below.
        clientBuilder.retryOnConnectionFailure(false);

        // User section
        JsonObject userElement = new JsonObject();
        userElement.addProperty("id", session.getUserId());
        userElement.addProperty("sessionToken", session.getSessionToken());
        userElement.addProperty("customerNumber", session.getDisplayName());

        // Full request body
        JsonObject payload = new JsonObject();
        payload.add("user", userElement);

        // The body is {"user":{"id":…,"sessionToken":…,"customerNumber":…}}, with customerNumber
        // taken from the display name.
        RequestBody requestBody = RequestBody.create(payload.toString(),
                MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(
                        new MediaUrls().getDecodedUsername(context),
                        new MediaUrls().getDecodedPassword(context)))
                .url(requestUrl)
                .post(requestBody)
                .build();

        OkHttpClient httpClient = clientBuilder.build();

        try {
            // Blocks this thread until a response arrives or a client timeout is hit.
            Response response = httpClient.newCall(request).execute();

            // A status outside 200–299 sends "fail" without reading the body.
            if (!response.isSuccessful()) {
                Intent intent = new Intent(IntentFilterKeys.dutyPlanFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
                context.sendBroadcast(intent);
            } else {
                JSONObject  result = new JSONObject(response.body().string());
                // ResponseHandler receives every parsed body, including ones with result=false,
                // before the flag is read.
                ResponseHandler.handle(result, session, context);

                if (result.getBoolean("result")) {
                    // Only this user's entries are deleted, and only once the server reports
                    // result=true and every entry has been parsed, so a failed run keeps the
                    // previous plan.
                    JSONArray plan = result.getJSONArray("data");
                    // Only a date is parsed, in the default time zone, so "datum" becomes the
                    // epoch milliseconds of local midnight. "von" and "bis" are kept as the raw
                    // strings.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    List<Dienstplan> entries = new ArrayList<>();
                    for (int i = 0; i < plan.length(); i++) {
                        JSONObject planJSON = plan.getJSONObject(i);
                        Dienstplan entry = new Dienstplan();
                        // The user id comes from the session, not the response, and matches the
                        // key passed to deleteByKey below.
                        entry.setUserId(session.getUserId());
                        // A missing key or unparseable "datum" in one entry fails the whole run,
                        // whereas NotificationSync skips such an entry.
                        entry.setDate(dateFormat.parse(planJSON.getString("datum")).getTime());
                        entry.setDayName(planJSON.getString("tag"));
                        entry.setVehicle(planJSON.getString("einsatzfahrzeug"));
                        entry.setType(planJSON.getString("art"));
                        entry.setShift(planJSON.getString("schicht"));
                        entry.setStart(planJSON.getString("von"));
                        entry.setEnd(planJSON.getString("bis"));

                        entries.add(entry);
                    }
                    ServiceScheduleStore store = new ServiceScheduleStore(context);
                    // An empty "data" array still deletes the user's rows, which leaves the local
                    // plan empty.
                    store.deleteByKey(session.getUserId());
                    for (Dienstplan entry : entries) {
                        store.insert(entry);
                    }

                    SharedPreferences pref = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // The duty plan's sync time goes under dispoLastSync. apply() writes to disk
                    // asynchronously.
                    edit.putLong(ServerPrefKeys.dispoLastSync, new Date().getTime());
                    edit.apply();
                    Intent intent = new Intent(IntentFilterKeys.dutyPlanFragment).putExtra("action", "refresh");
                    context.sendBroadcast(intent);
                    Log.i("DIENSTPLAN_DOWNLOAD", "Dienstplan aktualisiert");
                } else {
                    Intent intent = new Intent(IntentFilterKeys.dutyPlanFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
                    context.sendBroadcast(intent);
                }
            }

            response.body().close();

        } catch (IOException | JSONException | ParseException e) {
            // Network, JSON and date errors all end in the same generic fail message.
            Logger2.log("DIENSTPLAN_DOWNLOAD", e.toString());
            Intent intent = new Intent(IntentFilterKeys.dutyPlanFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
            context.sendBroadcast(intent);
        }
    }
}

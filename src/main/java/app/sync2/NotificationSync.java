/*
 * Fetches notifications for the current user on a background thread and inserts each one into
 * NotificationStore as unread. performNotificationSync posts the session identity with basic-auth
 * credentials, parses the response's "data" array and stores the entries one at a time. It sends
 * no broadcast and calls no callback; success and failure are only logged. Nothing here removes
 * earlier notifications, so each run adds whatever the server returns.
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.dao.NotificationStore;
import app.model.Benachrichtigung;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronizes notification data with the server.
 */
public class NotificationSync extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Zieht neue Benachrichtigungen vom Server und speichert sie in der Datenbank.
     */
    public void syncNotifications(final Context context) {
        // Returns at once, and callers get no signal when the sync ends.
        new Thread(() -> performNotificationSync(context)).start();
    }

    private static void performNotificationSync(Context context) {
        // Being offline only logs and returns.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("HTTP_API_SYNC_BENACH", "Es besteht keine Internetverbindung");
            return;
        }

        // One formatter serves every entry. It is used only on this thread and parses in the
        // default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        UserRecord session = UserRecord.loadCurrent(context);
        String requestUrl = new UserApiUrls().getNotificationPeriodUrl(context);
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // User section
        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", session.getUserId());
        userJson.addProperty("sessionToken", session.getSessionToken());
        userJson.addProperty("customerNumber", session.getDisplayName());

        // Full request body
        JsonObject payload = new JsonObject();
        payload.add("user", userJson);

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

        // try-with-resources closes the response even when parsing throws.
        try (Response response = httpClient.newCall(request).execute()) {

            // A non-2xx status is logged, and the body is not read.
            if (!response.isSuccessful()) {
                Logger2.log("HTTP_API_SYNC_BENACH", "Fehler beim synchronisieren der Benachrichtigungen");
            } else {
                JSONObject result = new JSONObject(response.body().string());
                ResponseHandler.handle(result, session, context);

                if (result.getBoolean("result")) {

                    // "data" is read as a string and parsed again, so an array sent as JSON text
                    // is accepted.
                    JSONArray notifications = new JSONArray(result.getString("data"));

                    for (int i = 0; i < notifications.length(); i++) {
                        // A bad entry is logged and skipped; the others are still stored.
                        try {
                            Benachrichtigung entry = new Benachrichtigung();
                            // "datum" and "zeit" are joined by one space and read as local time
                            // into epoch milliseconds. Values that are not in the yyyy-MM-dd and
                            // HH:mm:ss forms throw ParseException and drop only this entry.
                            entry.setTimestamp(dateFormat.parse(notifications.getJSONObject(i).getString("datum") + " " + notifications.getJSONObject(i).getString("zeit")).getTime());
                            entry.setCategory(notifications.getJSONObject(i).getString("kategorie"));
                            entry.setTitle(notifications.getJSONObject(i).getString("titel"));
                            entry.setMessage(notifications.getJSONObject(i).getString("nachricht"));
                            entry.setSender(notifications.getJSONObject(i).getString("absender"));
                            entry.setSenderId(notifications.getJSONObject(i).getString("absenderId"));
                            // Every stored entry starts unread and carries the session user id
                            // rather than a value from the response.
                            entry.setUnread(true);
                            entry.setUserId(session.getUserId());

                            NotificationStore notificationStore = new NotificationStore(context);
                            notificationStore.insert(entry);
                        } catch (JSONException | ParseException e) {
                            Logger2.log("HTTP_API_SYNC_BENACH", e.toString());
                        }
                    }
                    Log.i("HTTP_API_SYNC_BENACH", "Benachrichtigungen wurden synchronisiert");
                } else {
                    Logger2.log("HTTP_API_SYNC_BENACH", "Fehler beim synchronisieren der Benachrichtigungen");
                }
            }

            response.body().close();

        } catch (IOException | JSONException e) {
            // Errors from the request, from the body or from the top-level "result" and "data"
            // fields end the run with only a logged exception.
            Logger2.logException("HTTP_API_SYNC_BENACH", e.toString(), e);
        }
    }
}

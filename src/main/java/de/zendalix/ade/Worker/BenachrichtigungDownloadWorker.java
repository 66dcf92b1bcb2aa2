/*
 * Worker that fetches one notification by the id in its input data. It posts a JSON body with the
 * user id, session token, display name and notification id to the notification endpoint, using
 * basic auth. Every successful reply goes to ResponseHandler. When "result" is true, the worker
 * builds a Benachrichtigung from "data", stores it in NotificationStore, broadcasts it and shows a
 * system notification. I/O failures return retry; JSON and date parse failures are logged and end
 * as success, so WorkManager does not repeat them.
 */
package de.zendalix.ade.Worker;

import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.constants.UserApiUrls;
import app.constants.MediaUrls;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.model.Benachrichtigung;
import app.model.UserRecord;

import app.notify.NotificationHelper;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.HttpClientFactory;

import app.dao.NotificationStore;

import logging.Logger2;

import app.sync2.ResponseHandler;

/**
 * Nimmt die Daten aus der Id entgegen, frägt den Server ab und fügt diese dann der lokalen Datenbank hinzu.
 */
public class BenachrichtigungDownloadWorker extends Worker {

    /**
     * Konstruktor
     * @param context
     * @param params
     */
    public BenachrichtigungDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Parses the date part and the time part joined by a space, with seconds, in the device's
        // default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        UserRecord userRecord = UserRecord.loadCurrent(getApplicationContext());

        String requestUrl = new UserApiUrls().getNotificationIdUrl(getApplicationContext());
        HttpClientFactory httpClientFactory = new HttpClientFactory();
        // newBuilder gives a builder that starts from the factory client's settings; changes made
        // here affect only the client built below.
        OkHttpClient.Builder client = httpClientFactory.createClient(getApplicationContext()).newBuilder();
        // OkHttp's own silent retry is turned off, so a connection failure surfaces as IOException
        // and becomes a WorkManager retry.
        client.retryOnConnectionFailure(false);

        // JSON Bodies
        JsonObject user = new JsonObject();
        user.addProperty("id",userRecord.getId());
        user.addProperty("sessionToken",userRecord.getSessionToken());
        user.addProperty("customerNumber",userRecord.getDisplayName());

        JsonObject customData = new JsonObject();
        // If the input has no "id", Gson's addProperty stores a JSON null for notificationId.
        customData.addProperty("notificationId",getInputData().getString("id"));

        JsonObject requestBody = new JsonObject();
        requestBody.add("user",user);
        requestBody.add("customData",customData);

        RequestBody body = RequestBody.create(requestBody.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder().addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(getApplicationContext()),new MediaUrls().getDecodedPassword(getApplicationContext()))).url(requestUrl).post(body).build();
        Response response;
        OkHttpClient httpClient = client.build();

        try {
            response = httpClient.newCall(request).execute();
            // A non-successful HTTP status is neither logged nor retried; the body is closed and
            // the worker reports success.
            if(response.isSuccessful()) {
                JSONObject responseJson = new JSONObject(response.body().string());
                // ResponseHandler sees the reply before "result" is checked, including replies
                // where result is false.
                ResponseHandler.handle(responseJson,userRecord,getApplicationContext());
                // A missing "result" key throws JSONException, which is logged and ends as
                // success.
                if(responseJson.getBoolean("result")) {

                    // Benachricht aus der Antwort erstellen
                    Benachrichtigung benachrichtigung = new Benachrichtigung();
                    // getTime turns the parsed date into epoch milliseconds.
                    benachrichtigung.setTimestamp(dateFormat.parse(responseJson.getJSONObject("data").getString("datum") + " " + responseJson.getJSONObject("data").getString("zeit")).getTime());
                    benachrichtigung.setCategory(responseJson.getJSONObject("data").getString("kategorie"));
                    benachrichtigung.setTitle(responseJson.getJSONObject("data").getString("titel"));
                    benachrichtigung.setMessage(responseJson.getJSONObject("data").getString("nachricht"));
                    benachrichtigung.setSenderName(responseJson.getJSONObject("data").getString("absender"));
                    benachrichtigung.setSenderId(responseJson.getJSONObject("data").getString("absenderId"));
                    // A downloaded notification starts unread and is assigned to the user who is
                    // currently loaded.
                    benachrichtigung.setRead(false);
                    benachrichtigung.setUserId(userRecord.getId());

                    // Benachrichtigung in die Datenbank packen und einen Intent senden.
                    new NotificationStore(getApplicationContext()).insert(benachrichtigung);

                    // Receivers registered for IntentFilterKeys.notificationFragment get the
                    // stored entry under the extra "benachrichtigung".
                    getApplicationContext().sendBroadcast(new Intent(IntentFilterKeys.notificationFragment).putExtra("benachrichtigung", benachrichtigung));

                    NotificationHelper.showNotification(getApplicationContext(), "Neue Benachrichtigung von " + benachrichtigung.getSenderName(), benachrichtigung.getMessage(), NotificationIds.MESSAGE, null);
                }
            }
            response.body().close();

        } catch(IOException | JSONException | ParseException ex) {
            Logger2.error("BENACHRICHTIGUNG_WORKER", ex.toString());
            // Only network or read failures are retried; parse failures fall through to success.
            if (ex instanceof IOException) {
                return ListenableWorker.Result.retry();
            }
        }

        // Worker darf beendet werden.
        return ListenableWorker.Result.success();
    }
}

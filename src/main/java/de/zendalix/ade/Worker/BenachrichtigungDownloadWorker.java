package de.zendalix.ade.Worker;

import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.constants.UserApiUrls;
import app.constants.MediaUrls;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.c_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.model.Benachrichtigung;
import app.model.UserRecord;

import app.notify.NotificationHelper;

import o3.k_2;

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

    /**
     * Fetches the notification whose id is read under the key "id", stores it locally, broadcasts
     * it and shows a system notification.
     */
    @Override
    public c_2.a_2 p() {
        // Matches "datum" and "zeit" joined by one space, as yyyy-MM-dd plus HH:mm:ss. The result
        // is parsed in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        UserRecord userRecord = UserRecord.loadCurrent(a());

        String requestUrl = new UserApiUrls().getNotificationIdUrl(a());
        HttpClientFactory httpClientFactory = new HttpClientFactory();
        y_2.a_2 client = httpClientFactory.getClient(a()).D();
        client.N(false);

        // JSON Bodies
        k_2 user = new k_2();
        user.u("id",userRecord.getId());
        user.u("sessionToken",userRecord.getSessionToken());
        // customerNumber is filled from the display name.
        user.u("customerNumber",userRecord.getDisplayName());

        k_2 customData = new k_2();
        customData.u("notificationId",f().i("id"));

        k_2 requestBody = new k_2();
        requestBody.q("user",user);
        requestBody.q("customData",customData);

        B_2 body = B_2.e(requestBody.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2().a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(a()),new MediaUrls().getDecodedPassword(a()))).o(requestUrl).h(body).b();
        C_2 response;
        y_2 httpClient = client.b();

        try {
            response = httpClient.E(request).c();
            if(response.D()) {
                JSONObject responseJson = new JSONObject(response.b().k());
                // Applied to every successful response before "result" is checked, so it also sees
                // responses where "result" is false.
                ResponseHandler.handle(responseJson,userRecord,a());
                if(responseJson.getBoolean("result")) {

                    // Benachricht aus der Antwort erstellen
                    Benachrichtigung benachrichtigung = new Benachrichtigung();
                    // A missing data field or an unparsable date throws here, so nothing is stored
                    // and no notification is shown.
                    benachrichtigung.setTimestamp(dateFormat.parse(responseJson.getJSONObject("data").getString("datum") + " " + responseJson.getJSONObject("data").getString("zeit")).getTime());
                    benachrichtigung.setCategory(responseJson.getJSONObject("data").getString("kategorie"));
                    benachrichtigung.setTitle(responseJson.getJSONObject("data").getString("titel"));
                    benachrichtigung.setMessage(responseJson.getJSONObject("data").getString("nachricht"));
                    benachrichtigung.setSenderName(responseJson.getJSONObject("data").getString("absender"));
                    benachrichtigung.setSenderId(responseJson.getJSONObject("data").getString("absenderId"));
                    // A downloaded entry always starts unread.
                    benachrichtigung.setRead(false);
                    benachrichtigung.setUserId(userRecord.getId());

                    // Benachrichtigung in die Datenbank packen und einen Intent senden.
                    new NotificationStore(a()).insert(benachrichtigung);

                    a().sendBroadcast(new Intent(IntentFilterKeys.notificationFragment).putExtra("benachrichtigung", benachrichtigung));

                    NotificationHelper.showNotification(a(), "Neue Benachrichtigung von " + benachrichtigung.getSenderName(), benachrichtigung.getMessage(), NotificationIds.MESSAGE, null);
                }
            }
            response.b().close();

        } catch(IOException | JSONException | ParseException ex) {
            Logger2.error("BENACHRICHTIGUNG_WORKER", ex.toString());
        }

        // Worker darf beendet werden.
        return c_2.a_2.c();
    }
}

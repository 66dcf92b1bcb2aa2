/*
 * Fetches the user's closed orders for a date range set in the settings and writes each one
 * through OrderStore on a background thread. performJobSync derives the range start from
 * SettingKeys.closedOrdersPeriod and posts it, with today as the end and the session identity,
 * using basic-auth credentials. It then maps each element of the returned "data" array with
 * AuftragHelper.fromJson and updates the store order by order. Unlike the other downloaders here
 * it sends no broadcast and has no callback; outcomes are only logged.
 */
package app.sync2;

import app.constants.FeatureKeys;
import app.constants.MediaUrls;
import app.constants.SettingKeys;
import app.constants.UserApiUrls;
import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.mapper.CostUtils;
import app.model.Auftrag;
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
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads finished orders and persists them locally.
 */
public class JobSync extends Application {

    @Override
    public void onCreate() {
        super.onCreate();}


         /**
         * Syncronisiert Aufträge mit dem Server
         */
        public void syncJobs(final Context context) {
            // Returns at once with no completion signal, so the contents of the store are the only
            // visible result.
            new Thread(() -> performJobSync(context)).start();
        }

        private static void performJobSync(Context context) {
            // Being offline is only logged to Logcat; nothing is sent and nothing is stored.
            if (!NetworkUtils.isOnline(context)) {
                Log.e("HTTP_API_SYNC_JOBS", "Es besteht keine Internetverbindung");
                return;
            }

            // SettingKeys.closedOrdersPeriod holds "0" to "3" as a string, and its default is "0".
            SharedPreferences sp = context.getSharedPreferences(FeatureKeys.settings, Context.MODE_PRIVATE);

            // The range starts on the 1st of the current month and moves back by the setting's
            // number of months. For example, with the setting "2" and today on the 20th, "von" is
            // the 1st of the month two months back and "bis" is today.
            Calendar dateOfBirthFrom = Calendar.getInstance(); //Erzeugt das Datum in einem Kalender Objekt und setzt es auf "HEUTE"
            dateOfBirthFrom.set(Calendar.DAY_OF_MONTH, 1); //Setzt den Tag auf den ersten tag des Monats
            // matches() needs the whole string to match, so only exactly "1", "2" or "3" move the
            // start back. "0", the default or any other value keeps the 1st of the current month.
            if (sp.getString(SettingKeys.closedOrdersPeriod, "0").matches("1")) {
                dateOfBirthFrom.add(Calendar.MONTH, -1); //1 Monat zurück gehen
            } else if (sp.getString(SettingKeys.closedOrdersPeriod, "0").matches("2")) {
                dateOfBirthFrom.add(Calendar.MONTH, -2); //2 Monate zurück gehen
            } else if (sp.getString(SettingKeys.closedOrdersPeriod, "0").matches("3")) {
                dateOfBirthFrom.add(Calendar.MONTH, -3); //3 Monate zurück gehen
            }

            UserRecord session = UserRecord.loadCurrent(context);
            String requestUrl = new UserApiUrls().getSyncJobsUrl(context);
            OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
            clientBuilder.retryOnConnectionFailure(false);

            // User section
            JsonObject userElement = new JsonObject();
            userElement.addProperty("id", session.getUserId());
            userElement.addProperty("sessionToken", session.getSessionToken());
            userElement.addProperty("customerNumber", session.getDisplayName());

            // Data section
            JsonObject dataElement = new JsonObject();
            dataElement.addProperty("von", CostUtils.toDateKey(dateOfBirthFrom));
            // "bis" uses a fresh Calendar, so it is the current moment rather than a month
            // boundary. CostUtils.toDateKey formats both calendars for the request.
            dataElement.addProperty("bis", CostUtils.toDateKey(Calendar.getInstance()));

            // Full request body
            JsonObject payload = new JsonObject();
            payload.add("user", userElement);
            payload.add("data", dataElement);

            // The body is {"user":{id, sessionToken, customerNumber}, "data":{"von":…, "bis":…}}.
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
                Response response = httpClient.newCall(request).execute();

                // A non-2xx status is only logged, and the body is not read.
                if (!response.isSuccessful()) {
                    Logger2.log("HTTP_API_SYNC_JOBS", "Fehler beim synchronisieren der abgeschlossenen Aufträge");
                } else {
                    JSONObject  result = new JSONObject(response.body().string());
                    ResponseHandler.handle(result, session, context);

                    if (result.getBoolean("result")) {

                        // "data" is read with getString and parsed a second time, so the server's
                        // array is accepted when it arrives as JSON text.
                        JSONArray orders = new JSONArray(result.getString("data"));

                        for (int i = 0; i < orders.length(); i++) {
                            // A ParseException or JSONException affects only that order. It is logged
                            // and the loop goes on with the next one.
                            try {
                                // Each order is written as soon as it is mapped, and nothing here
                                // deletes stored orders that are absent from the response.
                                Auftrag order = AuftragHelper.fromJson(orders.getJSONObject(i), session);

                                OrderStore orderStore = new OrderStore(context);
                                orderStore.update(order);

                            } catch (ParseException | JSONException e) {
                                Logger2.log("HTTP_API_SYNC_JOBS", e.toString());
                            }
                        }
                        Log.i("HTTP_API_SYNC_JOBS", "Abgeschlossene Aufträge wurden synchronisiert");
                    } else {
                        Logger2.log("HTTP_API_SYNC_JOBS", "Fehler beim synchronisieren der abgeschlossenen Aufträge");
                    }
                }

                response.body().close();

            } catch (IOException | JSONException e) {
                // Errors from the request, from the body or from the top-level "result" and "data"
                // fields end the run with a logged exception only.
                Logger2.logException("HTTP_API_SYNC_JOBS", e.toString(), e);
            }
        }

}

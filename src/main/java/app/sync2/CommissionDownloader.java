/*
 * Downloads the current user's provisions on a background thread and replaces the local provision
 * table with them. downloadCommissions starts a thread that runs performProvisionDownload. That
 * method posts the session's id, token and display name as JSON with basic-auth credentials,
 * parses each entry of the response's "data" array into an InvoiceRecord, then clears
 * ProvisionRepository and writes the parsed list. The caller learns the outcome only through
 * broadcasts on IntentFilterKeys.provisionFragment: "refresh" after a stored update, "fail" with a
 * message otherwise. A successful run also records the sync time in the connection preferences.
 */
package app.sync2;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.ServerPrefKeys;
import app.constants.UserApiUrls;
import app.dao.ProvisionRepository;
import app.model.InvoiceRecord;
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
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches provision records from the API and stores them for the provision screens.
 */
public class CommissionDownloader extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Zieht neue Provisionen vom Server und speichert sie in der Datenbank.
     */
    public void downloadCommissions(final Context context) {
        // Returns at once, because all network and database work runs on the new thread, so the
        // result reaches the screens only through the broadcasts sent by performProvisionDownload.
        new Thread(() -> performProvisionDownload(context)).start();
    }

    /**
     * Runs the whole download synchronously on the calling thread. Each failure branch below sends
     * one "fail" broadcast with the same message and leaves the stored provisions as they were.
     */
    private static void performProvisionDownload(Context context) {
        // When offline, this sends a "fail" action and returns.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("PROVISION_DOWNLOAD", "Es besteht keine Internetverbindung");
            Intent offlineIntent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
            context.sendBroadcast(offlineIntent);
            return;
        }

        // The stored current user supplies the id, token and display name for the "user" part of
        // the request body.
        UserRecord session = UserRecord.loadCurrent(context);
        String endpointUrl = new UserApiUrls().getProvisionGetUrl(context);
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        // newBuilder copies the factory client's settings, so these changes affect only this
        // request's client. With retries off, a failed connection reaches the IOException catch
        // below instead of being retried by OkHttp.
        clientBuilder.retryOnConnectionFailure(false);

        // This download is the only one in this package that passes its own 20-second values to
        // the builder. The other requests keep the factory settings apart from retryOnConnectionFailure(false).
        int timeoutSeconds = 20;
        clientBuilder.callTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);

        // User section
        JsonObject userElement = new JsonObject();
        userElement.addProperty("id", session.getUserId());
        userElement.addProperty("sessionToken", session.getSessionToken());
        userElement.addProperty("customerNumber", session.getDisplayName());

        // Full request body
        JsonObject payload = new JsonObject();
        payload.add("user", userElement);

        // The body has the shape {"user":{"id":…,"sessionToken":…,"customerNumber":…}}, where
        // customerNumber is filled from getDisplayName().
        RequestBody requestBody = RequestBody.create(payload.toString(),
                MediaType.parse("application/json"));

        // The basic-auth header comes from MediaUrls on every request, while the session token
        // travels in the body, not the header.
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(
                        new MediaUrls().getDecodedUsername(context),
                        new MediaUrls().getDecodedPassword(context)))
                .url(endpointUrl)
                .post(requestBody)
                .build();

        OkHttpClient httpClient = clientBuilder.build();

        try {
            // execute() blocks this thread until a response arrives or a 20-second limit is hit. A
            // timeout or network failure throws IOException into the catch.
            Response response = httpClient.newCall(request).execute();

            // Any status outside 200–299 sends "fail" without reading the body.
            if (!response.isSuccessful()) {
                Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
                context.sendBroadcast(intent);
            } else {
                // string() reads the whole body into memory. ResponseHandler sees the parsed
                // object before the result flag is checked, so it also gets bodies with
                // result=false.
                JSONObject payloadJson = new JSONObject(response.body().string());
                ResponseHandler.handle(payloadJson, session, context);

                // getBoolean throws JSONException when "result" is missing, which ends in the
                // catch and a "fail" broadcast.
                if (payloadJson.getBoolean("result")) {
                    JSONArray provisions = payloadJson.getJSONArray("data");
                    // Both formats parse in the device's default time zone, so the stored epoch
                    // milliseconds depend on it. The first pattern expects "datum" as yyyy-MM-dd
                    // and "zeit" as HH:mm:ss, joined by one space.
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    List<InvoiceRecord> parsedCommissions = new ArrayList<>();

                    for (int i = 0; i < provisions.length(); i++) {
                        JSONObject provJSON = provisions.getJSONObject(i);
                        InvoiceRecord commission = new InvoiceRecord();
                        commission.setId(provJSON.getString("id"));
                        // A missing key or an unparseable date in any entry throws out of the
                        // loop, so one bad entry fails the whole download. JobSync and
                        // NotificationSync instead skip such an entry.
                        Date dateTime = dateTimeFormat.parse(provJSON.getString("datum") + " " + provJSON.getString("zeit"));
                        commission.setDate(dateTime.getTime());
                        commission.setEmployee(provJSON.getString("mitarbeiter"));
                        commission.setEmployeeId(provJSON.getString("mitarbeiterId"));
                        commission.setCreatedByName(provJSON.getString("angelegtname"));
                        commission.setCreatedById(provJSON.getString("angelegtId"));
                        commission.setAmount(provJSON.getDouble("betrag"));
                        commission.setCommissionType(provJSON.getString("provisionsart"));
                        commission.setCommissionTypeId(provJSON.getString("provisionsartId"));
                        commission.setStatus(provJSON.getInt("status"));
                        commission.setStatusReason(provJSON.getString("statusgrund"));
                        commission.setOrderNumber(provJSON.getString("aufnr"));
                        commission.setLicensePlate(provJSON.getString("kennzeichen"));
                        commission.setReferenceNo(provJSON.getString("vorgangnr"));
                        commission.setPayoutAllowed(provJSON.getBoolean("auszahlungzulassen"));
                        commission.setPaidOut(provJSON.getBoolean("ausgezahlt"));

                        // An empty "ausgezahltam" means no payout date and is stored as 0. A
                        // missing key still throws JSONException.
                        if (!provJSON.getString("ausgezahltam").isEmpty()) {
                            Date payoutDate = dateFormat.parse(provJSON.getString("ausgezahltam"));
                            commission.setPaidOutDate(payoutDate.getTime());
                        } else {
                            commission.setPaidOutDate(0);
                        }

                        commission.setCashId(provJSON.getString("kasseid"));
                        commission.setPaidOutType(provJSON.getInt("ausgezahltArt"));

                        // The payroll month follows the same rule: an empty string becomes 0L,
                        // anything else is parsed as a yyyy-MM-dd date into epoch milliseconds.
                        if (!provJSON.getString("lohnexportmonat").isEmpty()) {
                            Date payDate = dateFormat.parse(provJSON.getString("lohnexportmonat"));
                            commission.setPayrollMonth(payDate.getTime());
                        } else {
                            commission.setPayrollMonth(0L);
                        }

                        parsedCommissions.add(commission);
                    }

                    // The table is cleared only after every record has been parsed, so a failed
                    // run keeps the previous provisions. Every record goes through update() even
                    // though the table was just cleared.
                    new ProvisionRepository(context).clearAll();
                    for (InvoiceRecord commission : parsedCommissions) {
                        new ProvisionRepository(context).update(commission);
                    }

                    // The last-sync time is written only after all records are stored. apply()
                    // makes the value visible at once but writes it to disk asynchronously.
                    SharedPreferences pref = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putLong(ServerPrefKeys.provisionLastSync, new Date().getTime());
                    edit.apply();
                    // Receivers listening on provisionFragment get "refresh" with no message
                    // extra.
                    Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "refresh");
                    context.sendBroadcast(intent);
                    Log.i("PROVISION_DOWNLOAD", "Provisionen aktualisiert");
                } else {
                    Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
                    context.sendBroadcast(intent);
                }
            }

            // Releases the response body after both the non-successful branch and the parsed
            // branch.
            response.body().close();

        } catch (IOException | JSONException | ParseException e) {
            // Only the exception's toString is logged, and the caller sees the same generic
            // message as for every other failure.
            Logger2.log("PROVISION_DOWNLOAD", e.toString());
            Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
            context.sendBroadcast(intent);
        }
    }
}

package de.zendalix.ade.Worker;

import app.notify.NotificationHelper;

import app.constants.UserApiUrls;
import app.constants.MediaUrls;
import app.constants.IntentFilterKeys;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.model.Job;
import app.model.UserRecord;

import app.dao.DispoOrderStore;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.HttpClientFactory;

import app.mapper.JsonOrderParser;

import app.sync2.ResponseHandler;

import logging.Logger2;

/**
 * Downloads one dispatch job by the value under "JobId" and imports it only if its type qualifies.
 */
public class DispoJobWorker extends Worker {
    public DispoJobWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Inserts or updates the job stored under the "aufnr" value. Only a newly inserted job with
     * type code 1 and notify set raises a notification.
     */
    public static Job importDispoJob(JSONObject jobJson, Context context, UserRecord userRecord, boolean notify) throws InterruptedException, ParseException, ExecutionException, JSONException {
        Job currentJob;
        boolean newEntry;

        if (new DispoOrderStore(context).hasEntries(jobJson.getString("aufnr"))) {
            currentJob = new DispoOrderStore(context).findFirstByCode(jobJson.getString("aufnr"));
            newEntry = false;
        } else {
            currentJob = new Job();
            newEntry = true;
        }

        // The returned object is the one that gets stored, whether it is new or was found.
        currentJob = JsonOrderParser.fillOrderFromJson(jobJson, currentJob, userRecord);

        if (newEntry) {
            new DispoOrderStore(context).insert(currentJob);
            if (currentJob.getTypeCode() == 1) {
                if (notify) {
                    // erste freie Benachrichtigungs-Id zwischen 1000 und 1099 verwenden
                    for (int notificationId = 1000; notificationId < 1100; notificationId++) {
                        // If all 100 ids are in use, the loop ends without a notification for this
                        // job.
                        if (!NotificationHelper.isNotificationActive(context.getApplicationContext(), notificationId)) {
                            NotificationHelper.showNotification(context, "Neuer Auftrag angelegt", currentJob.getCustomerName() + "\n" + currentJob.getStreet() + " " + currentJob.getCity() + "\n" + currentJob.getDescription() + "\n" + currentJob.getDeployLocation(), notificationId, null);
                            break;
                        }
                    }
                }
            }
        } else {
            // Updates of existing entries never notify.
            new DispoOrderStore(context).update(currentJob);
        }

        return currentJob;
    }

    @Override
    public c_2.a_2 p() {
        UserRecord userRecord = UserRecord.loadCurrent(a());

        String requestUrl = new UserApiUrls().getJobReceiveUrl(a());
        HttpClientFactory httpClientFactory = new HttpClientFactory();
        y_2.a_2 client = httpClientFactory.getClient(a()).D();
        client.N(false);
        // Timeouts von je 20 Sekunden
        client.c(20L, TimeUnit.SECONDS);
        client.d(20L, TimeUnit.SECONDS);
        client.c0(20L, TimeUnit.SECONDS);
        client.M(20L, TimeUnit.SECONDS);

        // JSON Bodies
        k_2 user = new k_2();
        user.u("id", userRecord.getId());
        user.u("sessionToken", userRecord.getSessionToken());
        user.u("customerNumber", userRecord.getDisplayName());

        k_2 customData = new k_2();
        // The same "JobId" value is later sent as "Id" in the refresh broadcast.
        customData.u("jobId", f().i("JobId"));

        k_2 requestBody = new k_2();
        requestBody.q("user", user);
        requestBody.q("customData", customData);

        B_2 body = B_2.e(requestBody.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2().a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(a()), new MediaUrls().getDecodedPassword(a()))).o(requestUrl).h(body).b();
        C_2 response;
        y_2 httpClient = client.b();

        try {
            response = httpClient.E(request).c();
            if (response.D()) {
                JSONObject responseJson = new JSONObject(response.b().k());
                // Runs for every successful response, before "result" is checked.
                ResponseHandler.handle(responseJson, userRecord, a());
                if (responseJson.getBoolean("result")) {

                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int, so the
                    // product does not overflow.
                    Date oneDayAgo = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
                    // For type 3, the end date and end time must both exist and be non-empty
                    // before parsing, or the job is skipped. A malformed value throws
                    // ParseException and ends the run through the catch below. Types other than 1
                    // to 3 are skipped.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Typ 1 und 2 immer, Typ 3 nur wenn innerhalb des letzten Tages beendet
                    if (responseJson.getJSONObject("data").getInt("typ") == 1 || responseJson.getJSONObject("data").getInt("typ") == 2 || (responseJson.getJSONObject("data").getInt("typ") == 3 && (responseJson.getJSONObject("data").has("beendetdatum") && responseJson.getJSONObject("data").has("beendetzeit") && !responseJson.getJSONObject("data").getString("beendetdatum").isEmpty() && !responseJson.getJSONObject("data").getString("beendetzeit").isEmpty() && dateFormat.parse(responseJson.getJSONObject("data").getString("beendetdatum") + " " + responseJson.getJSONObject("data").getString("beendetzeit")).after(oneDayAgo)))) {
                        importDispoJob(responseJson.getJSONObject("data"), a(), userRecord, true);

                        // Sent only after the import, so a listener reloading job "Id" finds the
                        // stored version.
                        a().sendBroadcast(new Intent(IntentFilterKeys.dispositionRefreshFilter).putExtra("action", "RefreshSingleJob").putExtra("Id", f().i("JobId")));
                    }
                }
            }
            response.b().close();
        } catch (Exception ex) {
            // Catches everything, including failures from importDispoJob, so a bad response is
            // only logged.
            Logger2.error("DISPO_JOB_DOWNLOAD", ex.toString(), ex);
        }

        // Worker darf beendet werden.
        return c_2.a_2.c();
    }
}

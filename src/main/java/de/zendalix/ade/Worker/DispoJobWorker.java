/*
 * Downloads one dispatch job by the id in its input data and imports it into DispoOrderStore.
 * doWork posts the user identity and job id with basic auth and passes the reply to
 * ResponseHandler. When "result" is true it imports jobs of type 1 or 2, and jobs of type 3 that
 * finished within the last 24 hours, then broadcasts a single-job refresh. The static
 * importDispoJob can also be called from elsewhere: it inserts or updates by "aufnr" and, for new
 * type-1 jobs, shows a notification under the first free id from 1000 to 1099.
 */
package de.zendalix.ade.Worker;

import app.notify.NotificationHelper;

import app.constants.UserApiUrls;
import app.constants.MediaUrls;
import app.constants.IntentFilterKeys;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.model.Job;
import app.model.UserRecord;

import app.dao.DispoOrderStore;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.HttpClientFactory;

import app.mapper.JsonOrderParser;

import app.sync2.ResponseHandler;

import logging.Logger2;

public class DispoJobWorker extends Worker {
    public DispoJobWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Inserts or updates the job whose "aufnr" matches and returns the stored instance. Parse and
     * store exceptions propagate to the caller.
     */
    public static Job importDispoJob(JSONObject jobJson, Context context, UserRecord userRecord, boolean notify) throws InterruptedException, ParseException, ExecutionException, JSONException {
        Job currentJob;
        boolean newEntry;

        // Each store call creates its own DispoOrderStore; the existence check decides between
        // update and insert.
        if (new DispoOrderStore(context).hasEntries(jobJson.getString("aufnr"))) {
            currentJob = new DispoOrderStore(context).findFirstByCode(jobJson.getString("aufnr"));
            newEntry = false;
        } else {
            currentJob = new Job();
            newEntry = true;
        }

        // The parser's return value is what gets stored, so it replaces the local reference.
        currentJob = JsonOrderParser.fillOrderFromJson(jobJson, currentJob, userRecord);

        if (newEntry) {
            new DispoOrderStore(context).insert(currentJob);
            // A notification is raised only for a newly inserted job of type code 1 when notify is
            // true; updates never notify.
            if (currentJob.getTypeCode() == 1) {
                if (notify) {
                    // erste freie Benachrichtigungs-Id zwischen 1000 und 1099 verwenden
                    for (int notificationId = 1000; notificationId < 1100; notificationId++) {
                        // If ids 1000 and 1001 are showing, the job uses 1002. If all 100 ids are
                        // active, no notification is shown.
                        if (!NotificationHelper.isNotificationActive(context.getApplicationContext(), notificationId)) {
                            NotificationHelper.showNotification(context, "Neuer Auftrag angelegt", currentJob.getCustomerName() + "\n" + currentJob.getStreet() + " " + currentJob.getCity() + "\n" + currentJob.getDescription() + "\n" + currentJob.getDeployLocation(), notificationId, null);
                            break;
                        }
                    }
                }
            }
        } else {
            new DispoOrderStore(context).update(currentJob);
        }

        return currentJob;
    }

    @Override
    public ListenableWorker.Result doWork() {
        UserRecord userRecord = UserRecord.loadCurrent(getApplicationContext());

        String requestUrl = new UserApiUrls().getJobReceiveUrl(getApplicationContext());
        HttpClientFactory httpClientFactory = new HttpClientFactory();
        OkHttpClient.Builder client = httpClientFactory.createClient(getApplicationContext()).newBuilder();
        // OkHttp's silent retry is disabled, so connection failures reach the catch and are
        // retried by WorkManager.
        client.retryOnConnectionFailure(false);
        // Timeouts von je 20 Sekunden
        client.callTimeout(20L, TimeUnit.SECONDS);
        client.connectTimeout(20L, TimeUnit.SECONDS);
        client.writeTimeout(20L, TimeUnit.SECONDS);
        client.readTimeout(20L, TimeUnit.SECONDS);

        // JSON Bodies
        JsonObject user = new JsonObject();
        user.addProperty("id", userRecord.getId());
        user.addProperty("sessionToken", userRecord.getSessionToken());
        user.addProperty("customerNumber", userRecord.getDisplayName());

        JsonObject customData = new JsonObject();
        // The input key is "JobId"; a missing key puts a JSON null into the request.
        customData.addProperty("jobId", getInputData().getString("JobId"));

        JsonObject requestBody = new JsonObject();
        requestBody.add("user", user);
        requestBody.add("customData", customData);

        RequestBody body = RequestBody.create(requestBody.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder().addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(getApplicationContext()), new MediaUrls().getDecodedPassword(getApplicationContext()))).url(requestUrl).post(body).build();
        Response response;
        OkHttpClient httpClient = client.build();

        try {
            response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                JSONObject responseJson = new JSONObject(response.body().string());
                ResponseHandler.handle(responseJson, userRecord, getApplicationContext());
                if (responseJson.getBoolean("result")) {

                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. The "has" and
                    // non-empty checks below run before the parse, so a type-3 job with an empty
                    // or missing finish date or time is skipped without an exception.
                    Date oneDayAgo = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
                    // The finish time has minute precision with no seconds and is read in the
                    // default time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Typ 1 und 2 immer, Typ 3 nur wenn innerhalb des letzten Tages beendet
                    if (responseJson.getJSONObject("data").getInt("typ") == 1 || responseJson.getJSONObject("data").getInt("typ") == 2 || (responseJson.getJSONObject("data").getInt("typ") == 3 && (responseJson.getJSONObject("data").has("beendetdatum") && responseJson.getJSONObject("data").has("beendetzeit") && !responseJson.getJSONObject("data").getString("beendetdatum").isEmpty() && !responseJson.getJSONObject("data").getString("beendetzeit").isEmpty() && dateFormat.parse(responseJson.getJSONObject("data").getString("beendetdatum") + " " + responseJson.getJSONObject("data").getString("beendetzeit")).after(oneDayAgo)))) {
                        // Called with notify set to true, so a new type-1 job raises a
                        // notification.
                        importDispoJob(responseJson.getJSONObject("data"), getApplicationContext(), userRecord, true);

                        // The refresh carries the id from the worker input, not the "aufnr" of the
                        // parsed job.
                        getApplicationContext().sendBroadcast(new Intent(IntentFilterKeys.dispositionRefreshFilter).putExtra("action", "RefreshSingleJob").putExtra("Id", getInputData().getString("JobId")));
                    }
                }
            }
            response.body().close();
        } catch (Exception ex) {
            Logger2.error("DISPO_JOB_DOWNLOAD", ex.toString(), ex);
            if (ex instanceof IOException) {
                return ListenableWorker.Result.retry();
            }
        }

        // Worker darf beendet werden.
        return ListenableWorker.Result.success();
    }
}

/*
 * Posts one disposition job's number, vehicle data and a self-send flag to the job-copy URL and
 * imports the job the server returns. The caller sets aufnr, vehicle, vehicleId and selfSend
 * through the setters, then calls sendJobUpdateInBackground; the fields are read on the background
 * thread while the request is built. On a true "result" the job under data.dispo is imported with
 * DispoJobWorker.importDispoJob, and a RefreshSingleJob broadcast names its id. With selfSend, the
 * order under data.fahrer is also stored in OrderStore and announced by a notification.
 */
package app.sync2;

import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.model.Auftrag;
import app.model.Job;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;
import app.notify.NotificationHelper;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import callback.JobCallback;

import de.zendalix.ade.Worker.DispoJobWorker;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSubmitter {
    /**
     * When true, the "fahrer" object of a successful response is also stored and notified; the
     * flag is sent as "selbstSenden".
     */
    private boolean selfSend;
    /**
     * Sent as customData.aufnr to identify the job.
     */
    private String aufnr;
    /**
     * Sent as "einsatzfahrzeug"; vehicleId below is sent as "einsatzfahrzeugId".
     */
    private String vehicle;
    private String vehicleId;

    /**
     * The callback may be null and, when present, is called on the new thread.
     */
    public void sendJobUpdateInBackground(Context ctx, JobCallback cb) {
        new Thread(() -> sendJobUpdate(ctx, cb)).start();
    }

    private void sendJobUpdate(Context ctx, JobCallback cb) {
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_VORGANG", "Es besteht keine Internetverbindung");
            if (cb != null) cb.onFailure();
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        UserRecord userRecord = UserRecord.loadCurrent(ctx);
        String jobDataAcceptUrl = new UserApiUrls().getJobCopyUrl(ctx);
        HttpClientFactory clientFactory = new HttpClientFactory();
        OkHttpClient client = clientFactory.createClient(ctx);
        OkHttpClient.Builder builder = client.newBuilder();

        builder.retryOnConnectionFailure(false);
        OkHttpClient client2 = builder.build();

        JsonObject innerJson = new JsonObject();
        innerJson.addProperty("id", userRecord.getUserId());
        innerJson.addProperty("sessionToken", userRecord.getSessionToken());
        innerJson.addProperty("customerNumber", userRecord.getDisplayName());

        JsonObject customData = new JsonObject();
        customData.addProperty("aufnr", this.aufnr);
        customData.addProperty("selbstSenden", this.selfSend);
        customData.addProperty("einsatzfahrzeug", this.vehicle);
        customData.addProperty("einsatzfahrzeugId", this.vehicleId);

        JsonObject outerJson = new JsonObject();
        outerJson.add("user", innerJson);
        outerJson.add("customData", customData);

        RequestBody body = RequestBody.create(outerJson.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .url(jobDataAcceptUrl)
                .post(body)
                .build();

        try {
            Response response = client2.newCall(request).execute();
            if(!response.isSuccessful()){
                if (cb != null) cb.onFailure();
            }else {
                String apiResponseData;
                apiResponseData = response.body().string();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                ResponseHandler.handle(jsonInputString, userRecord, ctx);

                if (jsonInputString.getBoolean("result")) {
                    JSONObject data = jsonInputString.getJSONObject("data");
                    data = data.getJSONObject("dispo");
                    // importDispoJob runs before the broadcast because the broadcast carries the
                    // id of the job it returns.
                    Job job = DispoJobWorker.importDispoJob(data, ctx, userRecord, false);
                    // Receivers of dispositionRefreshFilter get action "RefreshSingleJob" and the
                    // job id under "Id".
                    ctx.sendBroadcast(new Intent(IntentFilterKeys.dispositionRefreshFilter)
                            .putExtra("action", "RefreshSingleJob")
                            .putExtra("Id", job.getJobId())
                    );

                    // This part runs after the job import and broadcast. If data.fahrer is
                    // missing, the resulting JSONException yields onFailure even though the import
                    // and broadcast already happened.
                    if(selfSend){
                        data = jsonInputString.getJSONObject("data");
                        data = data.getJSONObject("fahrer");
                        Auftrag auftrag = AuftragHelper.fromJson(data, userRecord);
                        OrderStore orderStore = new OrderStore(ctx);
                        // The order goes through update, not insert, before the notification for
                        // it is shown.
                        orderStore.update(auftrag);
                        NotificationHelper helper = new NotificationHelper(ctx);
                        helper.showNewOrderNotification(auftrag);
                    }

                    if (cb != null) cb.onSuccess();
                } else {
                    if (cb != null) cb.onFailure();
                }
            }
            response.body().close();

        } catch (IOException | JSONException | ParseException | ExecutionException | InterruptedException e) {
            // Only the message text is logged, and each of the listed checked exceptions ends in
            // onFailure.
            Logger2.error("DISPOSITION_VORGANG", e.toString());
            if (cb != null) cb.onFailure();
        }
    }

    public void setAufnr(String aufnr) {
        this.aufnr = aufnr;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setSelfSend(boolean selfSend) {
        this.selfSend = selfSend;
    }
}

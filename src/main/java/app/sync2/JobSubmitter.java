package app.sync2;

import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.dao.OrderStore;
import app.dao.ServiceScheduleStore;
import app.mapper.AuftragHelper;
import app.model.Auftrag;
import app.model.Job;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;
import app.notify.NotificationHelper;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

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

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one job's disposition to the server and imports the job it returns. Set aufnr, vehicle,
 * vehicleId and selfSend before starting, because the background thread reads the fields when it
 * builds the body.
 */
public class JobSubmitter {
    private boolean selfSend;
    private String aufnr;
    private String vehicle;
    private String vehicleId;

    /**
     * cb may be null; it is called on the new thread, not the main thread.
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
        y_2 client = clientFactory.create(ctx);
        y_2.a_2 builder = client.D();

        builder.N(false);
        y_2 client2 = builder.b();

        k_2 innerJson = new k_2();
        innerJson.u("id", userRecord.getUserId());
        innerJson.u("sessionToken", userRecord.getSessionToken());
        innerJson.u("customerNumber", userRecord.getDisplayName());

        k_2 customData = new k_2();
        customData.u("aufnr", this.aufnr);
        customData.s("selbstSenden", this.selfSend);
        customData.u("einsatzfahrzeug", this.vehicle);
        customData.u("einsatzfahrzeugId", this.vehicleId);

        k_2 outerJson = new k_2();
        outerJson.q("user", innerJson);
        outerJson.q("customData", customData);

        B_2 body = B_2.e(outerJson.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .o(jobDataAcceptUrl)
                .h(body)
                .b();

        try {
            C_2 response = client2.E(request).c();
            if(!response.D()){
                if (cb != null) cb.onFailure();
            }else {
                // As in the other requests, this user's service schedule entry is deleted before
                // the body is parsed.
                new ServiceScheduleStore(ctx).deleteByKey(userRecord.getUserId());
                String apiResponseData;
                apiResponseData = response.b().k();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                ResponseHandler.handle(jsonInputString, userRecord, ctx);

                if (jsonInputString.getBoolean("result")) {
                    // "data.dispo" is required whenever result is true. Without it a JSONException
                    // ends in onFailure.
                    JSONObject data = jsonInputString.getJSONObject("data");
                    data = data.getJSONObject("dispo");
                    Job job = DispoJobWorker.importDispoJob(data, ctx, userRecord, false);
                    // Listeners refresh only this one job, found by the id of the imported job.
                    ctx.sendBroadcast(new Intent(IntentFilterKeys.dispositionRefreshFilter)
                            .putExtra("action", "RefreshSingleJob")
                            .putExtra("Id", job.getJobId())
                    );

                    // "data.fahrer" is read and stored as an order with a notification only when
                    // selfSend is set. If it is then missing, onFailure follows even though the
                    // dispo import and broadcast already happened.
                    if(selfSend){
                        data = jsonInputString.getJSONObject("data");
                        data = data.getJSONObject("fahrer");
                        Auftrag auftrag = AuftragHelper.fromJson(data, userRecord);
                        OrderStore orderStore = new OrderStore(ctx);
                        orderStore.update(auftrag);
                        NotificationHelper helper = new NotificationHelper(ctx);
                        helper.showNewOrderNotification(auftrag);
                    }

                    if (cb != null) cb.onSuccess();
                } else {
                    if (cb != null) cb.onFailure();
                }
            }
            response.b().close();

        } catch (IOException | JSONException | ParseException | ExecutionException | InterruptedException e) {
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

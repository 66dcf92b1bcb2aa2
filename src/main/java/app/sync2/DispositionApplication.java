package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.dao.DispoOrderStore;
import app.dao.ServiceScheduleStore;
import app.mapper.JsonOrderParser;
import app.model.Job;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import callback.SyncCallback2;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import o3.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application subclass that also holds the full job sync; onCreate does nothing beyond the super
 * call.
 */
public class DispositionApplication extends Application {
    /**
     * Runs the full sync on a new plain thread, so cb is called from that thread, never from the
     * main thread. cb may be null.
     */
    public void startSyncInBackground(Context ctx, SyncCallback2 cb) {
        new Thread(() -> syncAllJobs(ctx, cb)).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Inserts or updates one job keyed by its "aufnr" value. A missing "aufnr" throws
     * JSONException. A code seen twice in one sync is inserted once and then updated, so the later
     * entry's data wins.
     */
    public static void syncJob(JSONObject data, Context ctx, UserRecord userRecord) throws InterruptedException, ParseException, ExecutionException, JSONException {
        // true when the job is not stored yet and has to be inserted
        boolean update;
        Job job;
        if(new DispoOrderStore(ctx).hasEntries(data.getString("aufnr"))) {
            update = false;
            job = new DispoOrderStore(ctx).findFirstByCode(data.getString("aufnr"));
        }else{
            update = true;
            job = new Job();
        }

        JsonOrderParser.fillOrderFromJson(data, job, userRecord);

        if(update){
            new DispoOrderStore(ctx).insert(job);
        }else{
            new DispoOrderStore(ctx).update(job);
        }
    }

    /**
     * Fetches all jobs and replaces the stored ones. cb gets onSuccess only after all three lists
     * were stored. When offline or on any failure, it gets onFailure.
     */
    private static void syncAllJobs(Context ctx, SyncCallback2 cb) {
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_TOGGLE", "Es besteht keine Internetverbindung");
            if (cb != null) cb.onFailure();
            return;
        }

        UserRecord userRecord = UserRecord.loadCurrent(ctx);

        String toggleUrl = new UserApiUrls().getJobSyncAllUrl(ctx);
        HttpClientFactory clientFactory = new HttpClientFactory();
        y_2 client = clientFactory.create(ctx);
        y_2.a_2 builder = client.D();

        // Only this request sets these 20-second values; the other requests in this package call
        // only N(false).
        builder.N(false);
        builder.c(20L, TimeUnit.SECONDS);
        builder.d(20L, TimeUnit.SECONDS);
        builder.c0(20L, TimeUnit.SECONDS);
        builder.M(20L, TimeUnit.SECONDS);
        y_2 client2 = builder.b();

        k_2 innerJson = new k_2();
        innerJson.u("id", userRecord.getUserId());
        innerJson.u("sessionToken", userRecord.getSessionToken());
        innerJson.u("customerNumber", userRecord.getDisplayName());

        k_2 outerJson = new k_2();
        outerJson.q("user", innerJson);

        B_2 body = B_2.e(outerJson.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .o(toggleUrl)
                .h(body)
                .b();

        try {
            C_2 response = client2.E(request).c();
            // When D() is false, only onFailure runs and no stored data is touched.
            if(!response.D()){
                if (cb != null) cb.onFailure();
            }else {
                // This user's service schedule entry is deleted before the body is parsed, so it
                // is gone even if parsing fails or result is false.
                new ServiceScheduleStore(ctx).deleteByKey(userRecord.getUserId());
                String apiResponseData;
                apiResponseData = response.b().k();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                // Runs on every parsed reply, before result is checked.
                JobResponseParser.process(jsonInputString, userRecord, ctx);

                if (jsonInputString.getBoolean("result")) {

                    JSONArray offenArray = jsonInputString.getJSONObject("data").getJSONArray("offen");
                    JSONArray disponiertArray = jsonInputString.getJSONObject("data").getJSONArray("disponiert");
                    JSONArray abgeschlossenArray = jsonInputString.getJSONObject("data").getJSONArray("abgeschlossen");

                    // Clearing happens only after all three arrays were read, so a reply missing
                    // one of them leaves the stored jobs intact. A failure inside the loops below
                    // leaves only the jobs synced so far.
                    new DispoOrderStore(ctx).clearEntries();

                    // Order is offen, disponiert, abgeschlossen; for a code in two arrays the
                    // later array's data is kept.
                    for (int i = 0; i<offenArray.length(); i++) {
                        syncJob((JSONObject) offenArray.get(i), ctx, userRecord);
                    }

                    for (int i = 0; i<disponiertArray.length(); i++) {
                        syncJob((JSONObject) disponiertArray.get(i), ctx, userRecord);
                    }

                    for (int i = 0; i<abgeschlossenArray.length(); i++) {
                        syncJob((JSONObject) abgeschlossenArray.get(i), ctx, userRecord);
                    }

                    if (cb != null) cb.onSuccess();
                } else {
                    if (cb != null) cb.onFailure();
                }
            }
            response.b().close();

        } catch (IOException | JSONException | ParseException | RuntimeException | ExecutionException | InterruptedException e) {
            Logger2.error("DISPOSITION_TOGGLE", e.toString(), e);
            if (cb != null) cb.onFailure();
        }
    }

}

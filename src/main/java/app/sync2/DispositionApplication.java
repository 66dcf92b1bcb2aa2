/*
 * Replaces the locally stored disposition jobs with the full job list from the server.
 * startSyncInBackground runs syncAllJobs on a new thread. syncAllJobs checks connectivity, then
 * posts the current user's id, session token and display name as JSON with a Basic Authorization
 * header. On a true "result" it clears DispoOrderStore and passes every entry of data.offen,
 * data.disponiert and data.abgeschlossen to syncJob. syncJob is public and static, is also called
 * by DispositionToggle, and inserts or updates one job keyed by its "aufnr".
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.dao.DispoOrderStore;
import app.mapper.JsonOrderParser;
import app.model.Job;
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

import callback.SyncCallback2;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispositionApplication extends Application {
    /**
     * The thread is started directly and not tracked, so SyncCallback2 methods run on that
     * background thread and any UI work in them must switch threads itself.
     */
    public void startSyncInBackground(Context ctx, SyncCallback2 cb) {
        new Thread(() -> syncAllJobs(ctx, cb)).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Looks the job up by "aufnr". A stored job is reused, so JsonOrderParser writes onto it and
     * it is then updated; otherwise a new Job is filled and inserted. Callers clear the store
     * first, so a code that appears twice in one response, say in both offen and abgeschlossen, is
     * inserted on its first occurrence and overwritten by the second.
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

    private static void syncAllJobs(Context ctx, SyncCallback2 cb) {
        // With no connection the method returns before reading the user or touching the store.
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_TOGGLE", "Es besteht keine Internetverbindung");
            if (cb != null) cb.onFailure();
            return;
        }

        UserRecord userRecord = UserRecord.loadCurrent(ctx);

        String toggleUrl = new UserApiUrls().getJobSyncAllUrl(ctx);
        HttpClientFactory clientFactory = new HttpClientFactory();
        OkHttpClient client = clientFactory.createClient(ctx);
        OkHttpClient.Builder builder = client.newBuilder();

        // Only this request sets these 20-second values; the other requests in this package call
        // only retryOnConnectionFailure(false).
        builder.retryOnConnectionFailure(false);
        // callTimeout bounds the whole call, including reading the response, while the other three
        // bound the connect, write and read phases separately.
        builder.callTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client2 = builder.build();

        // The request body has the shape {"user":{"id":…,"sessionToken":…,"customerNumber":…}},
        // and customerNumber is filled from the display name.
        JsonObject innerJson = new JsonObject();
        innerJson.addProperty("id", userRecord.getUserId());
        innerJson.addProperty("sessionToken", userRecord.getSessionToken());
        innerJson.addProperty("customerNumber", userRecord.getDisplayName());

        JsonObject outerJson = new JsonObject();
        outerJson.add("user", innerJson);

        RequestBody body = RequestBody.create(outerJson.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .url(toggleUrl)
                .post(body)
                .build();

        try {
            Response response = client2.newCall(request).execute();
            // When isSuccessful() is false, only onFailure runs and no stored data is touched.
            if(!response.isSuccessful()){
                if (cb != null) cb.onFailure();
            }else {
                String apiResponseData;
                apiResponseData = response.body().string();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                // This runs before the "result" check, so the handler sees failed payloads as well
                // as successful ones.
                ResponseHandler.handle(jsonInputString, userRecord, ctx);

                if (jsonInputString.getBoolean("result")) {

                    // All three arrays are read before clearEntries, so a response missing any of
                    // them throws JSONException and leaves the stored jobs untouched.
                    JSONArray offenArray = jsonInputString.getJSONObject("data").getJSONArray("offen");
                    JSONArray disponiertArray = jsonInputString.getJSONObject("data").getJSONArray("disponiert");
                    JSONArray abgeschlossenArray = jsonInputString.getJSONObject("data").getJSONArray("abgeschlossen");

                    // From here on, an entry that fails leaves the store holding only the jobs
                    // synced so far, and the caller gets onFailure.
                    new DispoOrderStore(ctx).clearEntries();

                    // Arrays are processed in the order offen, disponiert, abgeschlossen. Each
                    // element must be a JSON object, or the cast throws ClassCastException.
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
            response.body().close();

        } catch (IOException | JSONException | ParseException | RuntimeException | ExecutionException | InterruptedException e) {
            // RuntimeException is part of this catch, so a ClassCastException from a non-object
            // array element also ends in onFailure. The throwable itself is passed to Logger2
            // along with its text.
            Logger2.error("DISPOSITION_TOGGLE", e.toString(), e);
            if (cb != null) cb.onFailure();
        }
    }

}

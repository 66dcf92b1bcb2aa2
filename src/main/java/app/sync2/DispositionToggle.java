/*
 * Sends the user's on/off choice for disposition sync to the server and applies the answer.
 * sendToggle posts the user fields plus customData.toggle. On a true "result" it stores the toggle
 * value the server returns in the UserRecord. Only when that value is true does it replace the
 * local jobs from data.jobs through DispositionApplication.syncJob. It then persists the record
 * and calls onResult with the returned toggle and message; being offline, an HTTP error, a false
 * result and caught exceptions lead to onFailure.
 */
package app.sync2;

import app.constants.UserApiUrls;
import app.constants.MediaUrls;
import app.dao.DispoOrderStore;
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

import callback.LoginListener;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispositionToggle extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * The listener may be null and is called on the new background thread.
     */
    public void sendToggleInBackground(Context ctx, boolean offen, LoginListener cb) {
        new Thread(() -> sendToggle(ctx, cb, offen)).start();
    }

    private static void sendToggle(Context ctx, LoginListener cb, boolean offen) {
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_TOGGLE", "Es besteht keine Internetverbindung");
            if (cb != null) cb.onFailure();
            return;
        }
        UserRecord userRecord = UserRecord.loadCurrent(ctx);

        String toggleUrl = new UserApiUrls().getToggleUrl(ctx);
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
        // For offen = true the body is {"user":{…},"customData":{"toggle":true}}.
        customData.addProperty("toggle", offen);

        JsonObject outerJson = new JsonObject();
        outerJson.add("user", innerJson);
        outerJson.add("customData", customData);

        RequestBody body = RequestBody.create(outerJson.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .url(toggleUrl)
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
                    // The stored flag comes from the response, not from the request. Sending true
                    // and receiving toggle false disables sync, skips the job import and reports
                    // onResult(false, message).
                    userRecord.setSyncEnabled(data.getBoolean("toggle"));
                    if(userRecord.isSyncEnabled()){
                        // Here the job arrays sit under data.jobs, unlike the sync-all response
                        // where they sit directly under data. All three are read before the store
                        // is cleared.
                        JSONArray offenArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("offen");
                        JSONArray disponiertArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("disponiert");
                        JSONArray abgeschlossenArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("abgeschlossen");

                        // Only the enabled branch clears the store; with sync disabled the
                        // previously stored jobs are kept.
                        new DispoOrderStore(ctx).clearEntries();

                        for (int i = 0; i<offenArray.length(); i++) {
                            DispositionApplication.syncJob((JSONObject) offenArray.get(i), ctx, userRecord);
                        }

                        for (int i = 0; i<disponiertArray.length(); i++) {
                            DispositionApplication.syncJob((JSONObject) disponiertArray.get(i), ctx, userRecord);
                        }

                        for (int i = 0; i<abgeschlossenArray.length(); i++) {
                            DispositionApplication.syncJob((JSONObject) abgeschlossenArray.get(i), ctx, userRecord);
                        }
                    }
                    // This runs for both toggle states, but only after the import succeeded. An
                    // exception during import skips it, so the new flag stays in this in-memory
                    // record only.
                    userRecord.persistTo(ctx);


                    // A missing "message" throws JSONException here, after the record was already
                    // persisted, and the listener gets onFailure instead.
                    if (cb != null) cb.onResult(data.getBoolean("toggle"), data.getString("message"));
                } else {
                    if (cb != null) cb.onFailure();
                }
            }
            response.body().close();

        } catch (IOException | JSONException | ParseException | ExecutionException | InterruptedException e) {
            // RuntimeException is not in this catch, so a ClassCastException from a non-object job
            // entry, for example, ends the thread without calling the listener.
            Logger2.error("DISPOSITION_TOGGLE", e.toString());
            if (cb != null) cb.onFailure();
        }
    }


}

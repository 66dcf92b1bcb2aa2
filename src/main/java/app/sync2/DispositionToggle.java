package app.sync2;

import app.constants.UserApiUrls;
import app.constants.MediaUrls;
import app.dao.DispoOrderStore;
import app.dao.ServiceScheduleStore;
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

import callback.LoginListener;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import o3.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches disposition on or off for the current user. When the server reports it on, all jobs are
 * reloaded.
 */
public class DispositionToggle extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * offen is sent as "toggle". cb may be null and runs on the new thread.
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
        y_2 client = clientFactory.create(ctx);
        y_2.a_2 builder = client.D();

        builder.N(false);
        y_2 client2 = builder.b();

        k_2 innerJson = new k_2();
        innerJson.u("id", userRecord.getUserId());
        innerJson.u("sessionToken", userRecord.getSessionToken());
        innerJson.u("customerNumber", userRecord.getDisplayName());

        k_2 customData = new k_2();
        customData.s("toggle", offen);

        k_2 outerJson = new k_2();
        outerJson.q("user", innerJson);
        outerJson.q("customData", customData);

        B_2 body = B_2.e(outerJson.toString(), w_2.f("application/json"));
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .o(toggleUrl)
                .h(body)
                .b();

        try {
            C_2 response = client2.E(request).c();
            if(!response.D()){
                if (cb != null) cb.onFailure();
            }else {
                new ServiceScheduleStore(ctx).deleteByKey(userRecord.getUserId());
                String apiResponseData;
                apiResponseData = response.b().k();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                JobResponseParser.process(jsonInputString, userRecord, ctx);

                if (jsonInputString.getBoolean("result")) {
                    JSONObject data = jsonInputString.getJSONObject("data");
                    // The stored flag follows the server's "toggle", which can differ from the
                    // requested value; onResult reports that same server value.
                    userRecord.setSyncEnabled(data.getBoolean("toggle"));
                    if(userRecord.isSyncEnabled()){
                        // Here the arrays sit under "data.jobs", not directly under "data" as in
                        // the full sync.
                        JSONArray offenArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("offen");
                        JSONArray disponiertArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("disponiert");
                        JSONArray abgeschlossenArray = jsonInputString.getJSONObject("data").getJSONObject("jobs").getJSONArray("abgeschlossen");

                        // Clearing waits until all three arrays were read, so a missing array
                        // leaves the stored jobs intact.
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
                    // The flag is saved whether or not jobs were reloaded. A failure during the
                    // reload skips this save.
                    userRecord.persistTo(ctx);


                    // "message" is required. If it is missing, the JSONException ends in onFailure
                    // after the flag was already saved.
                    if (cb != null) cb.onResult(data.getBoolean("toggle"), data.getString("message"));
                } else {
                    if (cb != null) cb.onFailure();
                }
            }
            response.b().close();

        } catch (IOException | JSONException | ParseException | ExecutionException | InterruptedException e) {
            Logger2.error("DISPOSITION_TOGGLE", e.toString());
            if (cb != null) cb.onFailure();
        }
    }


}

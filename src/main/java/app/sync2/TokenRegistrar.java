package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import app.model.UserRecord;
import app.network.NetworkUtils;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.util.Log;

import callback.HttpClientFactory;

import java.io.IOException;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the server the device's new Firebase push token. setToken must be called first. The
 * callback may be null and runs on the new thread.
 */
public class TokenRegistrar {

    private String token;

    public void register(Context context, HttpClientFactory callback) {
        new Thread(() -> sendToken(context, callback)).start();
    }

    private void sendToken(Context context, HttpClientFactory callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("FIREBASE_TOKEN", "Es besteht keine Internetverbindung");
            if (callback != null) callback.onFailure();
            return;
        }

        UserRecord user = UserRecord.loadCurrent(context);
        String url = new UserApiUrls().getFirebaseTokenUrl(context);

        OkHttpClient.Builder builder = new app.network.HttpClientFactory().createClient(context).newBuilder();
        builder.retryOnConnectionFailure(false);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customData = new JsonObject();
        customData.addProperty("firebaseToken", token);

        JsonObject root = new JsonObject();
        root.add("user", userObj);
        root.add("customData", customData);

        RequestBody body = RequestBody.create(root.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(body)
                .build();

        OkHttpClient client = builder.build();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                if (callback != null) callback.onFailure();
            } else {
                JSONObject result = new JSONObject(response.body().string());
                ResponseHandler.handle(result, user, context);

                if (result.getBoolean("result")) {
                    // Later calls (dataIntegrityCheck) send the token stored with the user.
                    user.setFirebaseToken(token);
                    user.persistTo(context);
                    if (callback != null) callback.onSuccess();
                } else {
                    if (callback != null) callback.onFailure();
                }
            }
            response.body().close();
        } catch (IOException | JSONException e) {
            Logger2.error("FIREBASE_TOKEN", e.toString());
            if (callback != null) callback.onFailure();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }
}

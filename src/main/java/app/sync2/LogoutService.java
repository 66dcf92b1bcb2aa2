/*
 * Sends a logout request for a session given through setSession and reports the result to a
 * LogoutCallback. logout starts a thread that posts the session's id, token and display name plus
 * a device id from DeviceInfo.getImei. That thread passes the parsed response to ResponseHandler,
 * then picks onSuccess or onError from the "result" flag. Call setSession first, because the body
 * is built from the session field without a check.
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import device.DeviceInfo;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import callback.LogoutCallback;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a logout request to the server.
 */
public class LogoutService {
    private final Context context;
    /**
     * Set by setSession and read on the worker thread when the body is built.
     */
    private UserRecord session;
    private final String logTag = "HTTP_Logout";

    public LogoutService(Context context) {
        this.context = context;
    }

    /**
     * Returns at once, and the callback runs later on the new thread.
     */
    public void logout(final LogoutCallback callback) {
        new Thread(() -> performLogout(callback)).start();
    }

    private void performLogout(LogoutCallback callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onError("Es besteht keine Internetverbindung");
            return;
        }

        String requestUrl = new UserApiUrls().getLogoutUrl(context);
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // User section
        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", session.getUserId());
        userObj.addProperty("sessionToken", session.getSessionToken());
        userObj.addProperty("customerNumber", session.getDisplayName());

        // Device section
        JsonObject deviceObj = new JsonObject();
        // The device id comes from DeviceInfo.getImei here, while LoginService takes it from its
        // listener.
        deviceObj.addProperty("deviceId", DeviceInfo.getImei(context));

        // Full request body
        JsonObject payload = new JsonObject();
        payload.add("user", userObj);
        payload.add("device", deviceObj);

        RequestBody requestBody = RequestBody.create(payload.toString(),
                MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(
                        new MediaUrls().getDecodedUsername(context),
                        new MediaUrls().getDecodedPassword(context)))
                .url(requestUrl)
                .post(requestBody)
                .build();

        OkHttpClient httpClient = clientBuilder.build();
        try {
            Response response = httpClient.newCall(request).execute();

            if (!response.isSuccessful()) {
                // A non-2xx status gives the fixed upload error, and the body is not read.
                callback.onError("Fehler beim Upload");
            } else {
                JSONObject result = new JSONObject(response.body().string());
                // ResponseHandler gets the user loaded from storage, not the session field used
                // for the request body.
                ResponseHandler.handle(result, UserRecord.loadCurrent(context), context);

                if (result.getBoolean("result")) {
                    callback.onSuccess(result);
                } else {
                    // With result=false the server's "message" is passed on. A missing "message"
                    // throws JSONException, which yields an empty error.
                    callback.onError(result.getString("message"));
                }
            }

            response.body().close();

        } catch (IOException e) {
            // Network failures report an empty message, and the details go only to the log.
            Logger2.logException(logTag, e.toString(), e);
            callback.onError("");

        } catch (JSONException  e) {
            // A malformed body is logged and reported to the caller as an error.
            Logger2.logException(logTag, e.toString(), e);
            callback.onError("");
        }
    }

    public void setSession(UserRecord session) {
        this.session = session;
    }
}

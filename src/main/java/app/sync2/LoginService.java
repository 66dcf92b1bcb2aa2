/*
 * Sends the login request for a user described by a LoginListener and reports the outcome to a
 * ResultCallback. Call setListener before login, because the worker thread reads authentication,
 * customer number, device id and Firebase token from the listener while building a body with user,
 * device and server sections. Callbacks run on that worker thread. onSuccess gets the whole parsed
 * response when "result" is true, and onError gets a message otherwise. Unlike the other requests
 * here, the response is not passed to ResponseHandler.
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import info.AppInfo;
import device.DeviceInfo;
import app.login.LoginListener;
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

import callback.ResultCallback;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs the initial user login request.
 */
public class LoginService {
    private final Context context;
    /**
     * Supplies the login inputs. It is set through setListener and read only inside performLogin.
     */
    private LoginListener listener;
    private final String logTag = "HTTP_Login";

    public LoginService(Context context) {
        this.context = context;
    }

    public void login(final ResultCallback callback) {
        // Returns at once, and the callback runs later on the new thread, so callers that touch
        // views must move that work to the main thread themselves.
        new Thread(() -> performLogin(callback)).start();
    }

    /**
     * Each path below calls the callback once. Offline gives "Es besteht keine
     * Internetverbindung", a bad status or malformed JSON gives "Fehler beim Upload", a network
     * error gives "", and result=false gives the server's "message".
     */
    private void performLogin(ResultCallback callback) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onError("Es besteht keine Internetverbindung");
            return;
        }

        String requestUrl = new UserApiUrls().getLoginUrl(context);
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // User section
        JsonObject userObj = new JsonObject();
        // listener is dereferenced without a check, so calling login before setListener throws on
        // the worker thread.
        userObj.addProperty("authentification", listener.getAuthentication());
        userObj.addProperty("customerNumber", listener.getCustomerNumber());

        // Device section
        JsonObject deviceObj = new JsonObject();
        deviceObj.addProperty("deviceId", listener.getDeviceId());
        deviceObj.addProperty("deviceName", DeviceInfo.getDeviceName());
        deviceObj.addProperty("firebaseToken", listener.getFirebaseToken());
        deviceObj.addProperty("appVersionName", AppInfo.getVersionName(context));
        deviceObj.addProperty("appVersionCode", AppInfo.getVersionCode(context));
        deviceObj.addProperty("androidSDK", AppInfo.getAndroidSdk());
        deviceObj.addProperty("androidSDKName", AppInfo.getAndroidSdkName());
        deviceObj.addProperty("androidSDKCode", AppInfo.getAndroidSdkCode());
        deviceObj.addProperty("phoneNumber", AppInfo.getPhoneNumber(context));

        // Server information
        JsonObject serverObj = new JsonObject();
        // The server section sends the host URL configured in MediaUrls.
        serverObj.addProperty("serverUrl", new MediaUrls().getHostUrl(context));

        // Full request body
        JsonObject payload = new JsonObject();
        payload.add("user", userObj);
        payload.add("device", deviceObj);
        payload.add("server", serverObj);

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

            // If isSuccessful() is false, the body is not parsed and the callback gets a fixed upload error.
            if (!response.isSuccessful()) {
                callback.onError("Fehler beim Upload");
            } else {

                JSONObject  result = new JSONObject(response.body().string());

                if (result.getBoolean("result")) {
                    callback.onSuccess(result);
                } else {
                    // With result=false the server's "message" becomes the error text. A missing
                    // "message" throws JSONException, which gives "Fehler beim Upload" instead.
                    callback.onError(result.getString("message"));
                }
            }
            response.body().close();

        } catch (IOException e) {
            // Network failures and timeouts give an empty error string, and the details go only to
            // the log.
            Logger2.logException(logTag, e.toString(), e);
            callback.onError("");

        } catch (JSONException  e) {
            Logger2.logException(logTag, e.toString(), e);
            Logger2.logException(logTag, e.toString(), e);
            // A body that is not JSON, or one that lacks "result", ends here with the fixed upload
            // error.
            callback.onError("Fehler beim Upload");
        }
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }
}

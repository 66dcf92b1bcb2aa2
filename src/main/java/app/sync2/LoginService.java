package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import info.AppInfo;
import device.DeviceInfo;
import app.login.LoginListener;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import callback.ResultCallback;

import logging.Logger2;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs the initial user login request.
 */
public class LoginService {
    /**
     * Callbacks are invoked on the worker thread that login() starts, not on the caller's thread.
     */
    private final Context context;
    /**
     * setListener must be called before login(); performLogin reads every user and device field
     * from it with no null check.
     */
    private LoginListener listener;
    private final String logTag = "HTTP_Login";

    public LoginService(Context context) {
        this.context = context;
    }

    /**
     * Returns at once. The outcome arrives later through the callback from the new thread.
     */
    public void login(final ResultCallback callback) {
        new Thread(() -> performLogin(callback)).start();
    }

    private void performLogin(ResultCallback callback) {
        // When offline, the callback gets a German message and no request is built.
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onError("Es besteht keine Internetverbindung");
            return;
        }

        String requestUrl = new UserApiUrls().getLoginUrl(context);
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // User section
        k_2 userObj = new k_2();
        userObj.u("authentification", listener.getAuthentication());
        userObj.u("customerNumber", listener.getCustomerNumber());

        // Device section
        k_2 deviceObj = new k_2();
        deviceObj.u("deviceId", listener.getDeviceId());
        deviceObj.u("deviceName", DeviceInfo.getDeviceName());
        deviceObj.u("firebaseToken", listener.getFirebaseToken());
        deviceObj.u("appVersionName", AppInfo.getVersionName(context));
        deviceObj.t("appVersionCode", AppInfo.getVersionCode(context));
        deviceObj.u("androidSDK", AppInfo.getAndroidSdk());
        deviceObj.u("androidSDKName", AppInfo.getAndroidSdkName());
        deviceObj.u("androidSDKCode", AppInfo.getAndroidSdkCode());
        deviceObj.u("phoneNumber", AppInfo.getPhoneNumber(context));

        // Server information
        k_2 serverObj = new k_2();
        serverObj.u("serverUrl", new MediaUrls().getHostUrl(context));

        // Full request body
        k_2 payload = new k_2();
        payload.q("user", userObj);
        payload.q("device", deviceObj);
        payload.q("server", serverObj);

        B_2 requestBody = B_2.e(payload.toString(),
                w_2.f("application/json"));

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(
                        new MediaUrls().getDecodedUsername(context),
                        new MediaUrls().getDecodedPassword(context)))
                .o(requestUrl)
                .h(requestBody)
                .b();

        y_2 httpClient = clientBuilder.b();

        try {
            C_2 response = httpClient.E(request).c();

            // If D() is false, the body is not parsed and the callback gets a fixed upload error.
            if (!response.D()) {
                callback.onError("Fehler beim Upload");
            } else {

                JSONObject  result = new JSONObject(response.b().k());

                // The server's own outcome flag is "result". When it is false, its "message" goes
                // to onError, and a missing "message" key ends up in the JSONException branch.
                if (result.getBoolean("result")) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result.getString("message"));
                }
            }
            response.b().close();

        } catch (IOException e) {
            Logger2.logException(logTag, e.toString(), e);
            // Network failures are reported with an empty message string.
            callback.onError("");

        } catch (JSONException  e) {
            Logger2.logException(logTag, e.toString(), e);
            Logger2.logException(logTag, e.toString(), e);
        }
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }
}

package app.sync2;

import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import device.DeviceInfo;
import app.model.UserRecord;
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

import callback.LogoutCallback;

import logging.Logger2;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a logout request to the server.
 */
public class LogoutService {
    private final Context context;
    /**
     * setSession must be called before logout(); performLogout reads it with no null check.
     */
    private UserRecord session;
    private final String logTag = "HTTP_Logout";

    public LogoutService(Context context) {
        this.context = context;
    }

    /**
     * The callback runs on the new thread, not the caller's.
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
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // User section
        k_2 userObj = new k_2();
        userObj.u("id", session.getUserId());
        userObj.u("sessionToken", session.getSessionToken());
        // The customerNumber field is filled from the session's display name, the same as in the
        // other sync requests.
        userObj.u("customerNumber", session.getDisplayName());

        // Device section
        k_2 deviceObj = new k_2();
        // The device id comes from DeviceInfo here, whereas LoginService takes it from its
        // listener.
        deviceObj.u("deviceId", DeviceInfo.getImei(context));

        // Full request body
        k_2 payload = new k_2();
        payload.q("user", userObj);
        payload.q("device", deviceObj);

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

            if (!response.D()) {
                callback.onError("Fehler beim Upload");
            } else {
                JSONObject result = new JSONObject(response.b().k());
                // ResponseHandler sees every parsed response, including ones with result=false. It
                // gets the user freshly loaded from storage, not the session field.
                ResponseHandler.handle(result, UserRecord.loadCurrent(context), context);

                if (result.getBoolean("result")) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result.getString("message"));
                }
            }

            response.b().close();

        } catch (IOException e) {
            Logger2.logException(logTag, e.toString(), e);
            callback.onError("");

        } catch (JSONException  e) {
            // A malformed body is only logged and no callback is invoked.
            Logger2.logException(logTag, e.toString(), e);
        }
    }

    public void setSession(UserRecord session) {
        this.session = session;
    }
}

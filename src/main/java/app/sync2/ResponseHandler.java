package app.sync2;

import android.content.Context;

import app.model.UserRecord;

import logging.Logger2;

import org.json.JSONObject;

/**
 * Sees every parsed reply of the api/v1.0 calls before its "result" is read. A reply that says
 * the session is no longer valid ("sessionExpired": true) logs the user out on this device, so
 * the next start shows the login screen.
 */
public class ResponseHandler {

    public static void handle(JSONObject response, UserRecord user, Context context) {
        if (response.optBoolean("sessionExpired", false)) {
            Logger2.log("HTTP_API", "Sitzung abgelaufen: " + response.optString("message"));
            user.attachContext(context);
            user.logout();
        }
    }
}

/*
 * Posts one damage report for a vehicle: the five setter-filled fields go into customData next to
 * the current user's session block, and the request runs on its own thread. The optional
 * DamageReportListener hears the outcome on that worker thread, onSuccess for a true result and
 * onFailure for offline, an HTTP error, a false result or an I/O or parse error.
 */
package app.sync2;

import app.callback.DamageReportListener;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import logging.Logger2;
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

import java.io.IOException;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class DamageReporter extends Application {

    /**
     * All five report fields are plain strings sent unchanged; mileage is not parsed here, so
     * kilometer goes out as a JSON string rather than a number.
     */
    private String description;
    private String mileage;
    private String vehicleId;
    private String employeeId;
    private String damageType;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Fields are read only when the worker thread builds the body, so all setters need to run
     * before submitReport.
     */
    private void sendReport(Context context, DamageReportListener listener){
        
        // Offline reports onFailure straight away without building a request.
        if (!NetworkUtils.isOnline(context)){
            Log.e("FURHPPARK_SCHADEN", "Es besteht keine Internetverbindung");
            if (listener != null){
                listener.onFailure();
            }
            return;
        }
        
        UserRecord user = UserRecord.loadCurrent(context);
        
        String url = new UserApiUrls().getReportDamageUrl(context);
        
        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();

        builder.retryOnConnectionFailure(false);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customDataObj = new JsonObject();
        customDataObj.addProperty("fahrzeugId", vehicleId);
        // employeeId comes from the setter, not from the logged-in user as mitarbeiterId does in
        // AssignmentSender.
        customDataObj.addProperty("mitarbeiterId", employeeId);
        customDataObj.addProperty("schadenArt", damageType);
        customDataObj.addProperty("kilometer", mileage);
        customDataObj.addProperty("beschreibung", description);

        JsonObject rootObj = new JsonObject();
        rootObj.add("user", userObj);
        rootObj.add("customData", customDataObj);

        RequestBody body = RequestBody.create(rootObj.toString(), MediaType.parse("application/json"));

        Request request =  new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(body)
                .build();

        OkHttpClient client = builder.build();

        try {

            Response response = client.newCall(request).execute();

            if (!response.isSuccessful()){
                Logger2.error("FURHPPARK_SCHADEN", "Fehler beim melden eines Schadens");
                if (listener != null){
                    listener.onFailure();
                }
            } else {
                JSONObject resultObj = new JSONObject(response.body().string());

                // ResponseHandler sees the parsed body before result is checked, whether the
                // report succeeded or not.
                ResponseHandler.handle(resultObj, user, context);

                // getBoolean throws JSONException when result is missing or not a boolean, and the
                // catch then reports onFailure.
                boolean result = resultObj.getBoolean("result");
                if (result){
                    if (listener != null){
                        listener.onSuccess();
                    }
                } else {
                    if (listener != null){
                        listener.onFailure();
                    }
                }
            }
            response.body().close();
        } catch (IOException |JSONException e){
            Logger2.error("FURHPPARK_SCHADEN", e.toString(), e);
            if (listener != null){
                listener.onFailure();
            }
        }
    }

    /**
     * Returns at once; the listener, if any, is called later from the worker thread.
     */
    public void submitReport(Context context, DamageReportListener listener){
        new Thread(() -> sendReport(context, listener)).start();
    }



    public void setDescription(String description){
        this.description = description;
    }

    public void setVehicleId(String vehicleId){
        this.vehicleId = vehicleId;
    }

    public void setMileage(String mileage){
        this.mileage = mileage;
    }

    public void setEmployeeId(String employeeId){
        this.employeeId = employeeId;
    }

    public void setDamageType(String damageType){
        this.damageType = damageType;
    }
}

package app.sync2;

import app.callback.DamageReportListener;
import app.constants.MediaUrls;
import app.constants.UserApiUrls;
import logging.Logger2;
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

import java.io.IOException;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the report fields set through the setters. The values are read only when the worker thread
 * builds the body, so set all five before submitReport.
 */
public class DamageReporter extends Application {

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
     * Runs on the thread started by submitReport, so the listener is called on that thread, not
     * the main thread.
     */
    private void sendReport(Context context, DamageReportListener listener){
        
        // When offline, nothing is sent, but the listener still gets onFailure.
        if (!NetworkUtils.isOnline(context)){
            Log.e("FURHPPARK_SCHADEN", "Es besteht keine Internetverbindung");
            if (listener != null){
                listener.onFailure();
            }
            return;
        }
        
        UserRecord user = UserRecord.loadCurrent(context);
        
        String url = new UserApiUrls().getReportDamageUrl(context);
        
        y_2.a_2 builder = new HttpClientFactory().createClient(context).D();

        builder.N(false);

        k_2 userObj = new k_2();
        userObj.u("id", user.getId());
        userObj.u("sessionToken", user.getSessionToken());
        userObj.u("customerNumber", user.getDisplayName());

        // The body keys fahrzeugId, mitarbeiterId, schadenArt, kilometer and beschreibung are the
        // names the server receives. Renaming them changes the request. Mileage is sent as the
        // string exactly as set.
        k_2 customDataObj = new k_2();
        customDataObj.u("fahrzeugId", vehicleId);
        customDataObj.u("mitarbeiterId", employeeId);
        customDataObj.u("schadenArt", damageType);
        customDataObj.u("kilometer", mileage);
        customDataObj.u("beschreibung", description);

        k_2 rootObj = new k_2();
        rootObj.q("user", userObj);
        rootObj.q("customData", customDataObj);

        B_2 body = B_2.e(rootObj.toString(), w_2.f("application/json"));

        A_2 request =  new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(url)
                .h(body)
                .b();

        y_2 client = builder.b();

        try {

            C_2 response = client.E(request).c();

            if (!response.D()){
                Logger2.error("FURHPPARK_SCHADEN", "Fehler beim melden eines Schadens");
                if (listener != null){
                    listener.onFailure();
                }
            } else {
                JSONObject resultObj = new JSONObject(response.b().k());

                // Runs before the result flag is checked, so it sees rejected reports as well.
                ResponseHandler.handleResponse(resultObj, user, context);

                // A response without "result" throws JSONException, which is caught below and
                // reported as onFailure.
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
            response.b().close();
        } catch (IOException |JSONException e){
            Logger2.error("FURHPPARK_SCHADEN", e.toString(), e);
            if (listener != null){
                listener.onFailure();
            }
        }
    }

    public void submitReport(Context context, DamageReportListener listener){
        // Every call starts a new thread, and changing a setter while a send is running affects
        // what that send may read.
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

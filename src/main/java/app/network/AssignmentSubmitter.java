package app.network;

import app.constants.MediaUrls;
import app.model.Auftrag;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import callback.TransferCallback;

import logging.Logger2;

import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an order's vehicle put on a parking space (standplatzUpload.php). setAssignment and setNote
 * come before submit; the callback is called on the worker thread that submit starts.
 */
public class AssignmentSubmitter {

    private final Context context;
    private final String logTag = "HTTP_Standplatz_Upload";

    private Auftrag assignment;
    private String note = "";

    public AssignmentSubmitter(Context context) {
        this.context = context;
    }

    private void upload(TransferCallback callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            callback.onFailure();
            return;
        }

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();
        builder.retryOnConnectionFailure(false);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("aufnr", assignment.getOrderNumber())
                .addFormDataPart("fahrzeug", assignment.getVehicleMake() + " " + assignment.getVehicleModel())
                .addFormDataPart("kennzeichen", assignment.getLicensePlate())
                .addFormDataPart("standortid", assignment.getParkingLocationId())
                .addFormDataPart("standortname", assignment.getParkingLocationName())
                .addFormDataPart("stellplatzid", assignment.getSpaceId())
                .addFormDataPart("stellplatzname", assignment.getSpaceName())
                .addFormDataPart("start", dateFormat.format(new Date(assignment.getStartTime())))
                .addFormDataPart("ende", dateFormat.format(new Date(assignment.getEndTime())))
                .addFormDataPart("verwarngeld", String.valueOf(assignment.getMileage()))
                .addFormDataPart("sichergestellt", String.valueOf(assignment.isConfirmed()))
                .addFormDataPart("notiz", note)
                .build();

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(new MediaUrls().getStandplatzUploadUrl(context))
                .post(formBody)
                .build();

        try (Response response = builder.build().newCall(request).execute()) {
            if (response.isSuccessful() && new JSONObject(response.body().string()).getBoolean("result")) {
                callback.onSuccess();
            } else {
                Log.e(logTag, "Fehler beim Upload");
                callback.onFailure();
            }
        } catch (IOException | JSONException e) {
            Logger2.log(logTag, e.toString());
            callback.onFailure();
        }
    }

    public void submit(TransferCallback callback) {
        new Thread(() -> upload(callback)).start();
    }

    public void setAssignment(Auftrag assignment) {
        this.assignment = assignment;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

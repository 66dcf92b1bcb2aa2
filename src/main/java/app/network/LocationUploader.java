/*
 * Uploads stored GPS records to the server, one HTTP POST per record. The constructor checks
 * connectivity once, then starts a background task for each record in the list. Each task builds a
 * multipart form from its record and sends it with Basic authentication. It deletes the record
 * from the local repository only when the server answers with a success status. Nothing is
 * reported back to the caller; failures are only logged.
 */
package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.constants.MediaUrls;
import app.dao.GpsRepository;
import app.model.OrderRecord;

import logging.Logger2;

public class LocationUploader {

    /**
     * Work starts in the constructor itself, so creating an instance is what triggers the uploads.
     * The list is raw and each element is cast to OrderRecord, so any other element type throws
     * ClassCastException before its task is created. An empty list starts no tasks.
     */
    public LocationUploader(Context context, final List locations) {

        // When offline the constructor returns before any task exists, so every record stays in
        // the repository for a later attempt.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("HTTP_GPS_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        for (int i = 0; i < locations.size(); i++) {
            LocationUploadTask task = new LocationUploadTask(context, (OrderRecord) locations.get(i));
            // execute() hands the task to AsyncTask's default serial executor, so the records are
            // sent one after another in list order.
            task.execute();
        }
    }

    /**
     * Each task owns one record plus the context needed for the URL, the credentials and the
     * repository; being static, it holds no reference to the LocationUploader instance.
     */
    private static class LocationUploadTask extends AsyncTask<Void, Void, Boolean> {

        private final Context context;
        private final OrderRecord location;

        public LocationUploadTask(Context context, OrderRecord location) {
            this.context = context;
            this.location = location;
        }

        protected Boolean uploadLocation(Void... voids) {

            final String url = new MediaUrls().getGpsUrl(context);
            // newBuilder() copies the shared client's settings, so the 20 second connect timeout
            // and disabled retry apply only to the client built for this upload.
            final OkHttpClient.Builder httpClientBuilder = new HttpClientFactory().createClient(context).newBuilder();
            httpClientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
            httpClientBuilder.retryOnConnectionFailure(false);

            // Only the vehicle id gets a null check and falls back to an empty string, so the
            // fahrzeugId part always has a value; the other getters are passed as they are.
            String vehicleId = "";
            if (location.getVehicleId() != null) {
                vehicleId = location.getVehicleId();
            }

            final MultipartBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("datum", location.getDate())
                    .addFormDataPart("zeit", location.getTime())
                    .addFormDataPart("auftragid", location.getOrderId())
                    .addFormDataPart("lat", location.getLatitude())
                    .addFormDataPart("long", location.getLongitude())
                    .addFormDataPart("accuracy", location.getAccuracy())
                    .addFormDataPart("speed", location.getSpeed())
                    .addFormDataPart("bearing", location.getBearing())
                    .addFormDataPart("str", location.getStreet())
                    .addFormDataPart("strnr", location.getHouseNumber())
                    .addFormDataPart("plz", location.getPostalCode())
                    .addFormDataPart("stadt", location.getCity())
                    .addFormDataPart("bland", location.getState())
                    .addFormDataPart("land", location.getCountry())
                    .addFormDataPart("landcode", location.getCountryCode())
                    .addFormDataPart("alias", location.getAlias())
                    .addFormDataPart("fahrzeug", location.getVehicle())
                    .addFormDataPart("fahrzeugId", vehicleId)
                    .addFormDataPart("imei", location.getImei())
                    .addFormDataPart("mitarbeiterid", location.getEmployeeId())
                    .addFormDataPart("status_info",  location.getStatusInfo())
                    .build();

            final Request request = new Request.Builder()
                    .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                    .url(url)
                    .post(formBody)
                    .build();

            final OkHttpClient httpClient = httpClientBuilder.build();

            try {

                Response response = httpClient.newCall(request).execute();
                // On a non-success response, the response body is logged and the record is kept
                // for the next upload. Only records the server accepted are deleted.
                if (!response.isSuccessful()) {
                    Logger2.log("HTTP_GPS_TIMEOUT", response.body().string());
                } else {
                    new GpsRepository(context).delete(location);
                }

                // The body is closed on both branches; on the error branch string() has already
                // read it.
                response.body().close();

            } catch (IOException e) {
                Logger2.log("HTTP_GPS_UPLOAD", e.toString());
            }
            // The task yields true whether the request succeeded, failed or threw, so the outcome
            // shows only in whether the record was deleted.
            return true;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return uploadLocation(voids);
        }
    }
}

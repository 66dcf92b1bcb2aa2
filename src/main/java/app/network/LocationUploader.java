package app.network;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;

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

/**
 * The constructor does all the work: it starts one upload task per record. When offline, nothing
 * is sent and there is no callback, so the records stay for a later attempt.
 */
public class LocationUploader {

    public LocationUploader(Context context, final List locations) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e("HTTP_GPS_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        for (int i = 0; i < locations.size(); i++) {
            // Every list element must be an OrderRecord. Any other type throws ClassCastException
            // here, and the records after it are not queued.
            LocationUploadTask task = new LocationUploadTask(context, (OrderRecord) locations.get(i));
            // Tasks started with execute() run one after another on AsyncTask's serial executor,
            // not in parallel.
            task.execute();
        }
    }

    private static class LocationUploadTask extends AsyncTask<Void, Void, Boolean> {

        private final Context context;
        private final OrderRecord location;

        public LocationUploadTask(Context context, OrderRecord location) {
            this.context = context;
            this.location = location;
        }

        protected Boolean uploadLocation(Void... voids) {

            final String url = new MediaUrls().getGpsUrl(context);
            final y_2.a_2 httpClientBuilder = new HttpClientFactory().createClient(context).D();
            httpClientBuilder.d(20L, TimeUnit.SECONDS);
            httpClientBuilder.N(false);

            String vehicleId = "";
            // A null vehicle id is sent as an empty string.
            if (location.getVehicleId() != null) {
                vehicleId = location.getVehicleId();
            }

            final x_2 formBody = new x_2.a_2()
                    .e(x_2.l)
                    .a("datum", location.getDate())
                    .a("zeit", location.getTime())
                    .a("auftragid", location.getOrderId())
                    .a("lat", location.getLatitude())
                    .a("long", location.getLongitude())
                    .a("accuracy", location.getAccuracy())
                    .a("speed", location.getSpeed())
                    .a("bearing", location.getBearing())
                    .a("str", location.getStreet())
                    .a("strnr", location.getHouseNumber())
                    .a("plz", location.getPostalCode())
                    .a("stadt", location.getCity())
                    .a("bland", location.getState())
                    .a("land", location.getCountry())
                    .a("landcode", location.getCountryCode())
                    .a("alias", location.getAlias())
                    .a("fahrzeug", location.getVehicle())
                    .a("fahrzeugId", vehicleId)
                    .a("imei", location.getImei())
                    .a("mitarbeiterid", location.getEmployeeId())
                    .a("status_info",  location.getStatusInfo())
                    .d();

            final A_2 request = new A_2.a_2()
                    .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                    .o(url)
                    .h(formBody)
                    .b();

            final y_2 httpClient = httpClientBuilder.b();

            try {

                C_2 response = httpClient.E(request).c();
                // On a non-success response, the response body is logged and the record is kept
                // for the next upload. Only records the server accepted are deleted.
                if (!response.D()) {
                    Logger2.log("HTTP_GPS_TIMEOUT", response.b().k());
                } else {
                    new GpsRepository(context).delete(location);
                }

                response.b().close();

            } catch (IOException e) {
                Logger2.log("HTTP_GPS_UPLOAD", e.toString());
            }
            // This always returns true, whether the upload succeeded, failed, or threw an
            // IOException.
            return true;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return uploadLocation(voids);
        }
    }
}

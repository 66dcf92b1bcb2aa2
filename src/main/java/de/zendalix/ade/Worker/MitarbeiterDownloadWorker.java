package de.zendalix.ade.Worker;

import app.constants.MediaUrls;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dao.EmployeeRepository;
import app.model.ShipmentRecord;
import app.network.HttpClientFactory;

import logging.Logger2;

/**
 * Renews the employee list (FCM MITARBEITER-RENEW-TRIGGER): downloads mitarbeiter.json and
 * replaces the stored employees with it.
 */
public class MitarbeiterDownloadWorker extends Worker {

    public MitarbeiterDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        String requestUrl = new MediaUrls().getEmployeeDataUrl(getApplicationContext());
        OkHttpClient.Builder client = new HttpClientFactory().createClient(getApplicationContext()).newBuilder();
        client.retryOnConnectionFailure(false);

        Request request = new Request.Builder().addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(getApplicationContext()), new MediaUrls().getDecodedPassword(getApplicationContext()))).url(requestUrl).get().build();

        try {
            Response response = client.build().newCall(request).execute();
            if (response.isSuccessful()) {
                JSONArray employees = new JSONArray(response.body().string());

                EmployeeRepository repository = new EmployeeRepository(getApplicationContext());
                List<ShipmentRecord> records = new ArrayList<>();
                for (int i = 0; i < employees.length(); i++) {
                    JSONObject employee = employees.getJSONObject(i);
                    ShipmentRecord record = new ShipmentRecord();
                    record.setMitarbeiterId(employee.getString("MitarbeiterId"));
                    record.setFirebaseToken(employee.getString("FirebaseToken"));
                    record.setVorname(employee.getString("Vorname"));
                    record.setNachname(employee.getString("Nachname"));
                    record.setRechnungsname(employee.getString("Rechnungsname"));
                    record.setEmail(employee.getString("Email"));
                    records.add(record);
                }
                repository.clearAll();
                for (ShipmentRecord record : records) {
                    repository.save(record);
                }
            }
            response.body().close();
            if (!response.isSuccessful()) {
                return ListenableWorker.Result.retry();
            }
        } catch (IOException | JSONException ex) {
            Logger2.error("MITARBEITER_DOWNLOAD", ex.toString());
            return ListenableWorker.Result.retry();
        }

        return ListenableWorker.Result.success();
    }
}

/*
 * Downloads one order by id and reconciles it with OrderStore. doWork posts the id as a multipart
 * form field, decodes umlaut placeholders in the reply, parses it as JSON and passes it to
 * handleJobResponse. That method first deletes any local vehicle named in the reply. It then
 * inserts an unknown order, or, for a known order, merges the stored device-side fields and either
 * finishes, archives or replaces it. Each path ends in notifyJobChanged, which refreshes the order
 * widget and broadcasts refreshes to the order list and the order screen.
 */
package de.zendalix.ade.Worker;

import app.notify.NotificationHelper;

import app.constants.JobFieldKeys;
import app.constants.ActionKeys;
import app.constants.LevelCodes;
import app.constants.IntentFilterKeys;
import app.constants.CounterCodes;
import app.constants.MediaUrls;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import de.zendalix.ade.Widget.WidgetReceiver_Auftrag;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import app.model.Auftrag;
import app.model.UserRecord;
import app.model.VehicleRecord;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.HttpClientFactory;

import app.mapper.WidgetUpdater;
import app.mapper.AuftragHelper;
import app.mapper.HtmlTextCodec;

import app.dao.OrderStore;

import logging.Logger2;

/**
 * Ein JobWorker aktualisiert einen Auftrag in der lokalen Datenbank.
 */
public class JobWorker extends Worker {

    public JobWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * When auftrag is null, the order-screen broadcast carries a null "auftragObject".
     */
    private void notifyJobChanged(Auftrag auftrag) {
        WidgetUpdater.update(getApplicationContext(), WidgetReceiver_Auftrag.class);
        getApplicationContext().sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment).putExtra("action", ActionKeys.fragmentRefreshJobs));
        getApplicationContext().sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter).putExtra("action", ActionKeys.activityRefreshJob).putExtra("auftragObject", auftrag));
    }

    /**
     * Stamps the received and finished times with the current time, resets the count and stores
     * the order. It is called after mergeServerJob, so the merged fields are saved with it.
     */
    private void archiveJob(Auftrag auftrag) {
        auftrag.setReceived(new Date().getTime());
        auftrag.setFinished(new Date().getTime());
        auftrag.setCount(CounterCodes.defaultCount);
        new OrderStore(getApplicationContext()).update(auftrag);
        new NotificationHelper(getApplicationContext()).showOrderCancelledNotification(auftrag);
        notifyJobChanged(null);
    }

    /**
     * Differs from archiveJob only in the NotificationHelper method it calls.
     */
    private void finishJob(Auftrag auftrag) {
        auftrag.setReceived(new Date().getTime());
        auftrag.setFinished(new Date().getTime());
        auftrag.setCount(CounterCodes.defaultCount);
        new OrderStore(getApplicationContext()).update(auftrag);
        new NotificationHelper(getApplicationContext()).showFailureNotification(auftrag);
        notifyJobChanged(null);
    }

    /**
     * Copies device-side fields such as target, driver, vehicle, deploy address, photos and times
     * from the stored copy onto the server copy. It then sets the status level from the remarks,
     * stores the result and broadcasts the change. When newJob is true it also shows the
     * order-updated notification.
     */
    private void mergeServerJob(Auftrag auftrag, boolean newJob) {
        try {
            // Callers reach this method only after hasOrders found the order number, so a stored
            // copy exists.
            Auftrag current = new OrderStore(getApplicationContext()).findFirstByCode(auftrag.getOrderNumber());
            // associated data
            auftrag.setCount(current.getCount());
            auftrag.setTargetName(current.getTargetName());
            auftrag.setTargetCity(current.getTargetCity());
            auftrag.setTargetState(current.getTargetState());
            auftrag.setTargetCountryCode(current.getTargetCountryCode());
            auftrag.setReceived(current.getReceived());
            auftrag.setDelivered(current.getDelivered());
            auftrag.setContactPhoneNumber(current.getContactPhoneNumber());
            auftrag.setDriver(current.getDriver());
            auftrag.setVehicle(current.getVehicle());
            auftrag.setVehicleColor(current.getVehicleColor());
            auftrag.setSuccessBreakdownTime(current.getSuccessBreakdownTime());
            auftrag.setDeployLat(current.getDeployLat());
            auftrag.setDeployLong(current.getDeployLong());
            auftrag.setDeployStreet(current.getDeployStreet());
            auftrag.setDeployHouseNumber(current.getDeployHouseNumber());
            auftrag.setDeployZip(current.getDeployZip());
            auftrag.setDeployCity(current.getDeployCity());
            auftrag.setStatusLevel(current.getStatusLevel());
            auftrag.setDamageRisk(current.getDamageRisk());
            auftrag.setWaitTime(current.getWaitTime());
            auftrag.setCancellation(current.getCancellation());
            auftrag.setDeployNotes(current.getDeployNotes());
            auftrag.setPhotos(current.getPhotos());
            auftrag.setFinished(current.getFinished());

            AuftragHelper.copy(auftrag, current);

            // Empty remarks set codeTwo, and remarks that differ after line-marker decoding set
            // codeOne. Unchanged remarks keep the status level copied from the stored order.
            if (auftrag.getRemarks().isEmpty() || auftrag.getRemarks().length() == 0) {
                auftrag.setStatusLevel(LevelCodes.codeTwo);
            } else if (!HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getRemarks()).equals(HtmlTextCodec.decodeLineMarkersToHtml(current.getRemarks()))) {
                auftrag.setStatusLevel(LevelCodes.codeOne);
            }


            new OrderStore(getApplicationContext()).update(auftrag);
            notifyJobChanged(auftrag);

            if (newJob) {
                new NotificationHelper(getApplicationContext()).showOrderUpdatedNotification(auftrag);
            }
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("JOB_DOWNLOAD", e.toString());
        }
    }

    /**
     * Any exception is logged here and not rethrown, so doWork still reports success.
     */
    private void handleJobResponse(JSONObject json) {
        try {
            Auftrag newJob = AuftragHelper.fromJson(json, UserRecord.loadCurrent(getApplicationContext()));
            // remove assigned vehicle
            if (!json.getString(JobFieldKeys.deployVehicleId).isEmpty()) {
                VehicleRecord vehicle = VehicleRecord.find(getApplicationContext(), json.getString(JobFieldKeys.deployVehicleId));
                if (vehicle != null) {
                    vehicle.delete(getApplicationContext());
                }
            }
            // A missing order number is treated as a new order.
            boolean isNew = !new OrderStore(getApplicationContext()).hasOrders(newJob.getOrderNumber());

            if (isNew) {
                // Received 0 marks an order the device has not yet received; later updates check
                // getReceived() > 0 to choose between merging quietly and raising the update
                // notification.
                newJob.setReceived(0);
                storeJob(newJob, true);
            } else {
                // The merge runs first so the stored fields are kept, then finishJob or archiveJob
                // overwrites the received and finished times.
                if (newJob.isCompleted()) {
                    mergeServerJob(newJob, false);
                    finishJob(newJob);
                } else if (newJob.isCancelled()) {
                    mergeServerJob(newJob, false);
                    archiveJob(newJob);
                } else {
                    Auftrag localJob = new OrderStore(getApplicationContext()).findFirstByCode(newJob.getOrderNumber());
                    // A job already received locally is merged with its stored copy, which
                    // keeps its local fields, and no new-order notification is raised. A copy
                    // the device closed (withdrawn or finished) is replaced by the open server
                    // copy.
                    if (localJob.getReceived() > 0 && localJob.isCompleted()) {
                        // Deletes before inserting so that only one copy per order number stays
                        // stored; storeJob is called with false, so no new-order notification is
                        // shown.
                        new OrderStore(getApplicationContext()).deleteByCode(newJob.getOrderNumber());
                        storeJob(newJob, false);
                    } else if (localJob.getReceived() > 0) {
                        mergeServerJob(newJob, false);
                    } else {
                        // A stored copy with received 0 is merged and raises the order-updated
                        // notification.
                        mergeServerJob(newJob, true);
                    }
                }
            }

        } catch (JSONException | ParseException | InterruptedException | ExecutionException e) {
            Logger2.error("JOB_DOWNLOAD", e.toString());
        }
    }

    /**
     * Eigentlicher Einstiegspunkt. Holt Informationen vom Server und leitet die entsprechenden weiteren Befehle ein.
     */
    @Override
    public ListenableWorker.Result doWork() {
        // A missing "JobId" gives a null form value.
        String orderId = getInputData().getString("JobId");
        String requestUrl = new MediaUrls().getJobCheckUrl(getApplicationContext());
        HttpClientFactory httpClientFactory = new HttpClientFactory();
        OkHttpClient.Builder client = httpClientFactory.createClient(getApplicationContext()).newBuilder();
        client.retryOnConnectionFailure(false);

        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("ID", orderId).build();

        Request request = new Request.Builder().addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(getApplicationContext()), new MediaUrls().getDecodedPassword(getApplicationContext()))).url(requestUrl).post(requestBody).build();

        Response response;
        OkHttpClient httpClient = client.build();

        try {
            response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // Umlaut placeholders are decoded in the raw text before JSON parsing, so the
                // parsed strings already hold the decoded characters.
                JSONObject responseJson = new JSONObject(HtmlTextCodec.decodeUmlautPlaceholders(response.body().string()));
                handleJobResponse(responseJson);
            } else {
                // Unlike the other workers, a non-successful HTTP status here closes the response
                // and asks WorkManager to retry.
                response.close();
                return ListenableWorker.Result.retry();
            }
        } catch (IOException | JSONException ex) {
            Logger2.error("JOB_DOWNLOAD", ex.toString());
            // Both network and JSON failures lead to a retry.
            return ListenableWorker.Result.retry();
        }

        return ListenableWorker.Result.success();
    }

    /**
     * Speichert einen Job in der lokalen Datenbank.
     *
     * @param order
     * @param newEntry
     */
    public void storeJob(Auftrag order, boolean newEntry) {
        // Inserts without checking for an existing entry; callers ensure there is none or delete
        // it first. When newEntry is true, the new-order notification is shown.
        new OrderStore(getApplicationContext()).insert(order);

        if (newEntry) {
            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.showNewOrderNotification(order);
        }

        notifyJobChanged(null);
    }
}

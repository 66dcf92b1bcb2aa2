package de.zendalix.ade.Service;

import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.NotificationIds;
import app.constants.StoragePaths;
import app.mapper.FileUtils;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;
import app.network.ResponseErrors;
import app.notify.NotificationHelper;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import model.AttachmentFile;

import logging.Logger2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Uploads the .json files in the DCIM storage directory one at a time, oldest first, and
 * broadcasts progress after each success. The static uploading flag allows only one upload in
 * flight across instances.
 */
public class ServiceAttachmentUpload extends Service {
    List pendingFiles = new ArrayList();
    SharedPreferences preferences;
    public static boolean running;
    public int uploadedCount = 0;
    public int totalCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a RUN extra only reach the super call. RUN true re-arms the two-minute
        // alarm and works the queue, and RUN false cancels the alarm and stops the service.
        if (intent != null && intent.hasExtra("RUN")) {

            UserRecord user = UserRecord.loadCurrent(getApplicationContext());

            startForeground(NotificationIds.attachmentUpload,
                    NotificationHelper.buildUploadNotification(getApplicationContext()));

            // Scheduling comes before the queue so the next wakeup is set even when this pass is
            // offline, finds nothing or fails.
            scheduleUpload(intent.getBooleanExtra("RUN", false));

            processQueue(user);

            preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private static boolean uploading = false;

    /**
     * Runs on the worker thread from uploadInBackground. On a non-success response or an
     * IOException the flag is cleared and the file stays at the head of the queue, so a later pass
     * tries it again.
     */
    private void uploadFile(File file, UserRecord user) {
        uploading = true;

        // The absolute path goes out as the "type" form field and is also passed along with the
        // file body.
        String type = file.getAbsolutePath();
        String endpoint = new MediaUrls().getAttachmentUrl(getApplicationContext());

        OkHttpClient.Builder clientBuilder = new HttpClientFactory()
                .createClient(getApplicationContext())
                .newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        RequestBody fileBody = RequestBody.create(
                MediaType.parse(type),
                file
        );

        MultipartBody multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("uploaded_file", file.getName(), fileBody)
                .addFormDataPart("method", "jsonPlain")
                .build();

        Request request = new Request.Builder()
                .addHeader("Authorization",
                        Credentials.basic(new MediaUrls().getDecodedUsername(getApplicationContext()),
                                new MediaUrls().getDecodedPassword(getApplicationContext())))
                .url(endpoint)
                .post(multipart)
                .build();

        OkHttpClient client = clientBuilder.build();

        try {
            Response httpResponse = client.newCall(request).execute();

            if (!httpResponse.isSuccessful()) {
                uploading = false;
                Logger2.log("ATTACHMENT_UPLOAD", ResponseErrors.format(httpResponse.code()));
                return;
            }

            ResponseBody okBody = httpResponse.body();
            Log.i("Upload_Response", new String(okBody.bytes(), StandardCharsets.UTF_8));

            // Deleted only after a successful response, so the next directory scan no longer lists
            // it.
            file.delete();

            // Index 0 is the file just sent, because processQueue only ever uploads the head.
            pendingFiles.remove(0);
            uploading = false;

            uploadedCount = uploadedCount + 1;

            sendBroadcast(new Intent(IntentFilterKeys.attachmentProgressFilter)
                    .putExtra("action", "RaiseProgress")
                    .putExtra("max_file", totalCount)
                    .putExtra("uploaded_file", uploadedCount));

            // The batch ends when every file counted at load time is done. With totalCount 3, the
            // third broadcast carries uploaded_file 3 and the queue is then reset for a fresh
            // scan.
            if (totalCount == uploadedCount) {
                running = false;
                uploadedCount = 0;
                totalCount = 0;
                pendingFiles.clear();
            } else {
                // The next file goes up on a new thread, and this one returns.
                processQueue(user);
            }
        } catch (IOException e) {
            uploading = false;
            Logger2.log("ATTACHMENT_UPLOAD", e.toString());
        }
    }

    /**
     * Orders by lastModified, oldest first.
     */
    private static int compareByDate(AttachmentFile file1, AttachmentFile file2) {
        return file1.getDate().compareTo(file2.getDate());
    }

    /**
     * Does nothing while offline or while an upload is in flight. An empty queue is refilled from
     * disk, and totalCount is reset to the new batch size.
     */
    private void processQueue(UserRecord user) {
        boolean online = NetworkUtils.isOnline(getApplicationContext());

        if (!online || uploading) {
            return;
        }

        if (pendingFiles.isEmpty()) {
            pendingFiles = loadPendingFiles();
            totalCount = pendingFiles.size();
            stopUploadService();
        }

        if (!pendingFiles.isEmpty()) {
            running = true;
            File fileToUpload = new File(((AttachmentFile) pendingFiles.get(0)).getPath());
            uploadInBackground(fileToUpload, user);
        }
    }

    private void stopUploadService() {
        stopSelf();
    }

    /**
     * true arms an exact wakeup alarm two minutes ahead, on a whole minute. false cancels it and
     * leaves the foreground state.
     */
    private void scheduleUpload(boolean schedule) {
        if (schedule) {
            Calendar calendarCheck = Calendar.getInstance();
            calendarCheck.add(Calendar.MINUTE, 2); //+x Minuten hinzufügen
            // Zeroing seconds moves the alarm to the start of the minute. A call at 37 s past the
            // minute fires 83 s later, not 120 s.
            calendarCheck.set(Calendar.SECOND, 0);
            calendarCheck.set(Calendar.MILLISECOND, 0);

            Intent alarmIntent = new Intent(getApplicationContext(), ServiceAttachmentUpload.class)
                    .putExtra("RUN", true);

            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0,
                    alarmIntent, PendingIntent.FLAG_IMMUTABLE);

            Calendar logCalendar = Calendar.getInstance();
            logCalendar.setTimeInMillis(System.currentTimeMillis());
            logCalendar.add(Calendar.SECOND, 10);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Cancelling first keeps a single pending alarm however often RUN true arrives.
            alarmManager.cancel(pendingIntent);
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendarCheck.getTimeInMillis(),
                    pendingIntent);
        } else {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent alarmIntent = new Intent(getApplicationContext(), ServiceAttachmentUpload.class)
                    .putExtra("RUN", false);

            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0,
                    alarmIntent, PendingIntent.FLAG_IMMUTABLE);

            // PendingIntent matching ignores extras, so this cancels the alarm that was built with
            // RUN true.
            alarmManager.cancel(pendingIntent);

            stopForeground(true);
            stopUploadService();
        }
    }

    /**
     * Replaces the queue with the .json files of the DCIM directory, sorted by modification time.
     * If the directory is missing or unreadable, the list is empty.
     */
    public List loadPendingFiles() {
        pendingFiles = new ArrayList();
        File[] files = new File(StoragePaths.getDcimDir(getApplicationContext())).listFiles();

        if (files != null) {
            for (File file : files) {
                AttachmentFile attachmentFile = new AttachmentFile();
                attachmentFile.setName(file.getName());
                attachmentFile.setDate(new Date(file.lastModified()));
                attachmentFile.setPath(file.getAbsolutePath());
                attachmentFile.setSize(FileUtils.formatFileSize(file));

                // Takes the last five characters of the name, so a name shorter than five
                // characters throws StringIndexOutOfBoundsException here.
                String jsonTest = file.getName().substring(file.getName().length() - 5);
                if (jsonTest.matches(".json")) {
                    pendingFiles.add(attachmentFile);
                }
            }
        }

        Collections.sort(pendingFiles,
                (file1, file2) -> compareByDate((AttachmentFile) file1, (AttachmentFile) file2));

        return pendingFiles;
    }

    public void uploadInBackground(File file, UserRecord user) {
        new Thread(() -> uploadFile(file, user)).start();
    }
}

/*
 * Downloads one scan image of a job and saves it as a JPEG file. After setJob and setScanId,
 * downloadScanImageInBackground posts the job id and scan id. On a true "result" it Base64-decodes
 * data.image into <dispo pictures dir>/<jobId>/<data.scanid>.jpg, then broadcasts the requested
 * scan id to the gallery filter. The file name is taken from the response and checked with
 * isInsideFolder before anything is written.
 */
package app.sync2;

import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.StoragePaths;
import app.constants.UserApiUrls;
import app.model.Job;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import callback.ScanCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanImageDownloader {
    private Job job;
    private String scanId;

    /**
     * The callback is called without null checks, so it must not be null, and it runs on the new
     * thread.
     */
    public void downloadScanImageInBackground(Context ctx, ScanCallback cb) {
        new Thread(() -> downloadScanImage(ctx, cb)).start();
    }

    /**
     * this.job must be set, since getJobId is called while building the body, outside the try
     * block.
     */
    private void downloadScanImage(Context ctx, ScanCallback cb) {
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_BILD_DOWNLOAD", "Es besteht keine Internetverbindung");
            cb.onFailure();
            return;
        }

        UserRecord userRecord = UserRecord.loadCurrent(ctx);
        String jobDataDownloadUrl = new UserApiUrls().getJobReceiveImageDataUrl(ctx);
        HttpClientFactory clientFactory = new HttpClientFactory();
        OkHttpClient client = clientFactory.createClient(ctx);
        OkHttpClient.Builder builder = client.newBuilder();

        builder.retryOnConnectionFailure(false);
        OkHttpClient client2 = builder.build();

        JsonObject innerJson = new JsonObject();
        innerJson.addProperty("id", userRecord.getUserId());
        innerJson.addProperty("sessionToken", userRecord.getSessionToken());
        innerJson.addProperty("customerNumber", userRecord.getDisplayName());

        JsonObject customData = new JsonObject();
        customData.addProperty("jobId", this.job.getJobId());
        customData.addProperty("scanId", this.scanId);

        JsonObject outerJson = new JsonObject();
        outerJson.add("user", innerJson);
        outerJson.add("customData", customData);

        RequestBody body = RequestBody.create(outerJson.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(ctx), new MediaUrls().getDecodedPassword(ctx)))
                .url(jobDataDownloadUrl)
                .post(body)
                .build();

        try (Response response = client2.newCall(request).execute()) {
            if(!response.isSuccessful()){
                cb.onFailure();
            }else {
                String apiResponseData;
                apiResponseData = response.body().string();
                JSONObject jsonInputString = new JSONObject(apiResponseData);

                ResponseHandler.handle(jsonInputString, userRecord, ctx);


                if (jsonInputString.getBoolean("result")) {
                    //If the Directory Structure does not exist, IT IS CREATED
                    File folder = new File(StoragePaths.getDispoPicturesDir(ctx)+"/"+this.job.getJobId());
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // The name comes from the response's "scanid", not from the scanId field. For
                    // job 12 and scanid "abc" the target is <pictures dir>/12/abc.jpg.
                    File file = new File(StoragePaths.getDispoPicturesDir(ctx)+"/"+this.job.getJobId(), jsonInputString.getJSONObject("data").getString("scanid")+".jpg");
                    // A scanid with path parts such as "../x" resolves outside the job folder and
                    // is rejected before any bytes are written.
                    if (!isInsideFolder(folder, file)) {
                        Logger2.error("DISPOSITION_BILD_DOWNLOAD", "Ungueltiger Dateiname: " + file.getName());
                        cb.onFailure();
                    } else {
                        // The whole image is decoded in memory before the file is opened. Invalid
                        // Base64 throws IllegalArgumentException, which the catch below reports as a
                        // failure, and leaves no file.
                        byte[] image = Base64.decode(jsonInputString.getJSONObject("data").getString("image"), Base64.DEFAULT);
                        // The stream is closed even if the write fails. An IOException then
                        // reaches the outer catch, and a partly written file may remain.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            outputStream.write(image);
                        }
                        // The broadcast carries the scanId field that was requested, not the name
                        // read from the response.
                        ctx.sendBroadcast(new Intent(IntentFilterKeys.galleryActivity)
                                .putExtra("scanId", this.scanId)
                        );
                        cb.onSuccess();
                    }
                } else {
                    cb.onFailure();
                }
            }
            response.body().close();

        } catch (IOException  | JSONException | IllegalArgumentException e) {
            // JSONException covers a missing "result", "data", "scanid" or "image".
            Logger2.error("DISPOSITION_BILD_DOWNLOAD", e.toString());
            cb.onFailure();
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments. The trailing separator keeps
     * a sibling such as /p/123 from passing for folder /p/12, since "/p/123/a.jpg" does not start
     * with "/p/12/".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }
}

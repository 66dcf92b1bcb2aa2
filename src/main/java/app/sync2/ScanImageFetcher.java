/*
 * Loads the list of scan images for one job, records new entries in DispoOrderStore and starts
 * downloads for images not yet on disk. After setJob, fetchScanImagesInBackground posts the job id
 * and reads the response in 2048-byte chunks while reporting progress. On a true "result" it walks
 * data, adds a DispoBild row for each unknown scanid, and starts a ScanImageDownloader when the
 * row or the file is missing. onLoaded receives the job's stored images plus the rows added here.
 * The downloads run on their own threads with a NoOpCallback, so their files may not exist yet
 * when onLoaded fires.
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.StoragePaths;
import app.constants.UserApiUrls;
import app.dao.DispoOrderStore;
import app.mapper.ImageHelper;
import app.model.DispoBild;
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
import android.util.Log;

import callback.ImageListCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanImageFetcher {
    /**
     * Must be set before the fetch; its id selects the request, the stored images and the picture
     * folder.
     */
    private Job job;

    public void fetchScanImagesInBackground(Context ctx, ImageListCallback cb) {
        new Thread(() -> fetchScanImages(ctx, cb)).start();
    }

    /**
     * The callback is called without null checks, so it must not be null.
     */
    private void fetchScanImages(Context ctx, ImageListCallback cb) {
        if (!NetworkUtils.isOnline(ctx)) {
            Log.e("DISPOSITION_BILDER_HOLEN", "Es besteht keine Internetverbindung");
            cb.onFailure();
            return;
        }

        UserRecord userRecord = UserRecord.loadCurrent(ctx);
        String jobDataDownloadUrl = new UserApiUrls().getJobReceiveImagesUrl(ctx);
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
                InputStream inputStream = response.body().byteStream();
                // available() returns only the bytes readable without blocking, not the body
                // length, so the total passed to onProgress can be smaller than current, or 0.
                long fileSize = inputStream.available();
                final byte[] k = new byte[2048];
                long current = 0;
                int bytesRead;
                ByteArrayOutputStream inputStringBuilder = new ByteArrayOutputStream();

                while ((bytesRead = inputStream.read(k)) != -1) {
                    current += bytesRead;
                    cb.onProgress(ImageHelper.toClampedInt(current), ImageHelper.toClampedInt(fileSize));
                    inputStringBuilder.write(k, 0, bytesRead);
                }

                // Decoding happens once after the full read, so UTF-8 characters split across two
                // 2048-byte chunks stay intact.
                JSONObject jsonInputString = new JSONObject(inputStringBuilder.toString("UTF-8"));

                ResponseHandler.handle(jsonInputString, userRecord, ctx);

                // Stored images are loaded before the result check, and rows inserted below are
                // appended to this same list.
                List<DispoBild> images = new DispoOrderStore(ctx).findByCode(this.job.getJobId());

                // When result is false, onFailure is called.
                if (jsonInputString.getBoolean("result")) {
                    DispoOrderStore dispoOrderStore = new DispoOrderStore(ctx);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    JSONArray array = jsonInputString.getJSONArray("data");

                    for(int i = 0; i < array.length(); i++){
                        File file = new File(StoragePaths.getDispoPicturesDir(ctx)+"/"+this.job.getJobId(), array.getJSONObject(i).getString("scanid")+".jpg");
                        boolean entryExists = dispoOrderStore.hasEntriesByCode(array.getJSONObject(i).getString("scanid"));
                        // Each entry falls into one of three cases: no row means insert and
                        // download, a row without its file means download only, and a row with its
                        // file is skipped.
                        if(!entryExists || !file.exists()){
                            DispoBild dispoBild = new DispoBild();
                            dispoBild.setPosition(0);
                            dispoBild.setScanId(array.getJSONObject(i).getString("scanid"));
                            dispoBild.setName(array.getJSONObject(i).getString("name"));
                            // "datum" and "zeit" joined by a space must fit yyyy-MM-dd HH:mm;
                            // otherwise a ParseException is thrown and reported as a failure below.
                            dispoBild.setTimestamp(simpleDateFormat.parse(array.getJSONObject(i).getString("datum") + " " + array.getJSONObject(i).getString("zeit")).getTime());
                            dispoBild.setUsername(array.getJSONObject(i).getString("username"));
                            dispoBild.setHash(array.getJSONObject(i).getString("hash"));
                            dispoBild.setJobId(this.job.getJobId());

                            // The row is inserted only when missing, so a re-download for a lost
                            // file does not add a duplicate.
                            if(!entryExists){
                                dispoOrderStore.insertGroup(dispoBild);
                                images.add(dispoBild);
                            }

                            ScanImageDownloader scanDownloader = new ScanImageDownloader();
                            scanDownloader.setJob(this.job);
                            scanDownloader.setScanId(array.getJSONObject(i).getString("scanid"));
                            // Each download starts its own thread and its outcome is ignored. A
                            // file that is still missing is requested again by a later fetch,
                            // because its row exists without the file.
                            scanDownloader.downloadScanImageInBackground(ctx, new NoOpCallback(this));
                        }
                    }
                    // Called even when no entry needed work, with the full list of stored and
                    // newly added images.
                    cb.onLoaded(images);
                } else {
                    cb.onFailure();
                }
            }
            response.body().close();

        } catch (IOException e) {
            // Both catch blocks log the message and call onFailure in the same way.
            Logger2.error("DISPOSITION_BILDER_HOLEN", e.toString());
            cb.onFailure();
        } catch (JSONException | ExecutionException | InterruptedException | ParseException e) {
            Logger2.error("DISPOSITION_BILDER_HOLEN", e.toString());
            cb.onFailure();
        }
    }

    public void setJob(Job job) {
        this.job = job;
    }
}

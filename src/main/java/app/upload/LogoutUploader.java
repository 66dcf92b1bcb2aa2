/*
 * Records a logout as a small XML file in the app's temporary directory and posts it to a logout
 * receiver on a background thread. The constructor writes the file unless a static flag shows an
 * upload is running. saveLogoutFile then calls uploadLogoutInBackground, which sets the flag and
 * runs uploadLogoutFile on a new thread. That method sends the file as multipart form data with
 * basic authentication. It deletes the file only after a successful response, so a failed attempt
 * leaves it on disk.
 */
package app.upload;

import app.constants.DeviceKeys;
import app.constants.LogoutKeys;
import app.constants.MediaUrls;
import app.constants.StoragePaths;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import app.model.UserRecord;

import device.DeviceInfo;

import org.xmlpull.v1.XmlSerializer;

import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import logging.Logger2;

public class LogoutUploader {

    private final Context context;
    /**
     * Shared by every instance; it is true from the start of uploadLogoutInBackground until its
     * worker thread ends, and the constructor skips writing a file while it is set.
     */
    private static boolean uploadInProgress;

    public LogoutUploader(Context context) {
        this.context = context;

        if (!uploadInProgress) {
            saveLogoutFile();
        }
    }

    private void saveLogoutFile() {
        UserRecord userRecord = UserRecord.loadCurrent(context);

        // Without a device id nothing is written or sent.
        if (userRecord.getDeviceId() == null) return;

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", Boolean.TRUE);

            // The newline text nodes only shape the output; no newline comes before the
            // customer-number element, so it follows the imei element on the same line.
            serializer.text("\n");
            serializer.startTag("", LogoutKeys.logoutAction);
            serializer.text("\n");
            serializer.startTag("", DeviceKeys.name);
            serializer.text(userRecord.getLoginName());
            serializer.endTag("", DeviceKeys.name);
            serializer.text("\n");
            serializer.startTag("", DeviceKeys.imei);
            serializer.text(DeviceInfo.getImei(context));
            serializer.endTag("", DeviceKeys.imei);
            serializer.startTag("", DeviceKeys.customerNumber);
            // The customer-number element is filled with the record's display name.
            serializer.text(userRecord.getDisplayName());
            serializer.endTag("", DeviceKeys.customerNumber);
            serializer.text("\n");
            serializer.endTag("", LogoutKeys.logoutAction);
            serializer.endDocument();

            // If the directory still cannot be created, the FileWriter below throws and the catch
            // logs it, so no upload starts.
            File tmpDir = new File(StoragePaths.getTmpDir(context));

            if(!tmpDir.exists()){
                tmpDir.mkdirs();
            }

            // The path is the temp directory string joined directly to the prefix and IMEI, so
            // getTmpDir must end with a separator; uploadLogoutFile builds the same path again.
            try (Writer fileWriter = new FileWriter(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml")) {
                fileWriter.write(writer.toString());
            }

            File f2 = new File(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
            boolean fileExists = f2.exists();
            // The upload starts only if the write actually left a file behind.
            if (fileExists){
                uploadLogoutInBackground(DeviceInfo.getImei(context));
            }
        } catch (Exception e) {
            Logger2.log("HTTP_Logout",e.toString());
        }
    }

    private void uploadLogoutFile(String imei) {

        // When offline it returns without a request and leaves the file in place.
        if(!NetworkUtils.isOnline(context)) {
            Log.e("HTTP_Logout", "Es besteht keine Internetverbindung");
            return;
        }

        final String pathFile = StoragePaths.getTmpDir(context) + "07_" + imei + ".xml";
        File f = new File(pathFile);

        if (!f.exists()) return;

        final String URL = new MediaUrls().getLogoutReceiverUrl(context);

        // Starts from the shared client setup and turns off OkHttp's retry on connection failure.
        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        File file = new File(pathFile);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(pathFile), file);

        // The file goes in the uploaded_file part under the name 07_ plus the IMEI plus .xml, and
        // the full local path is also sent in the type field.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", pathFile)
                .addFormDataPart("uploaded_file", "07_" + imei + ".xml", requestBody)
                .build();

        // Build the request with the headers

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(URL)
                .post(multipartBody)
                .build();

        final OkHttpClient client = clientBuilder.build();

        try  {
            // execute blocks, which is fine here because this method runs only on the worker
            // thread from uploadLogoutInBackground.
            Response response = client.newCall(request).execute();
            // On an error status the file is kept and the response body text is logged.
            if (!response.isSuccessful()) {
                Log.e("HTTP_Logout","Fehler beim Upload");
                uploadInProgress = false;
                Log.e("HTTP_Logout",response.body().string());
            }else{
                uploadInProgress = false;
                Log.i("HTTP_Logout","Logout wurde gesendet");
                // The path is rebuilt from DeviceInfo.getImei, not the imei parameter, so it names
                // the uploaded file only while the two match, as they do when saveLogoutFile
                // starts the upload.
                File fx = new File(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
                if (fx.exists()) fx.delete();
            }
            // Closing the body releases the connection in both branches.
            response.body().close();
        } catch (IOException e) {
            // Network and I/O errors are only logged and the file stays on disk.
            Logger2.log("HTTP_Logout", e.toString());
        }


    }

    /**
     * Public, so it can also be called directly; it marks the upload as running before the thread
     * starts, so constructors called in the meantime write no new file.
     */
    public void uploadLogoutInBackground(String imei) {
        uploadInProgress = true;
        // Cleared when the thread ends, whatever the outcome (offline, no file, refused, failed).
        Runnable runnable = () -> { try { uploadLogoutFile(imei); } finally { uploadInProgress = false; } };
        Thread thread = new Thread(runnable);
        thread.start();
    }
}

package app.upload;

import app.constants.DeviceKeys;
import app.constants.LogoutKeys;
import app.constants.MediaUrls;
import app.constants.StoragePaths;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.x_2;
import C5.y_2;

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

/**
 * Writes a logout XML file to the tmp directory and uploads it on a background thread. The file is
 * deleted only after the server accepts it.
 */
public class LogoutUploader {

    private final Context context;
    /**
     * Static, so it gates all instances together. It is set before the upload thread starts.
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

        // Without a device id, no logout file is written or sent.
        if (userRecord.getDeviceId() == null) return;

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", Boolean.TRUE);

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
            serializer.text(userRecord.getDisplayName());
            serializer.endTag("", DeviceKeys.customerNumber);
            serializer.text("\n");
            serializer.endTag("", LogoutKeys.logoutAction);
            serializer.endDocument();

            // Paths are built by plain concatenation, so the tmp dir string must end with a
            // separator.
            File tmpDir = new File(StoragePaths.getTmpDir(context));

            if(!tmpDir.exists()){
                tmpDir.mkdirs();
            }

            // The file name "07_<imei>.xml" is rebuilt in the upload and delete steps and must
            // match in all three places.
            Writer fileWriter = new FileWriter(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
            fileWriter.write(writer.toString());
            fileWriter.close();

            File f2 = new File(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
            boolean fileExists = f2.exists();
            if (fileExists){
                // The upload only starts if the file actually landed on disk.
                uploadLogoutInBackground(DeviceInfo.getImei(context));
            }
        } catch (Exception e) {
            // Any failure while writing is only logged, and no upload starts.
            Logger2.log("HTTP_Logout",e.toString());
        }
    }

    private void uploadLogoutFile(String imei) {

        // When offline, the file is kept on disk.
        if(!NetworkUtils.isOnline(context)) {
            Log.e("HTTP_Logout", "Es besteht keine Internetverbindung");
            return;
        }

        final String pathFile = StoragePaths.getTmpDir(context) + "07_" + imei + ".xml";
        File f = new File(pathFile);

        if (!f.exists()) return;

        final String URL = new MediaUrls().getLogoutReceiverUrl(context);

        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        File file = new File(pathFile);
        B_2 requestBody = B_2.c(
                w_2.f(pathFile), file);

        // A multipart form. The "type" part carries the full local path, and the file goes in
        // "uploaded_file".
        x_2 multipartBody = new x_2.a_2()
                .e(x_2.l)
                .a("type", pathFile)
                .b("uploaded_file", "07_" + imei + ".xml", requestBody)
                .d();

        // Build the request with the headers

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(URL)
                .h(multipartBody)
                .b();

        final y_2 client = clientBuilder.b();

        try  {
            // Blocking call; this method runs only on the thread from uploadLogoutInBackground.
            C_2 response = client.E(request).c();
            if (!response.D()) {
                Log.e("HTTP_Logout","Fehler beim Upload");
                uploadInProgress = false;
                // The body is read here, before it is closed below.
                Log.e("HTTP_Logout",response.b().k());
            }else{
                uploadInProgress = false;
                Log.i("HTTP_Logout","Logout wurde gesendet");
                File fx = new File(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
                // Deleted only on success, so a rejected upload leaves the file in place.
                if (fx.exists()) fx.delete();
            }
            response.b().close();
        } catch (IOException e) {
            Logger2.log("HTTP_Logout", e.toString());
        }


    }

    public void uploadLogoutInBackground(String imei) {
        uploadInProgress = true;
        Runnable runnable = () -> uploadLogoutFile(imei);
        Thread thread = new Thread(runnable);
        thread.start();
    }
}

/*
 * Sends a device registration to a server as multipart form fields on a background thread. The
 * constructor starts an upload only when no other registration upload is running, tracked by a
 * static flag shared by all instances. The URL is the config's base path plus the registration
 * receiver path. The basic-auth credentials are decrypted from the config with RsaKeyHelper. After
 * a successful response it marks the registration as in progress in preferences and deletes a
 * matching REG_ file from the temp directory.
 */
package app.upload;

import app.constants.FeatureKeys;
import app.constants.MediaUrls;
import app.constants.ProgressStateKeys;
import app.constants.StoragePaths;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;

import app.model.ContactRecord;

import device.DeviceInfo;

import app.network.NetworkUtils;
import app.network.HttpClientFactory;

import app.mapper.RsaKeyHelper;

import login.LoginListener;

import logging.Logger2;

public class RegistrationUploader {

    private final Context context;
    private static boolean uploadInProgress;
    /**
     * Set only when the constructor starts an upload; an instance that skipped the upload keeps it
     * null.
     */
    ContactRecord config;

    public RegistrationUploader(Context context, LoginListener loginListener, ContactRecord config) {
        this.context = context;

        if (!uploadInProgress) {
            this.config = config;
            uploadRegistrationInBackground(loginListener);
        }
    }

    private void uploadRegistration(LoginListener loginListener) {

        // The editor is created up front but changes are written only on a successful response.
        SharedPreferences.Editor editor = context.getSharedPreferences(FeatureKeys.registration, 0).edit();

        // When offline it returns without a request, and nothing is saved.
        if(!NetworkUtils.isOnline(context)) {
            Logger2.log("HTTP_REG_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(context);
        String URL = config.getBasePath() + new MediaUrls().getRegReceiverUrl(context);

        OkHttpClient.Builder clientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        clientBuilder.retryOnConnectionFailure(false);

        // A missing auth code, password or reverse alias is sent as the string 0 rather than left
        // out.
        String authCode = "0";
        String password = "0";
        String reverseAlias = "0";

        if (loginListener.getAuthCode() != null) authCode = loginListener.getAuthCode();
        if (loginListener.getPassword() != null) password = loginListener.getPassword();
        if (loginListener.getAliasReverse() != null) reverseAlias = loginListener.getAliasReverse();

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("IMEI", loginListener.getImei())
                .addFormDataPart("ALIASREVERSE", reverseAlias)
                .addFormDataPart("FIRETOKEN", loginListener.getFireToken())
                .addFormDataPart("PASSWORD", password)
                .addFormDataPart("AUTHCODE", authCode)
                .addFormDataPart("KDNR", loginListener.getCustomerNumber())
                .build();

        // The basic-auth username and password come from the config's encrypted fields and are
        // decrypted just before the request is built.
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(rsaKeyHelper.decrypt(config.getEncryptedUsername()), rsaKeyHelper.decrypt(config.getEncryptedPassword())))
                .url(URL)
                .post(multipartBody)
                .build();

        OkHttpClient client = clientBuilder.build();

        Response response;
        try {
            // A blocking call; it runs only on the thread started by
            // uploadRegistrationInBackground.
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                uploadInProgress = false;
                Logger2.log("HTTP_REG_UPLOAD",response.body().string());

            }else{
                uploadInProgress = false;
                // Success is recorded under ProgressStateKeys.inProgress in the registration
                // preferences; apply writes the change asynchronously.
                editor.putBoolean(ProgressStateKeys.inProgress, true);
                editor.apply();
                // Removes the REG_ file for the current IMEI, if there is one, once the server has
                // accepted the registration.
                File fx = new File(StoragePaths.getTmpDir(context) + "REG_" + DeviceInfo.getImei(context) + ".xml");
                if (fx.exists()) fx.delete();
            }

            // Closing the body releases the connection whether or not the call succeeded.
            response.body().close();

        } catch (IOException e) {
            // I/O and network errors are logged and the preferences stay unchanged.
            Logger2.log("HTTP_REG_UPLOAD", e.toString());
        }

    }

    /**
     * Public, so a caller can start an upload directly even while one is running; only the
     * constructor checks the flag.
     */
    public void uploadRegistrationInBackground(LoginListener loginListener) {
        // Static flag shared by all instances. It is set before the thread starts, so a
        // constructor called meanwhile skips the upload; it is cleared when the thread ends.
        uploadInProgress = true;
        Runnable runnable = () -> { try { uploadRegistration(loginListener); } finally { uploadInProgress = false; } };
        Thread thread = new Thread(runnable);
        thread.start();
    }
}

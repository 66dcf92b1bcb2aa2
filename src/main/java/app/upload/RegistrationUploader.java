package app.upload;

import app.constants.FeatureKeys;
import app.constants.MediaUrls;
import app.constants.ProgressStateKeys;
import app.constants.StoragePaths;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;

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

/**
 * Posts registration fields as a multipart form on a background thread.
 */
public class RegistrationUploader {

    private final Context context;
    private static boolean uploadInProgress;
    ContactRecord config;

    public RegistrationUploader(Context context, LoginListener loginListener, ContactRecord config) {
        this.context = context;

        // config is assigned only when an upload is started.
        if (!uploadInProgress) {
            this.config = config;
            uploadRegistrationInBackground(loginListener);
        }
    }

    private void uploadRegistration(LoginListener loginListener) {

        // Nothing is written through this editor unless the server accepts the request.
        SharedPreferences.Editor editor = context.getSharedPreferences(FeatureKeys.registration, 0).edit();

        if(!NetworkUtils.isOnline(context)) {
            Logger2.log("HTTP_REG_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(context);
        String URL = config.getBasePath() + new MediaUrls().getRegReceiverUrl(context);

        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // "0" stands in for a missing auth code, password or alias, so every form field is always
        // sent.
        String authCode = "0";
        String password = "0";
        String reverseAlias = "0";

        if (loginListener.getAuthCode() != null) authCode = loginListener.getAuthCode();
        if (loginListener.getPassword() != null) password = loginListener.getPassword();
        if (loginListener.getAliasReverse() != null) reverseAlias = loginListener.getAliasReverse();

        x_2 multipartBody = new x_2.a_2()
                .e(x_2.l)
                .a("IMEI", loginListener.getImei())
                .a("ALIASREVERSE", reverseAlias)
                .a("FIRETOKEN", loginListener.getFireToken())
                .a("PASSWORD", password)
                .a("AUTHCODE", authCode)
                .a("KDNR", loginListener.getCustomerNumber())
                .d();

        // Credentials are decrypted from config for each request.
        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(rsaKeyHelper.decrypt(config.getEncryptedUsername()), rsaKeyHelper.decrypt(config.getEncryptedPassword())))
                .o(URL)
                .h(multipartBody)
                .b();

        y_2 client = clientBuilder.b();

        C_2 response;
        try {
            response = client.E(request).c();
            if (!response.D()) {
                uploadInProgress = false;
                Logger2.log("HTTP_REG_UPLOAD",response.b().k());

            }else{
                uploadInProgress = false;
                // Records the accepted registration in the registration preferences.
                editor.putBoolean(ProgressStateKeys.inProgress, true);
                editor.apply();
                // The REG_<imei>.xml file is removed only after a successful response.
                File fx = new File(StoragePaths.getTmpDir(context) + "REG_" + DeviceInfo.getImei(context) + ".xml");
                if (fx.exists()) fx.delete();
            }

            // Closes the response body after either branch.
            response.b().close();

        } catch (IOException e) {
            Logger2.log("HTTP_REG_UPLOAD", e.toString());
        }

    }

    public void uploadRegistrationInBackground(LoginListener loginListener) {
        // Static flag shared by all instances. It is set before the thread starts, so a
        // constructor called meanwhile skips the upload.
        uploadInProgress = true;
        Runnable runnable = () -> uploadRegistration(loginListener);
        Thread thread = new Thread(runnable);
        thread.start();
    }
}

package app.sync2;

import app.constants.MediaUrls;
import app.constants.StoragePaths;
import app.constants.UserApiUrls;
import app.dao.RepairAgreementRepository;
import logging.Logger2;
import app.mapper.FileUtils;
import app.model.Auftrag;
import app.model.TaskRecord;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the repair agreement of a finished order (the twin of AssignmentSender). setAgreement and
 * setOrder must both be called first. The outcome is only logged; on success the agreement and
 * its signature and registration images are removed from the device.
 */
public class RepairSync {

    private TaskRecord agreement;
    private Auftrag order;

    private void sendAgreement(Context context) {
        if (!NetworkUtils.isOnline(context)) {
            Log.e("REPARATURVEREINBARUNG_ERSTELLEN", "Es besteht keine Internetverbindung");
            return;
        }

        UserRecord user = UserRecord.loadCurrent(context);

        // The images are the ones Activity_Reparaturvereinbarung stores under the order number.
        File signatureFile = new File(StoragePaths.getSignatureRvDir(context) + "/signature-" + order.getOrderNumber() + ".png");
        File registrationFile = new File(StoragePaths.getSignatureRvDir(context) + "/fahrzeugschein-" + order.getOrderNumber() + ".png");

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String url = new UserApiUrls().getCreateRepairAgreementUrl(context);

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();

        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(30L, TimeUnit.SECONDS);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customDataObj = new JsonObject();
        customDataObj.addProperty("auftragId", agreement.getAufNr());
        customDataObj.addProperty("datum", df.format(new Date(agreement.getDatum())));
        customDataObj.addProperty("halterName", agreement.getHalterName());
        customDataObj.addProperty("halterStrasse", agreement.getHalterStrasse());
        customDataObj.addProperty("halterStrasseNr", agreement.getHalterStrasseNr());
        customDataObj.addProperty("halterPlz", agreement.getHalterPlz());
        customDataObj.addProperty("halterOrt", agreement.getHalterOrt());
        customDataObj.addProperty("halterFahrzeug", agreement.getHalterFahrzeug());
        customDataObj.addProperty("halterKennzeichen", agreement.getHalterKennzeichen());
        customDataObj.addProperty("halterTelefonnummer", agreement.getHalterTelefonnummer());
        customDataObj.addProperty("halterEmail", agreement.getHalterEmail());
        customDataObj.addProperty("schadensbeschreibung", agreement.getSchadensbeschreibung());
        customDataObj.addProperty("vertragsbedingungen", agreement.isVertragsbedingungen());
        customDataObj.addProperty("mitarbeiterId", user.getId());
        customDataObj.addProperty("standortId", agreement.getStandortId());
        if (signatureFile.isFile()) {
            customDataObj.addProperty("unterschriftKunde", FileUtils.fileToBase64(signatureFile.getAbsolutePath(), context));
        }
        if (registrationFile.isFile()) {
            customDataObj.addProperty("fahrzeugschein", FileUtils.fileToBase64(registrationFile.getAbsolutePath(), context));
        }
        customDataObj.addProperty("isValid", agreement.isValid());

        JsonObject rootObj = new JsonObject();
        rootObj.add("user", userObj);
        rootObj.add("customData", customDataObj);

        RequestBody body = RequestBody.create(rootObj.toString(), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(body)
                .build();

        OkHttpClient client = builder.build();

        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                Logger2.error("REPARATURVEREINBARUNG_ERSTELLEN", "Fehlgeschlagen: " + response.code());
            } else {
                JSONObject resultObj = new JSONObject(response.body().string());

                ResponseHandler.handle(resultObj, user, context);

                // Only a true result removes the agreement and its images, so a failed send keeps
                // them for the next upload of the order.
                if (resultObj.getBoolean("result")) {
                    new RepairAgreementRepository(context).delete(agreement);
                    if (signatureFile.isFile()) signatureFile.delete();
                    if (registrationFile.isFile()) registrationFile.delete();
                }
            }
            response.body().close();
        } catch (IOException | JSONException e) {
            Logger2.error("REPARATURVEREINBARUNG_ERSTELLEN", e.toString());
        }
    }

    public void submit(Context context) {
        new Thread(() -> sendAgreement(context)).start();
    }

    public void setAgreement(TaskRecord agreement) { this.agreement = agreement; }
    public void setOrder(Auftrag order) { this.order = order; }
}

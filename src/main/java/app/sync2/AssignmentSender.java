/*
 * Builds one JSON POST from a stored claim and case reference and sends it on a background thread.
 * On a true result it marks the claim submitted and deletes the matching signature images. Callers
 * set claim and caseRef through the setters before submitAssignment, because sendAssignment reads
 * both fields directly. Offline, HTTP errors and I/O or parse errors are only logged; nothing
 * reports the outcome back to the caller.
 */
package app.sync2;

import app.constants.MediaUrls;
import app.constants.StoragePaths;
import app.constants.UserApiUrls;
import logging.Logger2;
import app.mapper.FileUtils;
import app.model.AssignmentDocument;
import app.model.Auftrag;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.app.Application;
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

public class AssignmentSender extends Application {

    /**
     * Supplies every customData field except mitarbeiterId and the two signatures.
     */
    private AssignmentDocument claim;
    private Auftrag caseRef;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Blocks on the network call from start to end, which is why submitAssignment runs it on a new
     * thread.
     */
    private void sendAssignment(Context context){
        // Checked first, so when offline nothing is built or sent and the signature files stay on
        // disk for a later attempt.
        if (!NetworkUtils.isOnline(context)){
            Log.e("ABTRETUNG_ERSTELLEN", "Es besteht keine Internetverbindung");
            return;
        }
        
        UserRecord user = UserRecord.loadCurrent(context);

        // Signature files are located by case number: a getAuftragNumber of 42 gives
        // signature-kunde-42.png and signature-fahrer-42.png in the signature directory, and these
        // same File objects are used again for deletion after success.
        File dirCustomer = new File(StoragePaths.getSignatureAtvDir(context) + "/signature-kunde-" + caseRef.getAuftragNumber() + ".png");
        File dirDriver = new File(StoragePaths.getSignatureAtvDir(context) + "/signature-fahrer-" + caseRef.getAuftragNumber() + ".png");

        // Only the date part of the claim timestamp is sent, formatted in the device's default
        // time zone; a new instance per call keeps the formatter out of shared state across
        // threads.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String url = new UserApiUrls().getCreateAbtretungUrl(context);

        OkHttpClient.Builder builder = new HttpClientFactory().createClient(context).newBuilder();

        // The client does not retry a failed connection itself, and a server that does not accept
        // within 30 seconds surfaces as an IOException that is logged.
        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(30L, TimeUnit.SECONDS);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", user.getId());
        userObj.addProperty("sessionToken", user.getSessionToken());
        userObj.addProperty("customerNumber", user.getDisplayName());

        JsonObject customDataObj = new JsonObject();
        customDataObj.addProperty("auftragId", claim.getAuftragId());
        customDataObj.addProperty("datum", df.format(new Date(claim.getTimestamp())));
        customDataObj.addProperty("ort", claim.getLocation());
        customDataObj.addProperty("halterName", claim.getHalterName());
        customDataObj.addProperty("halterStrasse", claim.getHalterStrasse());
        customDataObj.addProperty("halterStrasseNr", claim.getHalterStrasseNr());
        customDataObj.addProperty("halterStrassePlz", claim.getHalterStrassePlz());
        customDataObj.addProperty("halterStrasseOrt", claim.getHalterStrasseOrt());
        customDataObj.addProperty("geschaedigterKennzeichen", claim.getDamagedPlate());
        customDataObj.addProperty("geschaedigterFahrzeug", claim.getDamagedVehicle());
        customDataObj.addProperty("geschaedigterFIN", claim.getDamagedVin());
        customDataObj.addProperty("geschaedigterKMStand", claim.getDamagedMileage());
        customDataObj.addProperty("geschaedigterErstzulassung", claim.getDamagedFirstRegistration());
        customDataObj.addProperty("geschaedigterVersichertBei", claim.getDamagedInsuredAt());
        customDataObj.addProperty("geschaedigterVorsteuer", claim.isDamagedVatDeductible());
        customDataObj.addProperty("verursacherKennzeichen", claim.getOffenderPlate());
        customDataObj.addProperty("verursacherFahrzeug", claim.getOffenderVehicle());
        customDataObj.addProperty("verursacherVersichertBei", claim.getOffenderInsuredAt());
        customDataObj.addProperty("verursacherVersicherungsnummer", claim.getOffenderInsuranceNumber());
        customDataObj.addProperty("verursacherSchadennummer", claim.getOffenderClaimNumber());
        customDataObj.addProperty("verursacherName", claim.getOffenderName());
        customDataObj.addProperty("verursacherStrasse", claim.getOffenderStreet());
        customDataObj.addProperty("verursacherStrasseNr", claim.getOffenderStreetNr());
        customDataObj.addProperty("verursacherPlz", claim.getOffenderPlz());
        customDataObj.addProperty("verursacherOrt", claim.getOffenderOrt());
        customDataObj.addProperty("verursacherTelefonnummer", claim.getOffenderPhone());
        customDataObj.addProperty("mitarbeiterId", user.getId());
        customDataObj.addProperty("standortId", claim.getLocationId());
        // Each signature is added as Base64 only when its file exists, so a missing signature
        // leaves the key out of the body rather than sending a value.
        if(dirCustomer.isFile()) {
            customDataObj.addProperty("unterschriftKunde", FileUtils.fileToBase64(dirCustomer.getAbsolutePath(), context));
        }
        if(dirDriver.isFile()) {
            customDataObj.addProperty("unterschriftFahrer", FileUtils.fileToBase64(dirDriver.getAbsolutePath(), context));
        }

        customDataObj.addProperty("kundeEmail",claim.getCustomerEmail());
        customDataObj.addProperty("isValid", claim.isValid());

        JsonObject rootObj = new JsonObject();
        rootObj.add("user", userObj);
        rootObj.add("customData", customDataObj);

        RequestBody body = RequestBody.create(rootObj.toString(), MediaType.parse("application/json"));

        // Basic auth credentials come from MediaUrls on every call, while the per-user session
        // travels separately in the JSON user block.
        Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(body)
                .build();

        OkHttpClient client = builder.build();

        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()){
                Logger2.error("ABTRETUNG_ERSTELLEN", "Fehlgeschlagen: " + response.code());
            } else {
                // The body is read and parsed once, and ResponseHandler sees the full result
                // object before result is inspected, whether it turns out true or false.
                JSONObject resultObj = new JSONObject(response.body().string());

                ResponseHandler.handle(resultObj, user, context);

                // getBoolean throws JSONException when result is missing or not a boolean, which
                // skips onSubmitted and leaves the signature files in place.
                boolean result = resultObj.getBoolean("result");
                if(result){
                    // The claim is marked submitted before the images are removed; a later send
                    // for the same case would then omit both signature keys.
                    claim.onSubmitted(context);
                    if (dirCustomer.isFile()) dirCustomer.delete();
                    if (dirDriver.isFile()) dirDriver.delete();
                    response.body().close();
                }
            }
            response.body().close();
        } catch (IOException | JSONException e){
            Logger2.error("ABTRETUNG_ERSTELLEN", e.toString());
        }
    }

    /**
     * Returns at once; the outcome is visible only through onSubmitted and the log.
     */
    public void submitAssignment(Context context){
        new Thread(() -> sendAssignment(context)).start();
    }

    public void setClaim(AssignmentDocument claim) { this.claim = claim; }
    public void setCaseRef(Auftrag caseRef) { this.caseRef = caseRef; }
}

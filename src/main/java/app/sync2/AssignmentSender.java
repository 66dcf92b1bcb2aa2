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

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import o3.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one assignment document for one order. setClaim and setCaseRef must both be called first,
 * since the send reads both. There is no listener: the outcome is only logged, and on success
 * claim.onSubmitted runs.
 */
public class AssignmentSender extends Application {

    private AssignmentDocument claim;
    private Auftrag caseRef;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void sendAssignment(Context context){
        // When offline it returns after logging. Nothing is queued or retried here.
        if (!NetworkUtils.isOnline(context)){
            Log.e("ABTRETUNG_ERSTELLEN", "Es besteht keine Internetverbindung");
            return;
        }
        
        UserRecord user = UserRecord.loadCurrent(context);

        // Signature file names are keyed by order number. Order 4711 gives
        // signature-kunde-4711.png and signature-fahrer-4711.png in the signature directory.
        File dirCustomer = new File(StoragePaths.getSignatureAtvDir(context) + "/signature-kunde-" + caseRef.getAuftragNumber() + ".png");
        File dirDriver = new File(StoragePaths.getSignatureAtvDir(context) + "/signature-fahrer-" + caseRef.getAuftragNumber() + ".png");

        // Date only, in the device's default time zone. A timestamp of 0 ms becomes 1970-01-01 in
        // UTC but 1969-12-31 in zones west of UTC.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String url = new UserApiUrls().getCreateAbtretungUrl(context);

        y_2.a_2 builder = new HttpClientFactory().createClient(context).D();

        builder.N(false);
        builder.d(30L, TimeUnit.SECONDS);

        k_2 userObj = new k_2();
        userObj.u("id", user.getId());
        userObj.u("sessionToken", user.getSessionToken());
        userObj.u("customerNumber", user.getDisplayName());

        k_2 customDataObj = new k_2();
        customDataObj.u("auftragId", claim.getAuftragId());
        customDataObj.u("datum", df.format(new Date(claim.getTimestamp())));
        customDataObj.u("ort", claim.getLocation());
        customDataObj.u("halterName", claim.getHalterName());
        customDataObj.u("halterStrasse", claim.getHalterStrasse());
        customDataObj.u("halterStrasseNr", claim.getHalterStrasseNr());
        customDataObj.u("halterStrassePlz", claim.getHalterStrassePlz());
        customDataObj.u("halterStrasseOrt", claim.getHalterStrasseOrt());
        customDataObj.u("geschaedigterKennzeichen", claim.getDamagedPlate());
        customDataObj.u("geschaedigterFahrzeug", claim.getDamagedVehicle());
        customDataObj.u("geschaedigterFIN", claim.getDamagedVin());
        customDataObj.u("geschaedigterKMStand", claim.getDamagedMileage());
        customDataObj.u("geschaedigterErstzulassung", claim.getDamagedFirstRegistration());
        customDataObj.u("geschaedigterVersichertBei", claim.getDamagedInsuredAt());
        customDataObj.s("geschaedigterVorsteuer", claim.isDamagedVatDeductible());
        customDataObj.u("verursacherKennzeichen", claim.getOffenderPlate());
        customDataObj.u("verursacherFahrzeug", claim.getOffenderVehicle());
        customDataObj.u("verursacherVersichertBei", claim.getOffenderInsuredAt());
        customDataObj.u("verursacherVersicherungsnummer", claim.getOffenderInsuranceNumber());
        customDataObj.u("verursacherSchadennummer", claim.getOffenderClaimNumber());
        customDataObj.u("verursacherName", claim.getOffenderName());
        customDataObj.u("verursacherStrasse", claim.getOffenderStreet());
        customDataObj.u("verursacherStrasseNr", claim.getOffenderStreetNr());
        customDataObj.u("verursacherPlz", claim.getOffenderPlz());
        customDataObj.u("verursacherOrt", claim.getOffenderOrt());
        customDataObj.u("verursacherTelefonnummer", claim.getOffenderPhone());
        // mitarbeiterId comes from the logged-in user, not from the claim.
        customDataObj.u("mitarbeiterId", user.getId());
        customDataObj.u("standortId", claim.getLocationId());
        // Each signature is optional. A missing file leaves its key out of the body instead of
        // sending an empty value.
        if(dirCustomer.isFile()) {
            customDataObj.u("unterschriftKunde", FileUtils.fileToBase64(dirCustomer.getAbsolutePath(), context));
        }
        if(dirDriver.isFile()) {
            customDataObj.u("unterschriftFahrer", FileUtils.fileToBase64(dirDriver.getAbsolutePath(), context));
        }

        customDataObj.u("kundeEmail",claim.getCustomerEmail());
        customDataObj.s("isValid", claim.isValid());

        k_2 rootObj = new k_2();
        rootObj.q("user", userObj);
        rootObj.q("customData", customDataObj);

        B_2 body = B_2.e(rootObj.toString(), w_2.f("application/json"));

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(url)
                .h(body)
                .b();

        y_2 client = builder.b();

        try {
            C_2 response = client.E(request).c();
            if (!response.D()){
                Logger2.error("ABTRETUNG_ERSTELLEN", "Fehlgeschlagen: " + response.h());
            } else {
                JSONObject resultObj = new JSONObject(response.b().k());

                ResponseHandler.handleResponse(resultObj, user, context);

                boolean result = resultObj.getBoolean("result");
                // Only a true result marks the claim submitted and deletes the local signature
                // files. On any failure they stay on disk, so a later send can include them again.
                if(result){
                    claim.onSubmitted(context);
                    if (dirCustomer.isFile()) dirCustomer.delete();
                    if (dirDriver.isFile()) dirDriver.delete();
                    response.b().close();
                }
            }
            response.b().close();
        } catch (IOException | JSONException e){
            // Logged without the stack trace and reported to no caller.
            Logger2.error("ABTRETUNG_ERSTELLEN", e.toString());
        }
    }

    public void submitAssignment(Context context){
        new Thread(() -> sendAssignment(context)).start();
    }

    public void setClaim(AssignmentDocument claim) { this.claim = claim; }
    public void setCaseRef(Auftrag caseRef) { this.caseRef = caseRef; }
}

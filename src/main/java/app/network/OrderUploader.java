/*
 * Sends an order with all its fields to the job receiver endpoint and, on success, updates and
 * persists the local order. The constructor calls startUpload, which checks connectivity and then
 * runs upload on a new thread. upload formats timestamps, adds the current location and a geocoded
 * address, posts a large multipart form with Basic authentication, and reacts to the response.
 * When finish is true, a successful upload also packages the signature image as a JSON file,
 * stamps and persists the order, starts location updates, refreshes the widget and submits any
 * linked assignment or repair agreement. The callback learns the outcome through onUploaded or
 * onFailed.
 */
package app.network;

import app.constants.IntentFilterKeys;
import app.constants.CounterCodes;
import app.constants.MediaUrls;
import app.constants.StoragePaths;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.zendalix.ade.Service.ServiceLocationUpdates;
import de.zendalix.ade.Widget.WidgetReceiver_Auftrag;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.dao.AssignmentStore;
import app.dao.RepairAgreementRepository;

import app.model.Auftrag;
import app.model.AssignmentDocument;
import app.model.TaskRecord;
import app.model.UserRecord;

import app.sync2.AssignmentSender;
import app.sync2.RepairSync;

import app.mapper.FileUtils;
import app.mapper.GeocodeHelper;
import app.mapper.ImageHelper;
import app.mapper.WidgetUpdater;

import callback.AuftragCallback;

import json.JsonBuilder;

import info.AppInfo;
import device.DeviceInfo;

import logging.Logger2;

public class OrderUploader {

    /**
     * Tag for every log line written by this class, in both startUpload and upload.
     */
    String logTag = "HTTP_AUFTRAG_UPLOAD";

    /**
     * Constructing an instance starts the upload immediately; there is no separate start method.
     * callback may be null, in which case the outcome shows only in the logs, the failure
     * broadcast and the persisted order.
     */
    public OrderUploader(Context context, Auftrag auftrag, Location location, boolean finish, final AuftragCallback callback) {
        startUpload(context, auftrag, location, finish, callback);
    }

    /**
     * Used when the server answers with a non-success status; it calls onFailed just like
     * reportException, so the callback cannot tell an HTTP error from a thrown exception.
     */
    private static void reportFailedResponse(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onFailed(auftrag, finish);
    }

    /**
     * Runs on the main thread after a successful upload, once the order's local state has been
     * updated and persisted.
     */
    private static void reportUploaded(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onUploaded(auftrag, finish);
    }

    /**
     * Used for any exception thrown during the request or the follow-up work, including ones
     * raised after the server already accepted the order.
     */
    private static void reportException(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onFailed(auftrag, finish);
    }

    /**
     * Runs on the worker thread from startUpload, so the network call, geocoding, file work and
     * persisting all happen off the main thread; only the callback calls are posted back to the
     * main looper.
     */
    private void upload(Context context, Auftrag auftrag, boolean finish, Location location, final AuftragCallback callback) {

        // The current user supplies the NAME field, the employee fields of the signature JSON and
        // the service intervals used after a finished upload.
        UserRecord user = UserRecord.loadCurrent(context);

        // The pattern is day-month-year followed by hours:minutes:seconds, joined by hyphens, in
        // the device's default locale and time zone; every timestamp form field below uses it.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss");
        // The signature image is expected at signature-<order id>.jpg in the signature directory;
        // it is used only when finish is true and the file exists.
        File file = new File(StoragePaths.getSignatureDir(context) + "/signature-"+auftrag.getId()+".jpg");

        // The completion time is set before the request is sent, so it stays on the in-memory
        // order even if the upload fails.
        if (finish) {
            auftrag.setCompletedAt(new Date().getTime());
        }

        // Every optional value starts empty, so a missing timestamp or location is sent as an
        // empty form value rather than left out.
        String startDate = "";
        String receivedDate = "";
        String acceptedDate = "";
        String endedDate = "";
        String appointmentDate = "";
        String vehicleRegDate = "";
        String statusDateTime = "";

        String lat = "";
        String lon = "";

        String formattedAddress = "";

        // A timestamp of 0 marks an unset value and stays an empty string; any other value is
        // treated as epoch milliseconds and formatted with dateFormat.
        if (auftrag.getStartedAt() != 0) startDate = dateFormat.format(new Date(auftrag.getStartedAt()));
        if (auftrag.getReceivedAt() != 0) receivedDate = dateFormat.format(new Date(auftrag.getReceivedAt()));
        if (auftrag.getAcceptedAt() != 0) acceptedDate = dateFormat.format(new Date(auftrag.getAcceptedAt()));
        if (auftrag.getEndedAt() != 0) endedDate = dateFormat.format(new Date(auftrag.getEndedAt()));
        if (auftrag.getAppointmentAt() != 0) appointmentDate = dateFormat.format(new Date(auftrag.getAppointmentAt()));
        if (auftrag.getVehicleRegDate() != 0) vehicleRegDate = dateFormat.format(new Date(auftrag.getVehicleRegDate()));
        if (auftrag.getStatusDateTime() != 0) statusDateTime = dateFormat.format(new Date(auftrag.getStatusDateTime()));

        // Without a location the three L_STANDORT fields are sent empty. With one, the address
        // lookup runs on this thread before the request is built, so its time adds to the upload.
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lon = String.valueOf(location.getLongitude());

            formattedAddress = new GeocodeHelper(context, location.getLatitude(), location.getLongitude()).getFormattedAddress();
        }

        final String url = new MediaUrls().getJobReceiverUrl(context);
        // The builder copies the shared client's settings; here retries are turned off and
        // callTimeout limits the entire call, from connecting to reading the response, to 5
        // seconds.
        final OkHttpClient.Builder httpClientBuilder = new HttpClientFactory().createClient(context).newBuilder();
        httpClientBuilder.retryOnConnectionFailure(false);
        httpClientBuilder.callTimeout(5L, TimeUnit.SECONDS);
        // Field names are the server's form keys. Values wrapped in String.valueOf are sent as
        // their text form, and IMEI, NAME and APPVERSION come from the device, the current user
        // and the app info rather than from the order.
        final MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("ID", auftrag.getId())
                .addFormDataPart("GESTARTET", startDate)
                .addFormDataPart("EINGEGANGEN", receivedDate)
                .addFormDataPart("ERHALTEN", acceptedDate)
                .addFormDataPart("BEENDET", endedDate)
                .addFormDataPart("AUFTRAGSNUMMER", auftrag.getOrderNumber())
                .addFormDataPart("ANRUFER", auftrag.getCaller())
                .addFormDataPart("GRUND", auftrag.getReason())
                .addFormDataPart("EINSATZORT_NAME", auftrag.getLocationName())
                .addFormDataPart("EINSATZORT_STRASSE", auftrag.getLocationStreet())
                .addFormDataPart("EINSATZORT_HAUSNUMMER", auftrag.getLocationHouseNumber())
                .addFormDataPart("EINSATZORT_POSTLEITZAHL", auftrag.getLocationPostalCode())
                .addFormDataPart("EINSATZORT_STADT", auftrag.getLocationCity())
                .addFormDataPart("EINSATZORT_BUNDESLAND", auftrag.getLocationState())
                .addFormDataPart("EINSATZORT_LAND", auftrag.getLocationCountry())
                .addFormDataPart("EINSATZORT_LANDCODE", auftrag.getLocationCountryCode())
                .addFormDataPart("EINSATZORT_LAT", auftrag.getLocationLat())
                .addFormDataPart("EINSATZORT_LONG", auftrag.getLocationLong())
                .addFormDataPart("FAHRZEUG", auftrag.getVehicle())
                .addFormDataPart("KENNZEICHEN", auftrag.getPlate())
                .addFormDataPart("FAHRZEUG_MODELL", auftrag.getVehicleModel())
                .addFormDataPart("FAHRZEUG_ART", auftrag.getVehicleType())
                .addFormDataPart("FAHRZEUG_HSN", auftrag.getVehicleHsn())
                .addFormDataPart("FAHRZEUG_TSN", auftrag.getVehicleTsn())
                .addFormDataPart("FAHRZEUG_EZ", vehicleRegDate)
                .addFormDataPart("FAHRZEUG_KMSTAND", auftrag.getVehicleMileage())
                .addFormDataPart("FAHRZEUG_FIN", auftrag.getVehicleVin())
                .addFormDataPart("FAHRZEUG_SONDERKENNZEICHEN", String.valueOf(auftrag.getSpecialPlateFlag()))
                .addFormDataPart("FAHRZEUG_FARBE", auftrag.getVehicleColor())
                .addFormDataPart("ANHAENGER_HERSTELLER", auftrag.getTrailerManufacturer())
                .addFormDataPart("ANHAENGER_MODELL", auftrag.getTrailerModel())
                .addFormDataPart("ANHAENGER_KENNZEICHEN", auftrag.getTrailerPlate())
                .addFormDataPart("ANHAENGER_ZGG", auftrag.getTrailerWeight())
                .addFormDataPart("ANHAENGER_ART", auftrag.getTrailerType())
                .addFormDataPart("ANHAENGER_SONDERKENNZEICHEN", String.valueOf(auftrag.getTrailerSpecialPlate()))
                .addFormDataPart("AUFTRAGGEBER", auftrag.getClient())
                .addFormDataPart("MITGLIED_VORNAME", auftrag.getMemberFirstName())
                .addFormDataPart("MITGLIED_NACHNAME", auftrag.getMemberLastName())
                .addFormDataPart("MITGLIEDSNUMMER", auftrag.getMemberNumber())
                .addFormDataPart("ZIEL_LAT", auftrag.getTargetLat())
                .addFormDataPart("ZIEL_LONG", auftrag.getTargetLong())
                .addFormDataPart("ZIEL_NAME", auftrag.getTargetName())
                .addFormDataPart("ZIEL_STRASSE", auftrag.getTargetStreet())
                .addFormDataPart("ZIEL_HAUSNUMMER", auftrag.getTargetHouseNumber())
                .addFormDataPart("ZIEL_POSTLEITZAHL", auftrag.getTargetPostalCode())
                .addFormDataPart("ZIEL_STADT", auftrag.getTargetCity())
                .addFormDataPart("ZIEL_BUNDESLAND", auftrag.getTargetState())
                .addFormDataPart("ZIEL_LAND", auftrag.getTargetCountry())
                .addFormDataPart("ZIEL_LAND_CODE", auftrag.getTargetCountryCode())
                .addFormDataPart("TELEFONNUMMER", auftrag.getPhone())
                .addFormDataPart("FAHRER", auftrag.getDriver())
                .addFormDataPart("EINSATZFAHRZEUG", auftrag.getServiceVehicle())
                .addFormDataPart("TERMIN", appointmentDate)
                .addFormDataPart("BESCHREIBUNG", auftrag.getDescription())
                .addFormDataPart("BESCHREIBUNG_NEU", auftrag.getDescriptionNew())
                .addFormDataPart("SCHADEN", auftrag.getDamage())
                .addFormDataPart("STATUS", String.valueOf(auftrag.getStatus()))
                .addFormDataPart("FOTOS", String.valueOf(auftrag.getPhotos()))
                .addFormDataPart("EINSATZNOTIZEN", String.valueOf(auftrag.getServiceNotes()))
                .addFormDataPart("LOGS", auftrag.getLogs())
                .addFormDataPart("MAUT", String.valueOf(auftrag.getToll()))
                .addFormDataPart("MAUT_INFO", auftrag.getTollInfo())
                .addFormDataPart("CON1", String.valueOf(auftrag.getConfirmation()))
                .addFormDataPart("CON2", String.valueOf(auftrag.isConfirmation2()))
                .addFormDataPart("CON3", String.valueOf(auftrag.isConfirmation3()))
                .addFormDataPart("UBERSTUNDEN", String.valueOf(auftrag.getOvertime()))
                .addFormDataPart("IMEI", DeviceInfo.getImei(context))
                .addFormDataPart("MITARBEITERID", auftrag.getEmployeeId())
                .addFormDataPart("NAME", user.getUserName())
                .addFormDataPart("FZG_ZGG", auftrag.getVehicleZgg())
                .addFormDataPart("L_STANDORT_STANDORT", formattedAddress)
                .addFormDataPart("L_STANDORT_LAT", lat)
                .addFormDataPart("L_STANDORT_LONG", lon)
                .addFormDataPart("RUECKFAHRT_MIN", String.valueOf(auftrag.getReturnMinutes()))
                .addFormDataPart("RUECKFAHRT_KM", String.valueOf(auftrag.getReturnKm()))
                .addFormDataPart("RUECKFAHRT_NAME", String.valueOf(auftrag.getReturnName()))
                .addFormDataPart("RUECKFAHRT_LAT", String.valueOf(auftrag.getReturnLat()))
                .addFormDataPart("RUECKFAHRT_LONG", String.valueOf(auftrag.getReturnLong()))
                .addFormDataPart("HINFAHRT_MIN", String.valueOf(auftrag.getOutboundMinutes()))
                .addFormDataPart("HINFAHRT_KM", String.valueOf(auftrag.getOutboundKm()))
                .addFormDataPart("HINFAHRT_NAME", String.valueOf(auftrag.getOutboundName()))
                .addFormDataPart("HINFAHRT_LAT", String.valueOf(auftrag.getOutboundLat()))
                .addFormDataPart("HINFAHRT_LONG", String.valueOf(auftrag.getOutboundLong()))
                .addFormDataPart("FEHLERCODE", auftrag.getErrorCode())
                .addFormDataPart("FAHRER_KENNUNG", auftrag.getDriverIdentifier())
                .addFormDataPart("HALTER_KENNUNG", auftrag.getHolderIdentifier())
                .addFormDataPart("FAHRER_KENNUNG_NAME", auftrag.getDriverIdentifierName())
                .addFormDataPart("HALTER_KENNUNG_NAME", auftrag.getHolderIdentifierName())
                .addFormDataPart("PORTA_AUFTRAG_ART", auftrag.getPortaOrderKind())
                .addFormDataPart("PORTA_AUFTRAG_TYP", auftrag.getPortaOrderType())
                .addFormDataPart("ERFOLGREICHE_PANNENHILFE_ZEIT", String.valueOf(auftrag.getHelpTime()))
                .addFormDataPart("ERFOLGREICHE_PANNENHILFE_TEXT", auftrag.getHelpText())
                .addFormDataPart("SCHULDFRAGE_KENNUNG", auftrag.getFaultIdentifier())
                .addFormDataPart("FZG_ROLLF_ZEIT", String.valueOf(auftrag.getRollfTime()))
                .addFormDataPart("FZG_ROLLF_TEXT", auftrag.getRollfText())
                .addFormDataPart("ZUGAENGLICH_KENNUNG_ZEIT", String.valueOf(auftrag.getAccessibleTime()))
                .addFormDataPart("ZUGAENGLICH_KENNUNG_TEXT", auftrag.getAccessibleText())
                .addFormDataPart("WARTEZEIT_KENNUNG_ZEIT", String.valueOf(auftrag.getWaitTime()))
                .addFormDataPart("WARTEZEIT_KENNUNG_TEXT", auftrag.getWaitText())
                .addFormDataPart("ZUSATZP_KENNUNG_ZEIT", String.valueOf(auftrag.getExtraPTime()))
                .addFormDataPart("ZUSATZP_KENNUNG_TEXT", auftrag.getExtraPText())
                .addFormDataPart("ZUSATZE_KENNUNG_ZEIT", String.valueOf(auftrag.getExtraETime()))
                .addFormDataPart("ZUSATZE_KENNUNG_TEXT", auftrag.getExtraEText())
                .addFormDataPart("BERGUNG_KENNUNG_ZEIT", String.valueOf(auftrag.getRecoveryTime()))
                .addFormDataPart("BERGUNG_KENNUNG_TEXT", auftrag.getRecoveryText())
                .addFormDataPart("SONSTIGE_BEMERKUNG", auftrag.getRemark())
                .addFormDataPart("UNTERSCHRIFT_FEHLT_GRUND", String.valueOf(auftrag.getSignatureMissingReason()))
                .addFormDataPart("UNTERSCHRIFT_ROLLE", auftrag.getSignatureRole())
                .addFormDataPart("UNTERSCHRIFT_ROLLE_NAME", auftrag.getSignatureRoleName())
                .addFormDataPart("UNTERSCHRIFT_ROLLE_VORNAME", auftrag.getSignatureRoleFirstName())
                .addFormDataPart("STARTHILFE", String.valueOf(auftrag.getJumpStart()))
                .addFormDataPart("TBUPLOAD", String.valueOf(auftrag.getTbUpload()))
                .addFormDataPart("BESCHAEDIGUNGSRISIKO", String.valueOf(auftrag.getDamageRisk()))
                .addFormDataPart("NAECHSTEWERKSTATT", String.valueOf(auftrag.getNextWorkshop()))
                .addFormDataPart("RADSCHRAUBEN", String.valueOf(auftrag.getWheelBolts()))
                .addFormDataPart("SCHADENSFREI", String.valueOf(auftrag.getDamageFree()))
                .addFormDataPart("DOKUMENTIEREVORSCHAEDEN", String.valueOf(auftrag.getDocumentDamage()))
                .addFormDataPart("ABTRETUNG", String.valueOf(auftrag.getAssignment()))
                .addFormDataPart("VORSTEUERABZUGSBERECHTIGT", String.valueOf(auftrag.getVatDeductible()))
                .addFormDataPart("WEITEROHNEKUNDE", String.valueOf(auftrag.getWithoutCustomer()))
                .addFormDataPart("DATENVOLLSTAENDIGERFASST", String.valueOf(auftrag.getDataComplete()))
                .addFormDataPart("UNTERSCHRIFT", auftrag.getSignature())
                .addFormDataPart("SCHADENURSACHE", auftrag.getDamageCause())
                .addFormDataPart("PORTA_HASH", auftrag.getPortaHash())
                .addFormDataPart("PORTA_HASH_BELEGE", auftrag.getPortaHashReceipts())
                .addFormDataPart("STATUS_DATETIME", statusDateTime)
                .addFormDataPart("STATUS_ALT", String.valueOf(auftrag.getStatusOld()))
                .addFormDataPart("STATUS_TEXT", auftrag.getStatusText())
                .addFormDataPart("STATUS_TYP", auftrag.getStatusType())
                .addFormDataPart("STATUS_UPLOAD", String.valueOf(auftrag.getStatusUpload()))
                .addFormDataPart("APPVERSION", String.valueOf(AppInfo.getVersionCode(context)))
                .addFormDataPart("FAHRRADMODELL", String.valueOf(auftrag.getBikeModel()))
                .addFormDataPart("FAHRRADANHAENGER", String.valueOf(auftrag.getBikeTrailer()))
                .addFormDataPart("ANZAHLKINDERFAHRRAEDER", String.valueOf(auftrag.getChildBikes()))
                .addFormDataPart("ANZAHLPERSONEN", String.valueOf(auftrag.getPersonCount()))
                .addFormDataPart("ERSATZ_FAHRRADSCHLAUCH_ANZAHL", String.valueOf(auftrag.getSpareTubeCount()))
                .addFormDataPart("ERSATZ_FAHRRADSCHLAUCH_BESCHREIBUNG", String.valueOf(auftrag.getSpareTubeText()))
                .addFormDataPart("ERSATZ_FAHRRADVENTIEL_ANZAHL", String.valueOf(auftrag.getSpareValveCount()))
                .addFormDataPart("ERSATZ_FAHRRADVENTIEL_BESCHREIBUNG", String.valueOf(auftrag.getSpareValveText()))
                .addFormDataPart("ERSATZ_FAHRRADKETTE_GEWECHSELT", String.valueOf(auftrag.getSpareChainChanged()))
                .addFormDataPart("ERSATZ_FAHRRADKETTE_GEWECHSELT_BESCHREIBUNG", String.valueOf(auftrag.getSpareChainText()))
                .addFormDataPart("UNDO_LAST_STATUS", String.valueOf(auftrag.getUndoLastStatus()))
                .build();

        // Credentials come from MediaUrls and are sent as a Basic Authorization header, the same
        // way as in the other uploaders.
        final Request request = new Request.Builder()
                .addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .url(url)
                .post(formBody)
                .build();

        final OkHttpClient httpClient = httpClientBuilder.build();

        // Declared outside the try so the finally block can close it whichever path is taken.
        Response response = null;
        try {

            response = httpClient.newCall(request).execute();
            // A non-success status leaves the order unchanged apart from the completion time set
            // above. It broadcasts a job-end refresh with result false and reports failure on the
            // main thread.
            if (!response.isSuccessful()) {
                Logger2.log(logTag, "RESPONSE NICHT ERFOLGREICH");
                context.sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter).putExtra("action", IntentFilterKeys.jobEndFilter).putExtra("result", false));
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> reportFailedResponse(callback, auftrag, finish));
                }
            } else {
                Log.i(logTag, "Auftrag wurde hochgeladen");

                // The flag is written to storage by the persist call of whichever branch below
                // runs.
                auftrag.setUploadPending(false);

                // finish chooses between completing the order and a plain status upload; only the
                // completion path does the signature packaging, stamping and follow-up
                // submissions.
                if (finish) {

                    // Any failure while packaging the signature is only logged, so a missing or
                    // unreadable signature file does not turn an accepted upload into a failure.
                    try {

                        if (file.exists()) {

                            String sha256 = ImageHelper.computeSha256(file);

                            JsonBuilder json = new JsonBuilder();
                            json.put("filename", file.getName());
                            json.put("basename", FileUtils.stripExtension(file.getName()));
                            // The extension keeps the dot: for signature-42.jpg the substring from
                            // the last dot is .jpg.
                            json.put("extension", file.getName().substring(file.getName().lastIndexOf(".")));
                            json.put("title", "");
                            // The creation time uses a year-first pattern with a numeric zone
                            // offset and German locale, unlike the dd-MM-yyyy form used for the
                            // order fields.
                            SimpleDateFormat dateFormatJson = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMAN);
                            String targetDateFormatted = dateFormatJson.format(new Date());
                            json.put("erstellt", targetDateFormatted);
                            json.put("mitarbeiter", user.getEmployeeName());
                            json.put("mitarbid", user.getEmployeeNumber());
                            // The whole image is embedded as Base64 in the JSON, next to the
                            // SHA-256 computed above.
                            String data = FileUtils.fileToBase64(file.getAbsolutePath(), context);
                            json.put("imagedatabase64", data);
                            json.put("aufnr", auftrag.getId());
                            json.put("renr", "");
                            json.put("portaimagetype", "UN");
                            json.put("sha256", sha256);

                            // The JSON is first written to the signature directory and then moved
                            // into the DCIM directory, which mkdirs creates if it does not exist
                            // yet.
                            final File jsonFile = FileUtils.writeJsonFile(StoragePaths.getSignatureDir(context), json, true);

                            new File(StoragePaths.getDcimDir(context)).mkdirs();
                            jsonFile.renameTo(new File(StoragePaths.getDcimDir(context), jsonFile.getName()));
                        }

                    } catch (Exception e) {
                        Logger2.log(logTag, e.toString());
                    }

                    // Upload time and the counter reset are set before persist so they are stored
                    // together with uploadPending false and the completion time.
                    auftrag.setUploadedAt(new Date().getTime());
                    auftrag.setCounter(CounterCodes.defaultCount);

                    auftrag.persist(context, false, false, null);

                    // The location service is started with the user's sync interval and retry
                    // interval, passed as the interval and maxWaitTime extras.
                    context.startService(new Intent(context, ServiceLocationUpdates.class).putExtra("interval", user.getSyncIntervalMillis()).putExtra("maxWaitTime", user.getRetryIntervalMillis()));

                    WidgetUpdater.update(context, WidgetReceiver_Auftrag.class);

                    // Both start as null so that a failed or empty lookup simply skips the
                    // matching submission below.
                    AssignmentDocument assignment = null;
                    TaskRecord rh = null;

                    try {
                        // The assignment is looked up by order id and the repair agreement by
                        // order number; if the first lookup throws, the second is not attempted.
                        assignment = new AssignmentStore(context).findByCode(auftrag.getId());
                        rh = new RepairAgreementRepository(context).findByKey(auftrag.getOrderNumber());
                    } catch (ExecutionException | InterruptedException e) {
                        // A lookup failure is only logged. The server already accepted the order
                        // and it was persisted, so the upload still counts as successful.
                        Logger2.log(logTag, e.toString());
                    }

                    // Each linked record is submitted with the order attached, and these
                    // submissions start only after the order itself has been persisted.
                    if (assignment != null) {
                        AssignmentSender assignmentSender = new AssignmentSender();
                        assignmentSender.setClaim(assignment);
                        assignmentSender.setCaseRef(auftrag);
                        assignmentSender.submitAssignment(context);
                    }

                    if (rh != null) {
                        RepairSync repairSync = new RepairSync();
                        repairSync.setAgreement(rh);
                        repairSync.setOrder(auftrag);
                        repairSync.submit(context);
                    }

                } else {

                    // A non-finishing upload clears the stored signature data and both signature
                    // flags before persisting them together with uploadPending false.
                    auftrag.setSignatureData("");
                    auftrag.setSignatureSent(false);
                    auftrag.setSignatureRequired(false);

                    auftrag.persist(context, false, false, null);
                }

                // The success callback is posted only after all local updates above have finished
                // without an exception.
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> reportUploaded(callback, auftrag, finish));
                }
            }

            response.body().close();

        } catch (Exception e) {
            Logger2.log(logTag, e.toString());
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> reportException(callback, auftrag, finish));
            }
        } finally {
            // Closing again here covers the exception paths where the body close above was never
            // reached.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * The connectivity check runs on the calling thread. When offline, the callback is invoked
     * directly on that thread rather than posted to the main looper, and then the job-end
     * broadcast with result false is sent.
     */
    private void startUpload(Context context, Auftrag auftrag, Location location, boolean finish, final AuftragCallback callback) {

        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            if (callback != null) {
                callback.onFailed(auftrag, finish);
            }
            context.sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter).putExtra("action", IntentFilterKeys.jobEndFilter).putExtra("result", false));
            return;
        }

        // Each upload gets its own new thread, and the constructor returns without waiting for it.
        new Thread(() -> {
            upload(context, auftrag, finish, location, callback);
        }).start();
    }
}

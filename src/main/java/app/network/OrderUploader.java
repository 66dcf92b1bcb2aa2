package app.network;

import app.constants.IntentFilterKeys;
import app.constants.CounterCodes;
import app.constants.MediaUrls;
import app.constants.StoragePaths;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;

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

import o3.k_2;

import info.AppInfo;
import device.DeviceInfo;

import logging.Logger2;

public class OrderUploader {

    String logTag = "HTTP_AUFTRAG_UPLOAD";

    /**
     * The constructor starts the upload at once, so creating the object is what sends the order.
     * No separate start call exists.
     */
    public OrderUploader(Context context, Auftrag auftrag, Location location, boolean finish, final AuftragCallback callback) {
        startUpload(context, auftrag, location, finish, callback);
    }

    /**
     * The callback helpers run only via the main-looper posts in upload(), so listeners are called
     * on the UI thread.
     */
    private static void reportFailedResponse(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onFailed(auftrag, finish);
    }

    private static void reportUploaded(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onUploaded(auftrag, finish);
    }

    private static void reportException(AuftragCallback callback, Auftrag auftrag, boolean finish) {
        callback.onFailed(auftrag, finish);
    }

    /**
     * This runs on the worker thread from startUpload(), because it does blocking network I/O and
     * geocoding. Each outcome is posted to the main looper when a callback is given: non-success
     * response, success, or any exception.
     */
    private void upload(Context context, Auftrag auftrag, boolean finish, Location location, final AuftragCallback callback) {

        UserRecord user = UserRecord.loadCurrent(context);

        // The pattern has no locale or zone. Timestamps are formatted in the device's default zone
        // as day-month-year-hour:minute:second.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss");
        File file = new File(StoragePaths.getSignatureDir(context) + "/signature-"+auftrag.getId()+".jpg");

        // The completion time is set before the request is sent. It stays on the object even if
        // the upload fails. It is persisted only in the success branch below.
        if (finish) {
            auftrag.setCompletedAt(new Date().getTime());
        }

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

        // A timestamp of 0 means "not set" and is sent as an empty field rather than as the epoch.
        if (auftrag.getStartedAt() != 0) startDate = dateFormat.format(new Date(auftrag.getStartedAt()));
        if (auftrag.getReceivedAt() != 0) receivedDate = dateFormat.format(new Date(auftrag.getReceivedAt()));
        if (auftrag.getAcceptedAt() != 0) acceptedDate = dateFormat.format(new Date(auftrag.getAcceptedAt()));
        if (auftrag.getEndedAt() != 0) endedDate = dateFormat.format(new Date(auftrag.getEndedAt()));
        if (auftrag.getAppointmentAt() != 0) appointmentDate = dateFormat.format(new Date(auftrag.getAppointmentAt()));
        if (auftrag.getVehicleRegDate() != 0) vehicleRegDate = dateFormat.format(new Date(auftrag.getVehicleRegDate()));
        if (auftrag.getStatusDateTime() != 0) statusDateTime = dateFormat.format(new Date(auftrag.getStatusDateTime()));

        // Without a location, the three L_STANDORT fields go out empty and no geocoding is
        // attempted.
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lon = String.valueOf(location.getLongitude());

            formattedAddress = new GeocodeHelper(context, location.getLatitude(), location.getLongitude()).getFormattedAddress();
        }

        // Credentials and the endpoint are read fresh on every call. Nothing is cached between
        // uploads.
        final String url = new MediaUrls().getJobReceiverUrl(context);
        final y_2.a_2 httpClientBuilder = new HttpClientFactory().createClient(context).D();
        httpClientBuilder.N(false);
        httpClientBuilder.c(5L, TimeUnit.SECONDS);
        final x_2 formBody = new x_2.a_2()
                .e(x_2.l)
                .a("ID", auftrag.getId())
                .a("GESTARTET", startDate)
                .a("EINGEGANGEN", receivedDate)
                .a("ERHALTEN", acceptedDate)
                .a("BEENDET", endedDate)
                .a("AUFTRAGSNUMMER", auftrag.getOrderNumber())
                .a("ANRUFER", auftrag.getCaller())
                .a("GRUND", auftrag.getReason())
                .a("EINSATZORT_NAME", auftrag.getLocationName())
                .a("EINSATZORT_STRASSE", auftrag.getLocationStreet())
                .a("EINSATZORT_HAUSNUMMER", auftrag.getLocationHouseNumber())
                .a("EINSATZORT_POSTLEITZAHL", auftrag.getLocationPostalCode())
                .a("EINSATZORT_STADT", auftrag.getLocationCity())
                .a("EINSATZORT_BUNDESLAND", auftrag.getLocationState())
                .a("EINSATZORT_LAND", auftrag.getLocationCountry())
                .a("EINSATZORT_LANDCODE", auftrag.getLocationCountryCode())
                .a("EINSATZORT_LAT", auftrag.getLocationLat())
                .a("EINSATZORT_LONG", auftrag.getLocationLong())
                .a("FAHRZEUG", auftrag.getVehicle())
                .a("KENNZEICHEN", auftrag.getPlate())
                .a("FAHRZEUG_MODELL", auftrag.getVehicleModel())
                .a("FAHRZEUG_ART", auftrag.getVehicleType())
                .a("FAHRZEUG_HSN", auftrag.getVehicleHsn())
                .a("FAHRZEUG_TSN", auftrag.getVehicleTsn())
                .a("FAHRZEUG_EZ", vehicleRegDate)
                .a("FAHRZEUG_KMSTAND", auftrag.getVehicleMileage())
                .a("FAHRZEUG_FIN", auftrag.getVehicleVin())
                .a("FAHRZEUG_SONDERKENNZEICHEN", String.valueOf(auftrag.getSpecialPlateFlag()))
                .a("FAHRZEUG_FARBE", auftrag.getVehicleColor())
                .a("ANHAENGER_HERSTELLER", auftrag.getTrailerManufacturer())
                .a("ANHAENGER_MODELL", auftrag.getTrailerModel())
                .a("ANHAENGER_KENNZEICHEN", auftrag.getTrailerPlate())
                .a("ANHAENGER_ZGG", auftrag.getTrailerWeight())
                .a("ANHAENGER_ART", auftrag.getTrailerType())
                .a("ANHAENGER_SONDERKENNZEICHEN", String.valueOf(auftrag.getTrailerSpecialPlate()))
                .a("AUFTRAGGEBER", auftrag.getClient())
                .a("MITGLIED_VORNAME", auftrag.getMemberFirstName())
                .a("MITGLIED_NACHNAME", auftrag.getMemberLastName())
                .a("MITGLIEDSNUMMER", auftrag.getMemberNumber())
                .a("ZIEL_LAT", auftrag.getTargetLat())
                .a("ZIEL_LONG", auftrag.getTargetLong())
                .a("ZIEL_NAME", auftrag.getTargetName())
                .a("ZIEL_STRASSE", auftrag.getTargetStreet())
                .a("ZIEL_HAUSNUMMER", auftrag.getTargetHouseNumber())
                .a("ZIEL_POSTLEITZAHL", auftrag.getTargetPostalCode())
                .a("ZIEL_STADT", auftrag.getTargetCity())
                .a("ZIEL_BUNDESLAND", auftrag.getTargetState())
                .a("ZIEL_LAND", auftrag.getTargetCountry())
                .a("ZIEL_LAND_CODE", auftrag.getTargetCountryCode())
                .a("TELEFONNUMMER", auftrag.getPhone())
                .a("FAHRER", auftrag.getDriver())
                .a("EINSATZFAHRZEUG", auftrag.getServiceVehicle())
                .a("TERMIN", appointmentDate)
                .a("BESCHREIBUNG", auftrag.getDescription())
                .a("BESCHREIBUNG_NEU", auftrag.getDescriptionNew())
                .a("SCHADEN", auftrag.getDamage())
                .a("STATUS", String.valueOf(auftrag.getStatus()))
                .a("FOTOS", String.valueOf(auftrag.getPhotos()))
                .a("EINSATZNOTIZEN", String.valueOf(auftrag.getServiceNotes()))
                .a("LOGS", auftrag.getLogs())
                .a("MAUT", String.valueOf(auftrag.getToll()))
                .a("MAUT_INFO", auftrag.getTollInfo())
                .a("CON1", String.valueOf(auftrag.getConfirmation()))
                .a("CON2", String.valueOf(auftrag.getConfirmation()))
                .a("CON3", String.valueOf(auftrag.getConfirmation()))
                .a("UBERSTUNDEN", String.valueOf(auftrag.getOvertime()))
                .a("IMEI", DeviceInfo.getImei(context))
                .a("MITARBEITERID", auftrag.getEmployeeId())
                .a("NAME", user.getUserName())
                .a("FZG_ZGG", auftrag.getVehicleZgg())
                .a("L_STANDORT_STANDORT", formattedAddress)
                .a("L_STANDORT_LAT", lat)
                .a("L_STANDORT_LONG", lon)
                .a("RUECKFAHRT_MIN", String.valueOf(auftrag.getReturnMinutes()))
                .a("RUECKFAHRT_KM", String.valueOf(auftrag.getReturnKm()))
                .a("RUECKFAHRT_NAME", String.valueOf(auftrag.getReturnName()))
                .a("RUECKFAHRT_LAT", String.valueOf(auftrag.getReturnLat()))
                .a("RUECKFAHRT_LONG", String.valueOf(auftrag.getReturnLong()))
                .a("HINFAHRT_MIN", String.valueOf(auftrag.getOutboundMinutes()))
                .a("HINFAHRT_KM", String.valueOf(auftrag.getOutboundKm()))
                .a("HINFAHRT_NAME", String.valueOf(auftrag.getOutboundName()))
                .a("HINFAHRT_LAT", String.valueOf(auftrag.getOutboundLat()))
                .a("HINFAHRT_LONG", String.valueOf(auftrag.getOutboundLong()))
                .a("FEHLERCODE", auftrag.getErrorCode())
                .a("FAHRER_KENNUNG", auftrag.getDriverIdentifier())
                .a("HALTER_KENNUNG", auftrag.getHolderIdentifier())
                .a("FAHRER_KENNUNG_NAME", auftrag.getDriverIdentifierName())
                .a("HALTER_KENNUNG_NAME", auftrag.getHolderIdentifierName())
                .a("PORTA_AUFTRAG_ART", auftrag.getPortaOrderKind())
                .a("PORTA_AUFTRAG_TYP", auftrag.getPortaOrderType())
                .a("ERFOLGREICHE_PANNENHILFE_ZEIT", String.valueOf(auftrag.getHelpTime()))
                .a("ERFOLGREICHE_PANNENHILFE_TEXT", auftrag.getHelpText())
                .a("SCHULDFRAGE_KENNUNG", auftrag.getFaultIdentifier())
                .a("FZG_ROLLF_ZEIT", String.valueOf(auftrag.getRollfTime()))
                .a("FZG_ROLLF_TEXT", auftrag.getRollfText())
                .a("ZUGAENGLICH_KENNUNG_ZEIT", String.valueOf(auftrag.getAccessibleTime()))
                .a("ZUGAENGLICH_KENNUNG_TEXT", auftrag.getAccessibleText())
                .a("WARTEZEIT_KENNUNG_ZEIT", String.valueOf(auftrag.getWaitTime()))
                .a("WARTEZEIT_KENNUNG_TEXT", auftrag.getWaitText())
                .a("ZUSATZP_KENNUNG_ZEIT", String.valueOf(auftrag.getExtraPTime()))
                .a("ZUSATZP_KENNUNG_TEXT", auftrag.getExtraPText())
                .a("ZUSATZE_KENNUNG_ZEIT", String.valueOf(auftrag.getExtraETime()))
                .a("ZUSATZE_KENNUNG_TEXT", auftrag.getExtraEText())
                .a("BERGUNG_KENNUNG_ZEIT", String.valueOf(auftrag.getRecoveryTime()))
                .a("BERGUNG_KENNUNG_TEXT", auftrag.getRecoveryText())
                .a("SONSTIGE_BEMERKUNG", auftrag.getRemark())
                .a("UNTERSCHRIFT_FEHLT_GRUND", String.valueOf(auftrag.getSignatureMissingReason()))
                .a("UNTERSCHRIFT_ROLLE", auftrag.getSignatureRole())
                .a("UNTERSCHRIFT_ROLLE_NAME", auftrag.getSignatureRoleName())
                .a("UNTERSCHRIFT_ROLLE_VORNAME", auftrag.getSignatureRoleFirstName())
                .a("STARTHILFE", String.valueOf(auftrag.getJumpStart()))
                .a("TBUPLOAD", String.valueOf(auftrag.getTbUpload()))
                .a("BESCHAEDIGUNGSRISIKO", String.valueOf(auftrag.getDamageRisk()))
                .a("NAECHSTEWERKSTATT", String.valueOf(auftrag.getNextWorkshop()))
                .a("RADSCHRAUBEN", String.valueOf(auftrag.getWheelBolts()))
                .a("SCHADENSFREI", String.valueOf(auftrag.getDamageFree()))
                .a("DOKUMENTIEREVORSCHAEDEN", String.valueOf(auftrag.getDocumentDamage()))
                .a("ABTRETUNG", String.valueOf(auftrag.getAssignment()))
                .a("VORSTEUERABZUGSBERECHTIGT", String.valueOf(auftrag.getVatDeductible()))
                .a("WEITEROHNEKUNDE", String.valueOf(auftrag.getWithoutCustomer()))
                .a("DATENVOLLSTAENDIGERFASST", String.valueOf(auftrag.getDataComplete()))
                .a("UNTERSCHRIFT", auftrag.getSignature())
                .a("SCHADENURSACHE", auftrag.getDamageCause())
                .a("PORTA_HASH", auftrag.getPortaHash())
                .a("PORTA_HASH_BELEGE", auftrag.getPortaHashReceipts())
                .a("STATUS_DATETIME", statusDateTime)
                .a("STATUS_ALT", String.valueOf(auftrag.getStatusOld()))
                .a("STATUS_TEXT", auftrag.getStatusText())
                .a("STATUS_TYP", auftrag.getStatusType())
                .a("STATUS_UPLOAD", String.valueOf(auftrag.getStatusUpload()))
                .a("APPVERSION", String.valueOf(AppInfo.getVersionCode(context)))
                .a("FAHRRADMODELL", String.valueOf(auftrag.getBikeModel()))
                .a("FAHRRADANHAENGER", String.valueOf(auftrag.getBikeTrailer()))
                .a("ANZAHLKINDERFAHRRAEDER", String.valueOf(auftrag.getChildBikes()))
                .a("ANZAHLPERSONEN", String.valueOf(auftrag.getPersonCount()))
                .a("ERSATZ_FAHRRADSCHLAUCH_ANZAHL", String.valueOf(auftrag.getSpareTubeCount()))
                .a("ERSATZ_FAHRRADSCHLAUCH_BESCHREIBUNG", String.valueOf(auftrag.getSpareTubeText()))
                .a("ERSATZ_FAHRRADVENTIEL_ANZAHL", String.valueOf(auftrag.getSpareValveCount()))
                .a("ERSATZ_FAHRRADVENTIEL_BESCHREIBUNG", String.valueOf(auftrag.getSpareValveText()))
                .a("ERSATZ_FAHRRADKETTE_GEWECHSELT", String.valueOf(auftrag.getSpareChainChanged()))
                .a("ERSATZ_FAHRRADKETTE_GEWECHSELT_BESCHREIBUNG", String.valueOf(auftrag.getSpareChainText()))
                .a("UNDO_LAST_STATUS", String.valueOf(auftrag.getUndoLastStatus()))
                .d();

        final A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context)))
                .o(url)
                .h(formBody)
                .b();

        final y_2 httpClient = httpClientBuilder.b();

        try {

            C_2 response = httpClient.E(request).c();
            if (!response.D()) {
                Logger2.log(logTag, "RESPONSE NICHT ERFOLGREICH");
                // Only this branch broadcasts the job-end refresh with result=false. The success
                // branch sends no broadcast, and neither does the exception path.
                context.sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter).putExtra("action", IntentFilterKeys.jobEndFilter).putExtra("result", false));
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> reportFailedResponse(callback, auftrag, finish));
                }
            } else {
                Log.i(logTag, "Auftrag wurde hochgeladen");

                // The pending flag is cleared in memory first. Both branches below persist the
                // order, so the cleared flag is stored together with their other changes.
                auftrag.setUploadPending(false);

                // A finishing upload archives the signature and stamps the upload time. It also
                // resets the counter and pushes any linked assignment or repair agreement. A
                // non-finishing upload only clears the signature state.
                if (finish) {

                    try {

                        // The signature JSON is built only if signature-<id>.jpg exists. A missing
                        // file skips it silently.
                        if (file.exists()) {

                            String sha256 = ImageHelper.computeSha256(file);

                            k_2 json = new k_2();
                            json.u("filename", file.getName());
                            json.u("basename", FileUtils.stripExtension(file.getName()));
                            // The name always ends in ".jpg", so the extension keeps its dot. For
                            // example, "signature-7.jpg" gives ".jpg".
                            json.u("extension", file.getName().substring(file.getName().lastIndexOf(".")));
                            json.u("title", "");
                            // Z renders the numeric zone offset, such as "+0100", after the
                            // seconds.
                            SimpleDateFormat dateFormatJson = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMAN);
                            String targetDateFormatted = dateFormatJson.format(new Date());
                            json.u("erstellt", targetDateFormatted);
                            json.u("mitarbeiter", user.getEmployeeName());
                            json.u("mitarbid", user.getEmployeeNumber());
                            String data = FileUtils.fileToBase64(file.getAbsolutePath(), context);
                            json.u("imagedatabase64", data);
                            json.u("aufnr", auftrag.getId());
                            json.u("renr", "");
                            json.u("portaimagetype", "UN");
                            json.u("sha256", sha256);

                            // The JSON is written into the signature directory first and then
                            // moved into the DCIM directory under the same name.
                            final File jsonFile = FileUtils.writeJsonFile(StoragePaths.getSignatureDir(context), json, true);

                            jsonFile.renameTo(new File(StoragePaths.getDcimDir(context), jsonFile.getName()));
                        }

                    } catch (Exception e) {
                        // A failure while building or moving the signature JSON is only logged.
                        // The upload still counts as successful, and the steps below still run.
                        Logger2.log(logTag, e.toString());
                    }

                    auftrag.setUploadedAt(new Date().getTime());
                    auftrag.setCounter(CounterCodes.defaultCount);

                    // The order is persisted before the location service restarts and before the
                    // dependent submissions. Those steps therefore see the finished, uploaded
                    // state.
                    auftrag.persist(context, false, false, null);

                    // The location service is restarted with the user's configured intervals,
                    // passed as "interval" and "maxWaitTime".
                    context.startService(new Intent(context, ServiceLocationUpdates.class).putExtra("interval", user.getSyncIntervalMillis()).putExtra("maxWaitTime", user.getRetryIntervalMillis()));

                    WidgetUpdater.update(context, WidgetReceiver_Auftrag.class);

                    AssignmentDocument assignment = null;
                    TaskRecord rh = null;

                    try {
                        assignment = new AssignmentStore(context).findByCode(auftrag.getId());
                        rh = new RepairAgreementRepository(context).findByKey(auftrag.getOrderNumber());
                    } catch (ExecutionException | InterruptedException e) {
                        // A lookup failure is rethrown and lands in the outer catch. The callback
                        // then reports failure even though the server already accepted the order
                        // and it was persisted.
                        throw new RuntimeException(e);
                    }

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

                    // After a non-finishing upload, the signature data and both signature flags
                    // are cleared before persisting.
                    auftrag.setSignatureData("");
                    auftrag.setSignatureSent(false);
                    auftrag.setSignatureRequired(false);

                    auftrag.persist(context, false, false, null);
                }

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> reportUploaded(callback, auftrag, finish));
                }
            }

            response.b().close();

        } catch (Exception e) {
            Logger2.log(logTag, e.toString());
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> reportException(callback, auftrag, finish));
            }
        }
    }

    private void startUpload(Context context, Auftrag auftrag, Location location, boolean finish, final AuftragCallback callback) {

        // When offline, the callback fires synchronously on the caller's thread, not via the main
        // looper. The failure broadcast is then sent and no thread is started.
        if (!NetworkUtils.isOnline(context)) {
            Log.e(logTag, "Es besteht keine Internetverbindung");
            if (callback != null) {
                callback.onFailed(auftrag, finish);
            }
            context.sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter).putExtra("action", IntentFilterKeys.jobEndFilter).putExtra("result", false));
            return;
        }

        new Thread(() -> {
            upload(context, auftrag, finish, location, callback);
        }).start();
    }
}

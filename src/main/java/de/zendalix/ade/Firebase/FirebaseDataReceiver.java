/*
 * Receives Firebase Cloud Messaging data messages and routes each one by its "ACTION" value to a
 * worker, a preference write, a database update, a notification or an in-app broadcast.
 * onMessageReceived turns the payload into a JSONObject, picks the first branch whose action
 * constant matches, and hands the same JSONObject to a private handler or enqueues a WorkManager
 * job. Most branches first load the current UserRecord and act only when it reports login or sync
 * enabled. UI screens learn of changes only through the broadcasts sent at the end of each
 * handler, so those must stay after the data is stored.
 */
package de.zendalix.ade.Firebase;

import app.notify.NotificationHelper;

import app.constants.BroadcastActions;
import app.constants.ChatSyncKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.JobFieldKeys;
import app.constants.NotificationIds;
import app.constants.PendingKeys;
import app.constants.ProgressStateKeys;
import app.constants.ServerPrefKeys;
import app.constants.StateKeys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.zendalix.ade.Activity.Activity_Porta_Alarmierung;
import de.zendalix.ade.Worker.BenachrichtigungDownloadWorker;
import de.zendalix.ade.Worker.DispoJobWorker;
import de.zendalix.ade.Worker.JobWorker;
import de.zendalix.ade.Worker.LogoutWorker;
import de.zendalix.ade.Worker.MitarbeiterDownloadWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import app.dao.MessengerRepository;
import app.dao.PortaAlarmRepository;
import app.dao.CompanyDatabase;

import app.model.PendingEntry;
import app.model.ReportRecord;
import app.model.ContactRecord;
import app.model.UserRecord;

import info.AppInfo;

import app.sync2.TokenRegistrar;

import app.mapper.DateTimeParser;
import app.mapper.ToastHelper;
import app.mapper.AuftragHelper;
import app.mapper.MessageHelper;
import app.mapper.RsaKeyHelper;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDataReceiver extends FirebaseMessagingService {

    /**
     * A refreshed push token is sent to the server only while a user is logged in; otherwise it is
     * not registered here and the superclass call still runs.
     */
    @Override
    public void onNewToken(String token) {
        if (UserRecord.loadCurrent(getApplicationContext()).isLoggedIn()) {
            TokenRegistrar tokenRegistrar = new TokenRegistrar();
            tokenRegistrar.setToken(token);
            tokenRegistrar.register(getApplicationContext(), null);
        }

        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        try {
            // Every value in the resulting object is a string, because the FCM data payload is a
            // string map.
            JSONObject data = parseMessage(remoteMessage);
            // A payload without "ACTION" throws JSONException here, skips all branches and is only
            // logged by the outer catch.
            Log.v("FIREBASE_DATA_RECEIVER", "New firebase message income -> action: " + data.getString("ACTION"));

            // String.matches treats each action constant as a regular expression that must match
            // the whole action value; the branches are tested in order and only the first match
            // runs.
            if (data.getString("ACTION").matches(BroadcastActions.orderBroadcast)) {
                UserRecord user = UserRecord.loadCurrent(getApplicationContext());

                // Job downloads are skipped entirely when job sync is off; the job id travels to
                // JobWorker under the input key "JobId".
                if (user.isJobSyncEnabled()) {
                    String jobId = data.getString("ID");
                    Data.Builder myData = new Data.Builder();
                    myData.putString("JobId", jobId);

                    OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(JobWorker.class)
                            .setInputData(myData.build())
                            .build();
                    WorkManager.getInstance().enqueue(myWork);
                }
            }
            else if (data.getString("ACTION").matches(BroadcastActions.jobRemove)) {
                // The payload is parsed a second time here; cancelNotification only reads its "ID"
                // value.
                cancelNotification(parseMessage(remoteMessage));
            }
            else if (data.getString("ACTION").matches(BroadcastActions.parameter)) {
                storeParameter(data);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.messageNew)) {
                MessageHelper.storeMessage(getApplicationContext(), data);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.registration)) {
                handleLoginResult(data);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.deviceLock)) {
                AppInfo.lockDevice(getApplicationContext(), data.getString(JobFieldKeys.lock));
            }
            else if (data.getString("ACTION").matches(BroadcastActions.messageBroadcast)) {
                handleNewMessage(getApplicationContext(), data);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.logoutAdmin)) {
                OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(LogoutWorker.class).build();
                WorkManager.getInstance().enqueue(myWork);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.refreshUserPermissions)) {
                handlePermissionUpdate(data);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.dispoJobTrigger)) {
                UserRecord user = UserRecord.loadCurrent(getApplicationContext());

                // This branch reads the id from "Id", not "ID" as the order branch does, so a
                // payload using the other spelling throws JSONException and enqueues nothing.
                if (user.isLoggedIn() && user.isSyncEnabled()) {
                    Data.Builder myData = new Data.Builder();
                    myData.putString("JobId", data.getString("Id"));

                    OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(DispoJobWorker.class)
                            .setInputData(myData.build())
                            .build();
                    WorkManager.getInstance().enqueue(myWork);
                }
            }
            else if (data.getString("ACTION").matches(BroadcastActions.employeeRenewTrigger)) {
                OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(MitarbeiterDownloadWorker.class).build();
                WorkManager.getInstance().enqueue(myWork);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.portaAlarm)) {
                UserRecord user = UserRecord.loadCurrent(getApplicationContext());

                // Alarms are only stored and shown when the user is both logged in and syncing.
                if (user.isLoggedIn() && user.isSyncEnabled()) {
                    handleNewAlarm(data);
                }
            }
            else if (data.getString("ACTION").matches(BroadcastActions.portaAlarmCancel)) {
                UserRecord user = UserRecord.loadCurrent(getApplicationContext());

                if (user.isLoggedIn() && user.isSyncEnabled()) {
                    handleAlarmRemoval(data);
                }
            }
            else if (data.getString("ACTION").matches(BroadcastActions.notificationBroadcast)) {
                Data.Builder myData = new Data.Builder();
                // BenachrichtigungDownloadWorker expects its input under the lower-case key "id".
                myData.putString("id", data.getString("ID"));

                OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(BenachrichtigungDownloadWorker.class)
                        .setInputData(myData.build())
                        .build();
                WorkManager.getInstance().enqueue(myWork);
            }
            else if (data.getString("ACTION").matches(BroadcastActions.workingTimeRefresh)) {
                // A failure while sending this refresh broadcast is logged with its stack trace
                // and does not reach the outer JSON catch.
                try {
                    sendBroadcast(new Intent(IntentFilterKeys.workingTimeFragment)
                            .putExtra("action", "refresh"));
                }catch (Exception e) {
                    Logger2.errorWithThrowable("FIREBASE_DATA_RECEIVER", e.toString(), e);
                }
            }
        } catch (JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }

        super.onMessageReceived(remoteMessage);
    }

    /**
     * Updates the three role permissions of the logged-in user from whichever permission fields
     * the message carries, then saves and tells the main activity to reload user data; a message
     * arriving while logged out is ignored.
     */
    private void handlePermissionUpdate(JSONObject data) {
        UserRecord user = UserRecord.loadCurrent(getApplicationContext());

        if (user.isLoggedIn()) {
            // Each permission has its own try block, so a malformed value for one flag leaves the
            // other flags still applied.
            if (data.has("PermissionFahrer")) {
                try {
                    // With "apiType" present, only the exact string "1" grants the permission;
                    // without it, getBoolean coerces the string values "true" and "false".
                    if (data.has("apiType")) {
                        user.setPermissionDriver(data.getString("PermissionFahrer").matches("1"));
                    } else {
                        user.setPermissionDriver(data.getBoolean("PermissionFahrer"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (data.has("PermissionBuro")) {
                try {
                    if (data.has("apiType")) {
                        user.setPermissionOffice(data.getString("PermissionBuro").matches("1"));
                    } else {
                        user.setPermissionOffice(data.getBoolean("PermissionBuro"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (data.has("PermissionDisponent")) {
                try {
                    if (data.has("apiType")) {
                        user.setPermissionDispo(data.getString("PermissionDisponent").matches("1"));
                    } else {
                        user.setPermissionDispo(data.getBoolean("PermissionDisponent"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Notifications are switched on only when the user needs them and does not already
            // have them; they are never switched off here.
            if (user.needsNotifications() && !user.hasNotifications()) {
                user.setNotifications(true);
            }

            // The record is persisted before the broadcast so the main activity reads the updated
            // permissions.
            user.persistTo(getApplicationContext());
            sendBroadcast(new Intent(IntentFilterKeys.mainActivityFilter).putExtra("customAction", "RefreshUserData"));
        }
    }

    /**
     * Completes a pending registration: on "SUCCESS" it fills a fresh UserRecord, stores server
     * credentials and departure-check settings, marks the company online, then broadcasts the
     * result to regCheckFilter; on any other result it broadcasts false with the server's
     * RESULTINFO text.
     */
    private void handleLoginResult(JSONObject data) {
        try {
            // A new record is built instead of loading the current one, so every user field
            // written below comes from this message alone.
            UserRecord user = new UserRecord();
            user.attachContext(getApplicationContext());

            SharedPreferences registrationPreferences = getApplicationContext().getSharedPreferences(FeatureKeys.registration, Context.MODE_PRIVATE);
            SharedPreferences.Editor registrationPreferencesEditor = registrationPreferences.edit();

            SharedPreferences departurePreferences = getApplicationContext().getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE);
            SharedPreferences.Editor departurePreferencesEditor = departurePreferences.edit();

            // When progressUseable is absent it defaults to true; only an explicit false makes the
            // whole message be ignored, leaving inProgress untouched.
            if (!registrationPreferences.getBoolean(ProgressStateKeys.progressUseable, true))
                return;

            if (data.getString("RESULT").matches("SUCCESS")) {
                SharedPreferences serverPreferences = getApplicationContext().getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
                SharedPreferences.Editor serverPreferencesEditor = serverPreferences.edit();

                user.setMitarbeiterId(data.getString("MITOBID"));
                user.setFirstName(data.getString("VORNAME"));
                user.setLastName(data.getString("NACHNAME"));
                // The full name is first name then last name, and the reverse name swaps them,
                // both joined by one space.
                user.setFullName(data.getString("VORNAME") + " " + data.getString("NACHNAME"));
                user.setReverseName(data.getString("NACHNAME") + " " + data.getString("VORNAME"));
                user.setCompany(data.getString("FIRMA"));
                user.setCompanyStreet(data.getString("FIRMASTR"));
                user.setCompanyStreetNr(data.getString("FIRMASTRNR"));
                user.setCompanyZip(data.getString("FIRMAPLZ"));
                user.setCompanyCity(data.getString("FIRMAORT"));
                user.setCustomerNumber(data.getString("KUNDENNUMMER"));
                user.setEncryptedKey(data.getString("GOOGLE_API_KEY"));

                // With "apiType" the permissions arrive as "1"/"0" strings instead of booleans
                if (data.has("apiType")) {
                    user.setPermissionDriver(data.getString("PermissionFahrer").matches("1"));
                    user.setPermissionOffice(data.getString("PermissionBuro").matches("1"));
                    user.setPermissionDispo(data.getString("PermissionDisponent").matches("1"));
                } else {
                    user.setPermissionDriver(data.getBoolean("PermissionFahrer"));
                    user.setPermissionOffice(data.getBoolean("PermissionBuro"));
                    user.setPermissionDispo(data.getBoolean("PermissionDisponent"));
                }

                // Unlike the permission update, notifications are enabled whenever the user needs
                // them, without checking the current setting.
                if (user.needsNotifications()) {
                    user.setNotifications(true);
                }

                // The user is saved as registered with the pending value before the server
                // preferences below are written.
                user.setPendingState(PendingKeys.pendingValue);
                user.setRegistered(true);
                user.save();

                serverPreferencesEditor.putString(ServerPrefKeys.intranet, data.getString("INTRANET"));
                RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(getApplicationContext());
                // Intranet user name, password and Firebase auth value are stored encrypted
                // through RsaKeyHelper, while intranet address, server name and customer number
                // are stored as plain strings.
                serverPreferencesEditor.putString(ServerPrefKeys.intranetUserName, rsaKeyHelper.encrypt(data.getString("INTRANETBN")));
                serverPreferencesEditor.putString(ServerPrefKeys.intranetPassword, rsaKeyHelper.encrypt(data.getString("INTRANETPW")));
                serverPreferencesEditor.putString(ServerPrefKeys.firebaseAuth, rsaKeyHelper.encrypt(data.getString("FIREBASEAUTH")));
                serverPreferencesEditor.putString(ServerPrefKeys.serverName, data.getString("SERVERNAME"));
                serverPreferencesEditor.putString(ServerPrefKeys.customerNumber, data.getString("KUNDENNUMMER"));

                serverPreferencesEditor.apply();

                departurePreferencesEditor.putBoolean(StateKeys.active, data.getBoolean("E_AFK"));
                // The departure check stores its active flag and the next check time as epoch
                // milliseconds parsed from E_AFKZEIT.
                departurePreferencesEditor.putLong(StateKeys.next, DateTimeParser.parseMillis(data.getString("E_AFKZEIT")));
                departurePreferencesEditor.apply();

                CompanyDatabase companyDatabase = new CompanyDatabase(getApplicationContext());
                companyDatabase.removeAll();

                // The company record is then looked up by the customer number through a second
                // CompanyDatabase instance; when one is found it gets the server name and is
                // marked online.
                ContactRecord company = new CompanyDatabase(getApplicationContext()).findByNumber(data.getString("KUNDENNUMMER"));
                if (company != null) {
                    company.setServerName(data.getString("SERVERNAME"));
                    company.setOnline(true);
                    company.saveTo(getApplicationContext());
                }

                Intent resultIntent = new Intent(IntentFilterKeys.regCheckFilter);
                resultIntent.putExtra("result", true);
                resultIntent.putExtra("info", "");
                sendBroadcast(resultIntent);
            } else {
                Intent resultIntent = new Intent(IntentFilterKeys.regCheckFilter);
                resultIntent.putExtra("result", false);
                resultIntent.putExtra("info", data.getString("RESULTINFO"));
                sendBroadcast(resultIntent);
            }

            // The in-progress flag is cleared after both outcomes, but a JSONException or a failed
            // database call earlier skips this step and the result broadcast.
            registrationPreferencesEditor.putBoolean(ProgressStateKeys.inProgress, false);
            registrationPreferencesEditor.apply();
        } catch (JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the raw data map in a JSONObject so every handler reads fields through the same typed
     * getters and JSONException path.
     */
    private JSONObject parseMessage(RemoteMessage remoteMessage) {
        Map params = remoteMessage.getData();
        return new JSONObject(params);
    }

    /**
     * Reacts to a cancelled alarm by removing the single alarm notification, which uses one fixed
     * id, and notifying receivers of portaAlarmFilter; "aid" must be present or nothing is
     * cancelled.
     */
    private void handleAlarmRemoval(JSONObject data) {
        try {
            PortaAlarmRepository portaAlarmRepository = new PortaAlarmRepository(getApplicationContext());
            portaAlarmRepository.findByKey(data.getString("aid"));

            NotificationHelper.cancelNotification(getApplicationContext(), NotificationIds.portaAlarm);
            getApplication().sendBroadcast(new Intent(IntentFilterKeys.portaAlarmFilter));
        } catch (ExecutionException | InterruptedException | JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }
    }

    /**
     * Stores an incoming chat message, alerts the user, and tells the conversation and chat list
     * screens to refresh; the context argument is used only to send those broadcasts.
     */
    private void handleNewMessage(Context context, JSONObject data) {
        try {
            UserRecord user = UserRecord.loadCurrent(getApplicationContext());
            SharedPreferences prefs = getSharedPreferences(FeatureKeys.messenger, Context.MODE_PRIVATE);
            PendingEntry message = new PendingEntry();
            message.setOwnId(user.getUserId());
            message.setSenderId(data.getString("SENDER_ID"));
            message.setSenderName(data.getString("SENDER_NAME"));
            message.setReceiverId(data.getString("RECEIVER_ID"));
            message.setFireToken(data.getString("FIRETOKEN"));
            message.setPartnerId(data.getString("PARTNER_ID"));
            // The timestamp is the device time at receipt, not a value from the payload.
            message.setTimestamp(new Date().getTime());
            message.setText(data.getString("TEXT"));

            MessengerRepository repository = new MessengerRepository(getApplicationContext());
            // The message is recorded under its own record key before any notification, so a
            // tapped notification or refreshed screen can find it.
            repository.recordMessage(getApplicationContext(), message, message.getRecordKey());

            // currentChat defaults to the empty string when no chat is open; the partner id is
            // then used as a regular expression and must match the whole stored value for the
            // toast path to be taken instead of a notification.
            if (!prefs.getString(ChatSyncKeys.currentChat, "").matches(message.getPartnerId())) {
                new NotificationHelper(getApplicationContext()).showMessageNotification(message);
            }
            else {
                // Firebase calls from its own thread; the toast is shown on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> ToastHelper.show(getApplicationContext(), 2131820549, 3));
            }

            // The conversation screen gets the partner id so it can tell whether the message
            // belongs to it, while the chat list receives only the action.
            Intent intent = new Intent(IntentFilterKeys.messengerConversationFilter);
            intent.putExtra("action", "newMessage");
            intent.putExtra("PartnerId", message.getPartnerId());
            context.sendBroadcast(intent);

            Intent intentAlt = new Intent(IntentFilterKeys.messengerChatsFilter);
            intentAlt.putExtra("action", "newMessage");
            context.sendBroadcast(intentAlt);
        } catch (JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }
    }

    /**
     * Builds an alarm record from the payload, stores it and shows the alarm; the seven address
     * and vehicle fields are required, while "prio" and "termin" are optional.
     */
    private void handleNewAlarm(JSONObject data) {
        try {
            // The appointment text must have the form year-month-day, a literal T, then hours,
            // minutes and seconds, with no zone, so it is read in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            ReportRecord reportRecord = new ReportRecord();
            reportRecord.setAId(data.getString("aid"));
            reportRecord.setPartnerNr(data.getString("partnernr"));
            reportRecord.setReason(data.getString("auftragsgrund"));
            reportRecord.setVehicle(data.getString("fahrzeug"));
            reportRecord.setLicensePlate(data.getString("kennzeichen"));
            reportRecord.setDeployAddress(data.getString("einsatzort"));
            reportRecord.setTargetAddress(data.getString("zielort"));

            if (data.has("prio")) {
                reportRecord.setPriority(data.getInt("prio"));
            }

            if (data.has("termin")) {
                reportRecord.setAppointment(simpleDateFormat.parse(data.getString("termin")).getTime());
            }

            PortaAlarmRepository portaAlarmRepository = new PortaAlarmRepository(getApplicationContext());
            // The row key returned by insert is copied into the record so the alarm screen
            // receives a record carrying its database id.
            long key = portaAlarmRepository.insert(reportRecord);
            reportRecord.setId(Integer.parseInt(String.valueOf(key)));

            startAlarmActivity(getApplicationContext(), reportRecord);
        } catch (JSONException | InterruptedException | ExecutionException | ParseException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }
    }

    /**
     * Prepares the alarm screen intent with the record as extra and FLAG_ACTIVITY_SINGLE_TOP, so
     * an existing top instance is reused, and passes it to the alarm notification instead of
     * starting the activity directly; it is static so callers without this service can raise an
     * alarm.
     */
    public static void startAlarmActivity(Context context, ReportRecord reportRecord) {
        Intent intentAct = new Intent(context, Activity_Porta_Alarmierung.class);
        intentAct.putExtra("alarmObject", reportRecord);
        intentAct.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationHelper.showAlarmNotification(context, intentAct);
    }

    private void cancelNotification(JSONObject values) {
        try {
            // The job named by "ID" is removed through AuftragHelper; no notification is cancelled
            // directly here.
            AuftragHelper.removeJob(getApplicationContext(), values.getString("ID"));
        } catch (JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }
    }

    /**
     * Writes one string value into the SharedPreferences file named by "Gruppe", under "Key"; any
     * group and key the server sends is accepted, and an existing value is overwritten.
     */
    private void storeParameter(JSONObject values) {
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences(values.getString("Gruppe"), Context.MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.putString(values.getString("Key"), values.getString("Value"));
            // apply writes asynchronously, so a reader in the same process sees the new value
            // immediately even before it reaches disk.
            preferencesEditor.apply();

            Log.i("FIREBASE_DATA_RECEIVER", "Parameter wurden gespeichert");
        } catch (JSONException e) {
            Logger2.error("FIREBASE_DATA_RECEIVER", e.toString());
        }
    }
}

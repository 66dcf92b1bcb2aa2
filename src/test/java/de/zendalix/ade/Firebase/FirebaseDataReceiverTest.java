package de.zendalix.ade.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.Manifest;
import android.app.NotificationManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.constants.ServerPrefKeys;
import app.dao.EmployeeRepository;
import app.dao.NotificationStore;
import app.dao.OrderStore;
import app.dao.PortaAlarmRepository;
import app.model.Auftrag;
import app.model.ReportRecord;
import app.mapper.RsaKeyHelper;
import app.model.UserRecord;
import de.zendalix.ade.Activity.Activity_Login;
import de.zendalix.ade.R;
import info.AppInfo;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Push messages as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseDataReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private FirebaseDataReceiver receiver;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        user.setNotifications(true);
        user.persistTo(context);
        new OrderStore(context).deleteAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new PortaAlarmRepository(context).clearAll();
        new EmployeeRepository(context).clearAll();
        new NotificationStore(context).clear();
        TestApp.start(context);
        receiver = Robolectric.buildService(FirebaseDataReceiver.class).create().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("server@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        receiver.onMessageReceived(message.build());
    }

    private NotificationManager notifications() {
        return context.getSystemService(NotificationManager.class);
    }

    @Test
    public void orderPushDownloadsAndAnnouncesTheOrder() throws Exception {
        push("ACTION", "AUFTRAG", "ID", "5001");
        TestLogin.await(() -> {
            try {
                return new OrderStore(context).hasOrders("25060101");
            } catch (Exception e) {
                return false;
            }
        });
        assertNotNull(shadowOf(notifications()).getNotification(NotificationIds.newOrder));
    }

    /** An order the server has finished is closed on the device and announced as a wasted trip. */
    @Test
    public void orderFinishedOnTheServerIsClosedLocally() throws Exception {
        Auftrag local = new Auftrag();
        local.setId("5002");
        local.setOrderNumber("25060102");
        local.setReceived(1000);
        new OrderStore(context).insert(local);

        push("ACTION", "AUFTRAG", "ID", "5002");
        TestLogin.await(() -> {
            try {
                return new OrderStore(context).findFirstByCode("25060102").isCompleted();
            } catch (Exception e) {
                return false;
            }
        });
        Notification shown = shadowOf(notifications()).getNotification(NotificationIds.cancelledOrder);
        assertEquals("FEHLFAHRT", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void alarmIsStoredAndRungUntilItIsCancelled() throws Exception {
        UserRecord dispatcher = UserRecord.loadCurrent(context);
        dispatcher.setSyncEnabled(true);
        dispatcher.persistTo(context);
        push("ACTION", "PORTA-II-ALARM", "aid", "PORTA-88121", "partnernr", "P-40711-1", "auftragsgrund", "Panne",
                "fahrzeug", "Skoda Octavia", "kennzeichen", "K-OC 55", "einsatzort", "Venloer Straße 400, Köln", "zielort", "");
        List<ReportRecord> alarms = new PortaAlarmRepository(context).loadAll();
        assertEquals("PORTA-88121", alarms.get(0).getAid());
        assertNotNull(shadowOf(notifications()).getNotification(NotificationIds.portaAlarm));

        push("ACTION", "PORTA-II-ALARM-CANCLE", "aid", "PORTA-88121");
        assertTrue(new PortaAlarmRepository(context).loadAll().isEmpty());
        assertNull(shadowOf(notifications()).getNotification(NotificationIds.portaAlarm));
    }

    @Test
    public void adminLogoutLogsTheUserOut() throws Exception {
        push("ACTION", "LOGOUT_ADMIN");
        TestLogin.await(() -> !UserRecord.loadCurrent(context).isLoggedIn());
    }

    @Test
    public void employeeRenewLoadsTheEmployees() throws Exception {
        push("ACTION", "MITARBEITER-RENEW-TRIGGER");
        TestLogin.await(() -> {
            try {
                return new EmployeeRepository(context).loadAll().size() == 3;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void notificationPushStoresTheNotification() throws Exception {
        push("ACTION", "BENACHRICHTIGUNG", "ID", "N-1");
        TestLogin.await(() -> {
            try {
                return new NotificationStore(context).findAll().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertNotNull(shadowOf(notifications()).getNotification(NotificationIds.MESSAGE));
    }
    private static List<Intent> registrationResults() {
        List<Intent> results = new java.util.ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (IntentFilterKeys.regCheckFilter.equals(sent.getAction())) results.add(sent);
        }
        return results;
    }

    /** The registration result: the employee becomes the logged-in user and the login keeps the code. */
    @Test
    public void registrationResultStoresTheUserAndTheCode() throws Exception {
        push("ACTION", "REG", "RESULT", "FAIL", "RESULTINFO", "Code unbekannt");
        Intent failed = registrationResults().get(0);
        assertFalse(failed.getBooleanExtra("result", true));
        assertEquals("Code unbekannt", failed.getStringExtra("info"));

        push("ACTION", "REG", "RESULT", "SUCCESS", "MITOBID", "1002", "VORNAME", "Lea", "NACHNAME", "Hoffmann",
                "FIRMA", "Abschleppdienst Rheinland GmbH", "FIRMASTR", "Industriestraße", "FIRMASTRNR", "12", "FIRMAPLZ", "50827",
                "FIRMAORT", "Köln", "KUNDENNUMMER", "40711", "GOOGLE_API_KEY", "AIzaSyLocalStandInKey-40711",
                "PermissionFahrer", "true", "PermissionBuro", "false", "PermissionDisponent", "false",
                "INTRANET", "intranet/", "INTRANETBN", "intranet", "INTRANETPW", "intra-geheim", "FIREBASEAUTH", TestLogin.LEA,
                "SERVERNAME", "Abschleppdienst Rheinland GmbH", "E_AFK", "true", "E_AFKZEIT", "2025-06-02 06:00:00");
        UserRecord user = UserRecord.loadCurrent(context);
        assertTrue(user.isLoggedIn());
        assertEquals("Lea Hoffmann", user.getFullName());
        assertTrue(user.isDriver() && user.isActiveDriver());
        assertNull(user.getSessionToken());
        SharedPreferences connection = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
        assertEquals(TestLogin.LEA, new RsaKeyHelper(context).decrypt(connection.getString(ServerPrefKeys.firebaseAuth, "")));
        assertEquals("Abschleppdienst Rheinland GmbH", connection.getString(ServerPrefKeys.serverName, ""));
        assertTrue(registrationResults().get(1).getBooleanExtra("result", false));

        // The login screen uses the registered code; it is not asked for again
        Activity login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.loginAuthEditText).getVisibility());
    }

    @Test
    public void deviceLockPushLocksTheApp() {
        push("ACTION", "DEVICE_LOCK", "Lock", "1");
        assertTrue(AppInfo.isLocked(context));
    }

    /** A message is announced and kept, each in the next free place, unread. */
    @Test
    public void messagePushIsAnnouncedAndKept() {
        push("ACTION", "NACHRICHT", "TITLE", "Dienstbesprechung", "MESSAGE", "Freitag 14 Uhr in der Zentrale", "TERMIN", "1", "TERMINZEIT", "14:00");
        push("ACTION", "NACHRICHT", "TITLE", "Tankkarte", "MESSAGE", "Neue Tankkarten liegen bereit", "TERMIN", "0", "TERMINZEIT", "");
        Notification shown = shadowOf(notifications()).getNotification(NotificationIds.messages);
        assertEquals("Tankkarte", shown.extras.getString(Notification.EXTRA_TITLE));
        SharedPreferences messages = context.getSharedPreferences(FeatureKeys.messages, Context.MODE_PRIVATE);
        assertEquals("Dienstbesprechung", messages.getString("NACHRICHT_0_TITLE", ""));
        assertEquals("14:00", messages.getString("NACHRICHT_0_TERMINZEIT", ""));
        assertEquals("Tankkarte", messages.getString("NACHRICHT_1_TITLE", ""));
        assertEquals("NEIN", messages.getString("NACHRICHT_1_GELESEN", ""));
    }
}

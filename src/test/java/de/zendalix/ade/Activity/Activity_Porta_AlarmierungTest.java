package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import app.constants.NotificationIds;
import app.dao.PortaAlarmRepository;
import app.model.ReportRecord;
import app.model.UserRecord;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The Porta II alarm screen, as the alarm notification and its buttons open it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Porta_AlarmierungTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new PortaAlarmRepository(context).clearAll();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void acceptFromTheNotificationAnswersAndRemovesTheAlarm() throws Exception {
        ReportRecord alarm = new ReportRecord();
        alarm.setAid("PORTA-88121");
        alarm.setPartnerNr("P-40711-1");
        alarm.setReason("Panne");
        new PortaAlarmRepository(context).insert(alarm);

        Intent intent = new Intent(context, Activity_Porta_Alarmierung.class)
                .putExtra("alarmObject", alarm).putExtra("response", true);
        ActivityController<Activity_Porta_Alarmierung> screen = Robolectric.buildActivity(Activity_Porta_Alarmierung.class, intent).setup();

        TestLogin.await(() -> screen.get().isFinishing());
        JsonArray answers = server.state().received("portaAntwort");
        JsonObject answer = answers.get(answers.size() - 1).getAsJsonObject();
        assertEquals("PORTA-88121", answer.get("aid").getAsString());
        assertEquals("annehmen", answer.get("action").getAsString());
        assertTrue(new PortaAlarmRepository(context).loadAll().isEmpty());
    }

    private void signOnForDispatch() {
        UserRecord dispatcher = UserRecord.loadCurrent(context);
        dispatcher.setSyncEnabled(true);
        dispatcher.persistTo(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.POST_NOTIFICATIONS);
        TestApp.start(context);
    }

    private Notification alarmNotification() {
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(NotificationIds.portaAlarm);
    }

    /** A dispatcher signed on gets a pushed alarm; its notification opens the screen. */
    private Activity_Porta_Alarmierung pushAndOpen() {
        signOnForDispatch();
        Robolectric.buildService(FirebaseDataReceiver.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("server@fcm.googleapis.com").addData("ACTION", "PORTA-II-ALARM")
                        .addData("aid", "PORTA-88121").addData("partnernr", "P-40711-1").addData("auftragsgrund", "Panne")
                        .addData("fahrzeug", "Skoda Octavia").addData("kennzeichen", "K-OC 55")
                        .addData("einsatzort", "Venloer Straße 400, Köln").addData("zielort", "").build());
        Intent intent = shadowOf(alarmNotification().contentIntent).getSavedIntent();
        return Robolectric.buildActivity(Activity_Porta_Alarmierung.class, intent).setup().get();
    }

    /** A pushed alarm rings; its notification opens the screen, and "Ablehnen" sends the refusal and removes the alarm. */
    @Test
    public void pushedAlarmOpensFromItsNotificationAndIsDeclined() throws Exception {
        Activity_Porta_Alarmierung screen = pushAndOpen();
        assertEquals("Panne (PORTA-88121)", ((TextView) screen.findViewById(R.id.alarmierungTitle)).getText().toString());
        screen.findViewById(R.id.alarmierungDecline).performClick();

        TestLogin.await(screen::isFinishing);
        JsonArray answers = server.state().received("portaAntwort");
        assertEquals("ablehnen", answers.get(answers.size() - 1).getAsJsonObject().get("action").getAsString());
        assertTrue(new PortaAlarmRepository(context).loadAll().isEmpty());
        assertNull(alarmNotification());
    }

    /** The alarm cancelled by the server closes the open screen. */
    @Test
    public void cancelledAlarmClosesTheScreen() throws Exception {
        Activity_Porta_Alarmierung screen = pushAndOpen();
        Robolectric.buildService(FirebaseDataReceiver.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("server@fcm.googleapis.com").addData("ACTION", "PORTA-II-ALARM-CANCLE")
                        .addData("aid", "PORTA-88121").build());
        TestLogin.await(screen::isFinishing);
    }

    /** A stored alarm rings again when the signed-on dispatcher starts the app. */
    @Test
    public void startOfTheAppRingsAStoredAlarm() throws Exception {
        signOnForDispatch();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ReportRecord alarm = new ReportRecord();
        alarm.setAid("PORTA-88121");
        alarm.setReason("Panne");
        new PortaAlarmRepository(context).insert(alarm);

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(alarmNotification().contentIntent).getSavedIntent();
        assertEquals(Activity_Porta_Alarmierung.class.getName(), intent.getComponent().getClassName());
        assertEquals("PORTA-88121", ((ReportRecord) intent.getSerializableExtra("alarmObject")).getAid());
    }
}

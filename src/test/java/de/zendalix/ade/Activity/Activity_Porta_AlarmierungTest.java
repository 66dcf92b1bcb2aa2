package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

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

import app.dao.PortaAlarmRepository;
import app.model.ReportRecord;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The alarm screen as the accept button of the alarm notification opens it. */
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
}

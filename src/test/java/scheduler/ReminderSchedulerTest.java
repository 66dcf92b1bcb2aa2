package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.constants.FeatureKeys;
import app.constants.ListVersionKeys;
import app.constants.NotificationIds;
import app.constants.StateKeys;
import app.mapper.JsonConfig;
import app.notify.NotificationHelper;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The background work MainActivity schedules: departure check reminder, sync, checks and update notice. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationHelper.createChannels(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    private NotificationManager notifications() {
        return context.getSystemService(NotificationManager.class);
    }

    /** The reminder rings at the departure check's due time and then posts its notification. */
    @Test
    public void departureCheckReminderRingsWhenDue() {
        long due = System.currentTimeMillis() + 3_600_000;
        context.getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE).edit()
                .putBoolean(StateKeys.active, true).putLong(StateKeys.next, due).commit();
        ReminderScheduler.scheduleReminders(context);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(due, alarm.getTriggerAtMs());

        new ReminderScheduler.ReminderReceiver().onReceive(context, new Intent());
        assertNull("not due yet", shadowOf(notifications()).getNotification(NotificationIds.appStarted));

        context.getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE).edit()
                .putLong(StateKeys.next, System.currentTimeMillis() - 1).commit();
        new ReminderScheduler.ReminderReceiver().onReceive(context, new Intent());
        Notification shown = shadowOf(notifications()).getNotification(NotificationIds.appStarted);
        assertEquals("Abfahrtskontrolle", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The periodic work is queued once under its names; the update check announces a newer version. */
    @Test
    public void periodicWorkIsQueuedAndTheUpdateIsAnnounced() throws Exception {
        // The integrity check stores the server's app version (and announces it itself)
        TestServer.sync(context);
        assertNotNull(shadowOf(notifications()).getNotification(NotificationIds.update));
        notifications().cancelAll();
        assertEquals(120, (int) new JsonConfig(context).getInteger(ListVersionKeys.appUpdate, 0));
        ReminderScheduler.scheduleSync(context);
        ReminderScheduler.scheduleBackground(context);
        ReminderScheduler.scheduleChecks(context);
        ReminderScheduler.scheduleUpdates(context);
        ReminderScheduler.scheduleUpdates(context);
        for (String name : new String[]{"ADE_SYNC", "ADE_BACKGROUND", "ADE_CHECKS", "ADE_UPDATES"}) {
            java.util.List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
            assertEquals(name, 1, work.size());
        }
        TestLogin.await(() -> shadowOf(notifications()).getNotification(NotificationIds.update) != null);
    }
}

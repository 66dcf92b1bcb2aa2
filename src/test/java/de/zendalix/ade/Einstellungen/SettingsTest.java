package de.zendalix.ade.Einstellungen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.constants.CallContactKeys;
import app.constants.FeatureKeys;
import app.constants.ListVersionKeys;
import app.constants.ReminderKeys;
import app.constants.SettingKeys;
import app.constants.SyncKeys;
import app.dao.GpsRepository;
import app.dao.NotificationStore;
import app.dao.OrderStore;
import app.dao.VehicleRepository;
import app.mapper.JsonConfig;
import app.model.Auftrag;
import app.model.Benachrichtigung;
import app.model.OrderRecord;
import app.model.UserRecord;
import app.notify.NotificationHelper;
import de.zendalix.ade.Activity.Activity_SoftwareUpdate;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import de.zendalix.ade.Widget.UpdateWidgetService_Schnellwahl;
import de.zendalix.ade.Widget.WidgetReceiver_Schnellwahl;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The settings screen, its sub-screens and the logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private UserRecord user;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        new NotificationStore(context).clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static PreferenceFragmentCompat preferences(AppCompatActivity screen, int container) {
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(container);
    }

    private static void click(PreferenceFragmentCompat fragment, String key) {
        fragment.findPreference(key).performClick();
    }

    private String nextStarted() {
        Intent intent = shadowOf(context).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Activity_Einstellungen settings = Robolectric.buildActivity(Activity_Einstellungen.class).setup().get();
        PreferenceFragmentCompat list = preferences(settings, R.id.layout_auftragsansicht);
        String[][] entries = {{"Preference_Einstellungen_Allgemein", Activity_Einstellungen_Allgemein.class.getName()},
                {"Preference_Einstellungen_Benachrichtigungen", Activity_Einstellungen_Benachrichtigung.class.getName()},
                {"Preference_Einstellungen_Widget", Activity_Einstellungen_Wiget.class.getName()},
                {"Preference_Einstellungen_Tools", Activity_Einstellungen_Tools.class.getName()},
                {"Preference_Einstellungen_Update", Activity_SoftwareUpdate.class.getName()},
                {"Preference_Einstellungen_Info", Activity_Einstellungen_Licence.class.getName()}};
        for (String[] entry : entries) {
            click(list, entry[0]);
            assertEquals(entry[1], nextStarted());
        }

        Activity_Einstellungen_Wiget widget = Robolectric.buildActivity(Activity_Einstellungen_Wiget.class).setup().get();
        click(preferences(widget, R.id.container_convo), "Preference_Einstellungen_Widget_Schnellwahl");
        assertEquals(Activity_Einstellungen_Widget_Schnellwahl.class.getName(), nextStarted());
        Activity_Einstellungen_Tools tools = Robolectric.buildActivity(Activity_Einstellungen_Tools.class).setup().get();
        click(preferences(tools, R.id.einstellungen_container), "Preference_Einstellungen_Tools_Kostenrechner");
        assertEquals(Activity_Einstellungen_Tools_Kostenrechner.class.getName(), nextStarted());

        Activity licence = Robolectric.buildActivity(Activity_Einstellungen_Licence.class).setup().get();
        assertEquals("ADE 1.0 (1)", ((TextView) licence.findViewById(R.id.licenceVersion)).getText().toString());
    }

    /** Each notification entry opens the system page of a channel the app created; the photo reminder switch is stored. */
    @Test
    public void notificationSettingsOpenTheChannelsAndStoreTheReminderSwitch() {
        NotificationHelper.createChannels(context);
        Activity_Einstellungen_Benachrichtigung screen = Robolectric.buildActivity(Activity_Einstellungen_Benachrichtigung.class).setup().get();
        PreferenceFragmentCompat list = preferences(screen, R.id.einstellungen_container);
        for (String key : new String[]{"Neuer_Auftrag", "Aktualisierter_Auftrag", "Entzogener_Auftrag", "Porta_II_Alarmierung", "Update"}) {
            click(list, "Preference_Einstellungen_Benachrichtigungen_" + key);
            Intent page = shadowOf(context).getNextStartedActivity();
            assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", page.getAction());
            assertNotNull(key, context.getSystemService(NotificationManager.class)
                    .getNotificationChannel(page.getStringExtra("android.provider.extra.CHANNEL_ID")));
        }
        click(list, "Preference_Einstellungen_Benachrichtigungen_Erinnerung_Bilder");
        assertFalse(context.getSharedPreferences(FeatureKeys.settings, Context.MODE_PRIVATE).getBoolean(ReminderKeys.reminderPhotos, true));
    }

    /** General settings: forced refresh, period of closed orders (job sync), clearing a store, new push token. */
    /** Waits until that many data downloads have stored their last list (the recurring works). */
    private static void awaitDownloads(long count) throws InterruptedException {
        TestLogin.await(() -> ShadowLog.getLogsForTag("HTTP_IntegrityCheck").stream()
                .filter(log -> log.msg.equals("Wiederkehrende Arbeiten aktualisiert")).count() == count);
    }

    /** The store's vehicle writes run in the background: waits until the customer has that many. */
    private void awaitVehicles(int count) throws InterruptedException {
        TestLogin.await(() -> {
            try {
                return new VehicleRepository(context).loadByKey(user.getDisplayName()).size() == count;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void generalSettingsRefreshSyncClearAndRenewTheToken() throws Exception {
        new VehicleRepository(context).purge();
        GpsRepository gps = new GpsRepository(context);
        gps.save(new OrderRecord());
        Activity_Einstellungen_Allgemein screen = Robolectric.buildActivity(Activity_Einstellungen_Allgemein.class).setup().get();
        PreferenceFragmentCompat list = preferences(screen, R.id.einstellungen_container);

        click(list, "Activity_Einstellungen_Allgemein_Zusatzdaten");
        assertEquals("Aktualisierung wird durchgeführt", ShadowToast.getTextOfLatestToast());
        awaitDownloads(1);
        awaitVehicles(3);
        // Forced: the lists come again although the stored versions are current
        new VehicleRepository(context).purge();
        awaitVehicles(0);
        click(list, "Activity_Einstellungen_Allgemein_Zusatzdaten");
        awaitDownloads(2);
        awaitVehicles(3);

        list.findPreference("Activity_Einstellungen_Allgemein_ZeitraumAbgeschlosseneAuftraege").callChangeListener("3");
        assertEquals("3", context.getSharedPreferences(FeatureKeys.settings, Context.MODE_PRIVATE).getString(SettingKeys.closedOrdersPeriod, ""));
        TestLogin.await(() -> {
            try {
                return new OrderStore(context).hasOrders("25060102");
            } catch (Exception e) {
                return false;
            }
        });

        click(list, "Activity_Einstellungen_Allgemein_DB_Clear_GPS");
        confirm();
        assertTrue(gps.loadAll().isEmpty());

        click(list, "Activity_Einstellungen_Allgemein_FCMToken");
        confirm();
        TestLogin.await(() -> server.state().received("firebaseToken").size() == 1);
        assertEquals(TestApp.FCM_TOKEN, server.state().received("firebaseToken").get(0).getAsJsonObject().get("firebaseToken").getAsString());
    }

    /** Logout from the drawer's settings: the server ends the session, orders and notifications go, MainActivity closes. */
    @Test
    public void logoutEndsTheSessionAndClearsTheDevice() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_settings));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;

        Auftrag closed = new Auftrag();
        closed.setOrderNumber("25060102");
        new OrderStore(context).insert(closed);
        Benachrichtigung notification = new Benachrichtigung();
        new NotificationStore(context).insert(notification);

        ActivityController<Activity_Einstellungen> controller = Robolectric.buildActivity(Activity_Einstellungen.class, request).setup();
        Activity_Einstellungen settings = controller.get();
        click(preferences(settings, R.id.layout_auftragsansicht), "Preference_Einstellungen_Abmelden");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Möchten Sie sich wirklich abmelden?", shadowOf(ask).getMessage().toString());
        confirm();
        TestLogin.await(settings::isFinishing);

        assertFalse(server.state().hasSession(user.getSessionToken()));
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());
        assertFalse(new OrderStore(context).hasOrders("25060102"));
        assertTrue(new NotificationStore(context).findAll().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    /** A user without a session (registered by push) confirms, logs out on the device and sends the logout file. */
    @Test
    public void logoutWithoutSessionIsLocalAndSendsTheLogoutFile() throws Exception {
        user.setSessionToken(null);
        user.persistTo(context);
        Activity_Einstellungen settings = Robolectric.buildActivity(Activity_Einstellungen.class).setup().get();
        click(preferences(settings, R.id.layout_auftragsansicht), "Preference_Einstellungen_Abmelden");
        assertFalse(settings.isFinishing());
        confirm();
        TestLogin.await(settings::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());
        TestLogin.await(() -> server.state().received("logout").size() == 1);
    }

    /** An active order blocks the logout. */
    @Test
    public void activeOrderBlocksTheLogout() throws Exception {
        Auftrag active = new Auftrag();
        active.setOrderNumber("25060101");
        active.setCount(1);
        new OrderStore(context).insert(active);
        Activity_Einstellungen settings = Robolectric.buildActivity(Activity_Einstellungen.class).setup().get();
        click(preferences(settings, R.id.layout_auftragsansicht), "Preference_Einstellungen_Abmelden");

        assertEquals("Bitte zuerst aktiven Auftrag abschließen", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(UserRecord.loadCurrent(context).isLoggedIn());
    }

    /** The update screen: nothing to load for the installed version; a newer one is not loaded without a network. */
    @Test
    public void softwareUpdateChecksTheVersionAndTheNetwork() throws Exception {
        Activity_SoftwareUpdate update = Robolectric.buildActivity(Activity_SoftwareUpdate.class).setup().get();
        TextView status = update.findViewById(R.id.updateStatusText);
        update.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Ihre Version ist aktuell", status.getText().toString());

        // The integrity check learns of the server's newer version
        TestServer.sync(context);
        assertEquals(120, (int) new JsonConfig(context).getInteger(ListVersionKeys.appUpdate, 0));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        update.findViewById(R.id.btnUpdate).performClick();
        TestLogin.await(() -> "Es besteht keine Internetverbindung".equals(status.getText().toString()));
        assertTrue(update.findViewById(R.id.btnUpdate).isEnabled());
    }
    /** The phone's contacts, as its contacts app offers them: one contact with one number. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"7", "1", "Abschlepp Nord", "+49 (40) 555-0190"});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A contact picked for a quick-dial slot is stored and shown on the quick-dial widget. */
    @Test
    public void pickedQuickDialContactShowsOnTheWidget() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetReceiver_Schnellwahl.class, R.layout.contacts_widget);
        shadowOf(context).clearStartedServices();

        Activity screen = Robolectric.buildActivity(Activity_Einstellungen_Widget_Schnellwahl.class).setup().get();
        ((CompoundButton) screen.findViewById(R.id.switch_serverSync)).setChecked(false);
        assertFalse(context.getSharedPreferences(FeatureKeys.changeCheck, Context.MODE_PRIVATE).getBoolean(SyncKeys.contactServerSync, true));
        screen.findViewById(R.id.image_slot2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("+49405550190", context.getSharedPreferences(FeatureKeys.widget, Context.MODE_PRIVATE).getString(CallContactKeys.callContactNumber2, ""));

        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(UpdateWidgetService_Schnellwahl.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("Abschlepp Nord", ((TextView) widgets.getViewFor(id).findViewById(R.id.btnSchnellwahl2)).getText().toString());
        assertEquals("Nicht vergeben", ((TextView) widgets.getViewFor(id).findViewById(R.id.btnSchnellwahl1)).getText().toString());
    }
}

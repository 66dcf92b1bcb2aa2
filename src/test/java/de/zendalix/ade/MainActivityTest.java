package de.zendalix.ade;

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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.client.android.Intents;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.attachment.AttachmentFragment;
import app.attachment.CommissionFragment;
import app.attachment.JobListFragment;
import app.attachment.MessengerFragment;
import app.attachment.NotificationsFragment;
import app.attachment.OrderListFragment;
import app.attachment.ServicesFragment;
import app.attachment.ToolsFragment;
import app.attachment.VehicleSelectFragment;
import app.attachment.WebLoginFragment;
import app.attachment.WorkTimeFragment;
import app.constants.CallContactKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ListVersionKeys;
import app.constants.NotificationIds;
import app.constants.PreferenceKeys;
import app.constants.VersionKeys;
import app.dao.CompanyDatabase;
import app.dao.LocationDao;
import app.dao.OrderStore;
import app.dao.ProvisionRepository;
import app.dao.WorkTimeStore;
import app.mapper.JsonConfig;
import app.model.Auftrag;
import app.model.ContactRecord;
import app.model.UserRecord;
import de.zendalix.ade.Activity.Activity_Changelog;
import de.zendalix.ade.Activity.Activity_Login;
import de.zendalix.ade.Activity.Activity_Messenger_Conversation;
import de.zendalix.ade.Activity.Activity_Permissions;
import de.zendalix.ade.Activity.Activity_Registrierung_NeuerServer;
import de.zendalix.ade.Einstellungen.Activity_Einstellungen;
import de.zendalix.ade.Service.ServiceLocationUpdates;
import fragments.ReportFragment;
import info.AppInfo;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The program's start: MainActivity from its launcher intent, the login, the drawer and what the start sets going. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS};

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        new CompanyDatabase(context).deleteAll();
        new OrderStore(context).deleteAll();
        new UserRecord().persistTo(context);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Intent launcher() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** As Android does: an activity that finishes in onCreate is not started. */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    /** A logged-in user with every permission granted, the changelog already seen, once the start's server update is over. */
    private MainActivity loggedIn(boolean driver, boolean dispatcher) throws Exception {
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        user.setFahrer(driver);
        user.setNotifications(driver);
        user.setDisponent(dispatcher);
        user.persistTo(context);
        shadowOf(context).grantPermissions(PERMISSIONS);
        context.getSharedPreferences(FeatureKeys.version, Context.MODE_PRIVATE).edit()
                .putString(VersionKeys.versionName, AppInfo.getVersionName(context)).commit();
        MainActivity main = launch(MainActivity.class, launcher());
        // the start's server update (none on a locked device) ends by rebuilding the drawer and its screen: it has to be over first
        if (!AppInfo.isLocked(context)) TestDrawer.awaitServerUpdate();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(context).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        return null;
    }

    /** First start: login screen, the server added by its QR code, the employee's code, back to MainActivity. */
    @Test
    public void firstStartAddsTheServerByQrCodeAndLogsIn() throws Exception {
        context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity main = launch(MainActivity.class, launcher());
        assertTrue(main.isFinishing());
        Activity login = launch(Activity_Login.class, nextStarted(Activity_Login.class));
        assertFalse(login.findViewById(R.id.loginButton).isEnabled());

        login.findViewById(R.id.loginAddServerButton).performClick();
        ShadowActivity.IntentForResult add = shadowOf(login).getNextStartedActivityForResult();
        Activity registration = launch(Activity_Registrierung_NeuerServer.class, add.intent);
        shadowOf(registration).clickMenuItem(1);
        ShadowActivity.IntentForResult scan = shadowOf(registration).getNextStartedActivityForResult();
        String qr = "{\"client\":[{\"HOST\":\"" + server.url() + "\",\"BN\":\"fahrer1\",\"PW\":\"geheim\",\"KDNR\":\"40711\"}]}";
        shadowOf(registration).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        shadowOf(login).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());

        ((EditText) login.findViewById(R.id.loginAuthEditText)).setText(TestLogin.LEA);
        login.findViewById(R.id.loginButton).performClick();
        TestLogin.await(login::isFinishing);
        UserRecord user = UserRecord.loadCurrent(context);
        assertTrue(user.isLoggedIn());
        assertEquals("Lea Hoffmann", user.getFullName());
        assertEquals(TestApp.FCM_TOKEN, user.getFcmToken());
        ContactRecord stored = new CompanyDatabase(context).findByCustomerNumber("40711");
        assertEquals(server.url(), stored.getUrl());
        assertNotNull(nextStarted(MainActivity.class));
    }

    /** The typed address is asked over https for its customer number; one that doesn't answer is no server. */
    @Test
    public void serverFormAsksTheTypedServer() throws Exception {
        Activity registration = launch(Activity_Registrierung_NeuerServer.class, new Intent(context, Activity_Registrierung_NeuerServer.class));
        EditText url = registration.findViewById(R.id.serverUrlEditText);
        registration.findViewById(R.id.speichernButton).performClick();
        assertEquals("Bitte tragen Sie eine Server-Url ein.", url.getError());

        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        String address = "127.0.0.1:" + closed.getLocalPort();
        closed.close();
        url.setText(address);
        ((EditText) registration.findViewById(R.id.serverBenutzerEditText)).setText("fahrer1");
        ((EditText) registration.findViewById(R.id.serverPasswortEditText)).setText("geheim");
        registration.findViewById(R.id.speichernButton).performClick();
        assertEquals("https://" + address + "/", url.getText().toString());
        TestLogin.await(() -> "Es konnte kein Server gefunden werden".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(registration.findViewById(R.id.speichernButton).isEnabled());
        assertTrue(new CompanyDatabase(context).getAll().isEmpty());
    }

    /** Each role gets its menu and first screen; the active-driver switch only for driver-dispatchers. */
    @Test
    public void drawerFollowsTheRoles() throws Exception {
        MainActivity main = loggedIn(true, true);
        assertTrue(main.getCurrentFragment() instanceof OrderListFragment);
        assertTrue(menu(main).findItem(R.id.nav_jobs).isVisible());
        assertTrue(menu(main).findItem(R.id.nav_active).isVisible());
        assertEquals("Jonas Becker", ((TextView) main.findViewById(R.id.textView_driver_name)).getText().toString());

        main = loggedIn(false, true);
        assertTrue(main.getCurrentFragment() instanceof JobListFragment);
        assertFalse(menu(main).findItem(R.id.nav_orders).isVisible());

        main = loggedIn(true, false);
        assertTrue(main.getCurrentFragment() instanceof OrderListFragment);
        assertFalse(menu(main).findItem(R.id.nav_jobs).isVisible());
        assertFalse(menu(main).findItem(R.id.nav_active).isVisible());

        main = loggedIn(false, false);
        assertTrue(main.getCurrentFragment() instanceof MessengerFragment);
    }

    /** The last start or stop of the GPS tracking (ServiceLocationUpdates with "run"). */
    private Intent tracking() {
        Intent last = null;
        for (Intent started : shadowOf(context).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(ServiceLocationUpdates.class.getName()) && started.hasExtra("run")) last = started;
        }
        shadowOf(context).clearStartedServices();
        return last;
    }

    /** Switching the active driver off stops the tracking and leads to the dispatch list; on starts it again. */
    @Test
    public void activeSwitchStartsAndStopsTheTracking() throws Exception {
        MainActivity main = loggedIn(true, true);
        SwitchCompat active = (SwitchCompat) menu(main).findItem(R.id.nav_active).getActionView();
        assertTrue(active.isChecked());
        assertTrue(tracking().getBooleanExtra("run", false));

        active.setChecked(false);
        shadowOf(main.getMainLooper()).idle();
        assertFalse(tracking().getBooleanExtra("run", true));
        assertFalse(UserRecord.loadCurrent(context).isActiveDriver());
        assertTrue(main.getCurrentFragment() instanceof JobListFragment);
        assertFalse(menu(main).findItem(R.id.nav_orders).isEnabled());

        active.setChecked(true);
        assertTrue(tracking().getBooleanExtra("run", false));
        assertTrue(UserRecord.loadCurrent(context).isActiveDriver());
        assertTrue(menu(main).findItem(R.id.nav_orders).isEnabled());

        // Not while an order is active
        Auftrag current = new Auftrag();
        current.setOrderNumber("25060101");
        current.setCount(1);
        new OrderStore(context).insert(current);
        active.setChecked(false);
        assertTrue(active.isChecked());
        assertTrue(UserRecord.loadCurrent(context).isActiveDriver());
        assertEquals("Bitte benden Sie zuvor den aktiven Auftrag", ShadowToast.getTextOfLatestToast());
    }

    /** A stored user without the server's key is logged out and sent to the login. */
    @Test
    public void userWithoutKeyIsLoggedOut() throws Exception {
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        user.setEncryptedKey("");
        user.persistTo(context);
        MainActivity main = launch(MainActivity.class, launcher());
        assertTrue(main.isFinishing());
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());
        assertNotNull(nextStarted(Activity_Login.class));
    }

    /** A tapped chat notification opens MainActivity, which opens the conversation. */
    @Test
    public void chatNotificationOpensTheConversation() throws Exception {
        loggedIn(true, false);
        Intent tapped = new Intent(context, MainActivity.class).putExtra("INTENTACTION", "MESSAGE")
                .putExtra("MitarbeiterId", "1001").putExtra("MitarbeiterName", "Jonas Becker").putExtra("MitarbeiterFirebaseToken", "t");
        launch(MainActivity.class, tapped);
        Intent conversation = nextStarted(Activity_Messenger_Conversation.class);
        assertEquals("1001", conversation.getStringExtra("RECEIVER_ID"));
        assertEquals("Jonas Becker", conversation.getStringExtra("RECEIVER_NAME"));
    }

    /** A locked device shows only the lock dialog, which can't be dismissed. */
    @Test
    public void lockedDeviceShowsOnlyTheLockDialog() throws Exception {
        AppInfo.lockDevice(context, "1");
        MainActivity main = loggedIn(true, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Anwendung Gesperrt", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(main.getCurrentFragment());
        assertFalse(main.isFinishing());
    }

    /** A new version opens the changelog once; it remembers the version when it closes. */
    @Test
    public void newVersionShowsTheChangelogOnce() throws Exception {
        MainActivity main = loggedIn(true, false);
        assertNull(nextStarted(Activity_Changelog.class));

        context.getSharedPreferences(FeatureKeys.version, Context.MODE_PRIVATE).edit().clear().commit();
        main = launch(MainActivity.class, launcher());
        Intent changelog = nextStarted(Activity_Changelog.class);
        assertNotNull(changelog);
        assertTrue(main.getCurrentFragment() instanceof OrderListFragment);
        ActivityController<Activity_Changelog> shown = Robolectric.buildActivity(Activity_Changelog.class, changelog).setup();
        shown.get().findViewById(R.id.Button_TestPhotos).performClick();
        shown.pause().stop().destroy();

        launch(MainActivity.class, launcher());
        assertNull(nextStarted(Activity_Changelog.class));
    }

    /** Missing permissions: the permission screen asks for them and for exact alarms, then starts MainActivity again. */
    @Test
    public void missingPermissionsAreAskedForFirst() throws Exception {
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity main = launch(MainActivity.class, launcher());
        assertTrue(main.isFinishing());
        ActivityController<Activity_Permissions> screen = Robolectric.buildActivity(Activity_Permissions.class, nextStarted(Activity_Permissions.class)).setup();
        Activity permissions = screen.get();

        permissions.findViewById(R.id.permissionsButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);
        shadowOf(context).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(context).getNextStartedActivity().getAction());

        // Back from the system page with exact alarms allowed
        screen.pause();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        screen.resume();
        assertNotNull(nextStarted(MainActivity.class));
    }

    /** The start runs the data integrity check: every list lands in its store, the update is announced. */
    @Test
    public void startStoresTheServersListsAndAnnouncesTheUpdate() throws Exception {
        new LocationDao(context).clearLocations();
        new WorkTimeStore(context).deleteAll();
        new ProvisionRepository(context).purge();
        loggedIn(true, true);
        TestLogin.await(() -> "2".equals(new JsonConfig(context).getStringOrDefault(ListVersionKeys.recurringJobList, "")));

        assertFalse(context.getSharedPreferences("Kostenrechner", Context.MODE_PRIVATE).getString(PreferenceKeys.auftragsart1Name, "").isEmpty());
        assertFalse(context.getSharedPreferences(FeatureKeys.holidays, Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("Zentrale", context.getSharedPreferences(FeatureKeys.widget, Context.MODE_PRIVATE).getString(CallContactKeys.callContactName1, ""));
        assertFalse(new LocationDao(context).getLocations().isEmpty());
        assertFalse(new ProvisionRepository(context).loadRecent().isEmpty());
        assertFalse(new WorkTimeStore(context).getAll().isEmpty());
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(NotificationIds.update));
    }

    /** "RefreshUserData" reloads the stored user into the header and the menu. */
    @Test
    public void refreshUserDataRebuildsHeaderAndMenu() throws Exception {
        MainActivity main = loggedIn(true, true);
        UserRecord user = UserRecord.loadCurrent(context);
        user.setFullName("Jonas B.");
        user.setDisponent(false);
        user.persistTo(context);

        context.sendBroadcast(new Intent(IntentFilterKeys.mainActivityFilter).putExtra("customAction", "RefreshUserData"));
        shadowOf(main.getMainLooper()).idle();
        assertEquals("Jonas B.", ((TextView) main.findViewById(R.id.textView_driver_name)).getText().toString());
        assertFalse(menu(main).findItem(R.id.nav_jobs).isVisible());
    }

    /** Every drawer item shows its screen; the duty plan has its own item. */
    @Test
    public void drawerItemsShowTheirScreens() throws Exception {
        MainActivity main = loggedIn(true, true);
        Object[][] items = {{R.id.nav_fzg_select, VehicleSelectFragment.class}, {R.id.nav_mediaUpload, AttachmentFragment.class},
                {R.id.provisions, CommissionFragment.class}, {R.id.nav_working_time, WorkTimeFragment.class},
                {R.id.nav_dutyPlan, ServicesFragment.class}, {R.id.nav_meldungen, ReportFragment.class},
                {R.id.nav_notifications, NotificationsFragment.class}, {R.id.nav_connect, MessengerFragment.class},
                {R.id.nav_dashboard, WebLoginFragment.class}, {R.id.nav_tools, ToolsFragment.class},
                {R.id.nav_jobs, JobListFragment.class}, {R.id.nav_orders, OrderListFragment.class}};
        for (Object[] item : items) {
            main.onNavigationItemSelected(menu(main).findItem((int) item[0]));
            shadowOf(main.getMainLooper()).idle();
            Fragment shown = main.getCurrentFragment();
            assertEquals(item[1], shown.getClass());
        }
        main.onNavigationItemSelected(menu(main).findItem(R.id.nav_settings));
        assertNotNull(nextStarted(Activity_Einstellungen.class));
    }
}

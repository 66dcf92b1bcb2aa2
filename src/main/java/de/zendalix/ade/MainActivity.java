/*
 * Main screen of the app, hosting a navigation drawer whose entries swap fragments into one
 * content frame. onCreate runs a chain of gates (app lock, login and key presence, changelog,
 * permissions, exact alarms) before it wires the drawer, and any failed gate returns early.
 * updateMenu and refreshDashboard then build the drawer and header from the loaded UserRecord, and
 * a receiver registered in onStart reruns them when user or vehicle data change. The drawer's
 * active switch lets a user who is both driver and dispatcher toggle driver mode, which starts or
 * stops location tracking and changes which fragment is shown.
 */
package de.zendalix.ade;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ModuleKeys;
import app.constants.NotificationIds;
import app.constants.ProvisionPermissionKeys;
import app.constants.StateKeys2;
import app.constants.VersionKeys;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import de.zendalix.ade.Activity.Activity_Changelog;
import de.zendalix.ade.Activity.Activity_Login;
import de.zendalix.ade.Activity.Activity_Messenger_Conversation;
import de.zendalix.ade.Activity.Activity_Permissions;
import de.zendalix.ade.Einstellungen.Activity_Einstellungen;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.Widget.WidgetReceiver_Auftrag;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.dao.NotificationStore;
import app.dao.OrderStore;
import app.dao.PortaAlarmRepository;
import app.dao.CompanyDatabase;

import app.model.ContactRecord;
import app.model.ReportRecord;
import app.model.UserRecord;
import app.model.VehicleRecord;

import app.attachment.ToolsFragment;
import app.attachment.WorkTimeFragment;
import app.attachment.VehicleSelectFragment;
import app.attachment.WebLoginFragment;
import fragments.ReportFragment;
import app.attachment.NotificationsFragment;
import app.attachment.AttachmentFragment;
import app.attachment.OrderListFragment;
import app.attachment.MessengerFragment;
import app.attachment.CommissionFragment;
import app.attachment.JobListFragment;
import app.attachment.ServicesFragment;

import app.sync2.ServerUpdater;

import app.mapper.ToastHelper;
import app.mapper.RsaKeyHelper;
import app.mapper.WidgetUpdater;

import app.notify.NotificationHelper;

import info.AppInfo;
import permission.PermissionChecker;
import location.LocationTracker;
import scheduler.ReminderScheduler;

import logging.Logger2;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private final String logTag = "MainActivity";

    /**
     * Static so the static setHeaderText can reach it; it holds the header of the most recently
     * created instance and is assigned in onCreate.
     */
    static View headerView;
    /**
     * Static so updateNotificationBadge can be called from other classes; it is null until
     * onCreate reaches the drawer setup, and calls made before that point fail.
     */
    private static NavigationView navigationView;
    /**
     * Request code for the settings screen; onActivityResult compares against it to decide whether
     * to finish.
     */
    int settingsRequestCode = 0;
    SharedPreferences settingsPrefs, changelogPrefs;
    UserRecord userSession;
    SharedPreferences.Editor settingsEditor, changelogEditor;
    SwitchCompat activeSwitch;

    IntentFilter actionFilter;
    BroadcastReceiver refreshReceiver;

    /**
     * Starts at 0, so the first back press with the drawer open only shows the toast and records
     * the time.
     */
    private long lastBackPressTime;
    AlarmManager alarmManager;

    /**
     * Rebuilds drawer visibility from the user's roles: every role-dependent item is hidden first,
     * then driver, premium and dispatcher flags each re-enable their own items, so a user holding
     * several roles gets the union of them.
     */
    private void updateMenu(){
        SharedPreferences frachtProvisionPrefs;
        frachtProvisionPrefs = getSharedPreferences(FeatureKeys.provision,MODE_PRIVATE);

        navigationView.getMenu().findItem(R.id.nav_orders).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_fzg_select).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_mediaUpload).setVisible(false);
        navigationView.getMenu().findItem(R.id.provisions).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_meldungen).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_connect).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_dashboard).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_tools).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_jobs).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_active).setVisible(false);

        //Menü für Fahrer
        if(userSession.isDriver()) {
            navigationView.getMenu().findItem(R.id.nav_orders).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_fzg_select).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_mediaUpload).setVisible(true);
            // The commission entry needs both the driver role and the stored provision permission,
            // which defaults to false when it has never been written.
            navigationView.getMenu().findItem(R.id.provisions).setVisible(frachtProvisionPrefs.getBoolean(ProvisionPermissionKeys.provisionPermission,false));
            navigationView.getMenu().findItem(R.id.nav_meldungen).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_connect).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_dashboard).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_tools).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_jobs).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_active).setVisible(false);
        }

        if(userSession.isPremium()){
            navigationView.getMenu().findItem(R.id.nav_meldungen).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(true);
        }
        if(userSession.isDispatcher()){
            navigationView.getMenu().findItem(R.id.nav_meldungen).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_jobs).setVisible(true);
        }

        //Aktiv Button checked wenn User aktiv
        activeSwitch.setChecked(userSession.isActiveDriver());

        //Disponent Modus kann aktiviert werden
        if (userSession.isDriver() && userSession.isDispatcher()){
            navigationView.getMenu().findItem(R.id.nav_active).setVisible(true);
            activeSwitch.setOnCheckedChangeListener(this::onActiveChanged);
        }else {
            activeSwitch.setOnCheckedChangeListener(null);
        }

        //Menu Meine Aufträge wird deaktiviert
        if (!userSession.isActiveDriver()){
            navigationView.getMenu().findItem(R.id.nav_orders).setEnabled(false);
            navigationView.getMenu().findItem(R.id.nav_orders).setChecked(false);
            navigationView.getMenu().findItem(R.id.nav_active).setChecked(true);
        }

        //Öffne Fragment
        if(userSession.isDriver() && userSession.isActiveDriver()){
            //Fahrer Meine Aufträge
            showFragment(new OrderListFragment(),ModuleKeys.myOrders);
            navigationView.getMenu().findItem(R.id.nav_orders).setChecked(true);
        }else if(userSession.isDispatcher()){
            //Dispo Dashboard
            showFragment(new JobListFragment(),ModuleKeys.dispatch);
            navigationView.getMenu().findItem(R.id.nav_active).setChecked(true);
        }else {
            //Start Messenger
            showFragment(new MessengerFragment(),ModuleKeys.messenger);
            navigationView.getMenu().findItem(R.id.nav_connect).setChecked(true);
        }
        // Runs last so the badge count is written onto the notifications title after the
        // visibility changes above.
        updateNotificationBadge(getApplicationContext());
    }

    /**
     * One-time copy of legacy connection settings into a ContactRecord; the copy happens only when
     * host, username and password are all present and non-empty, while the customer number may be
     * blank.
     */
    private void migrateLegacyPreferences() {
        SharedPreferences.Editor ed;
        SharedPreferences p = getApplicationContext().getSharedPreferences(FeatureKeys.connection,MODE_PRIVATE);
        ed = p.edit();
        RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(getApplicationContext());

        if(!p.getBoolean("checkForConnectionCopy",false)) {
            if (p.contains("HOST") && !p.getString("HOST", "").isEmpty() && p.contains("BN") && !p.getString("BN", "").isEmpty() && p.contains("PW") && !p.getString("PW", "").isEmpty()) {
                ContactRecord contact = new ContactRecord();

                contact.setHost(p.getString("HOST", ""));
                contact.setUsername(p.getString("BN", ""));
                contact.setPassword(p.getString("PW", ""));
                contact.setCustomerNumber(p.getString("KUNDENNUMMER", ""));
                contact.setEnabled(true);
                new CompanyDatabase(getApplicationContext()).save(contact);
            }
        }
        // Written whether or not a copy was made, so the legacy keys are read at most once per
        // installation.
        ed.putBoolean("checkForConnectionCopy",true);
        ed.apply();
    }

    /**
     * True when the PermissionChecker reports every required permission as granted; onCreate sends
     * the user to the permissions screen otherwise.
     */
    private boolean hasAllPermissions() {
        return new PermissionChecker(getApplicationContext(), this).check();
    }

    /**
     * Rechecks permissions, then registers the reminder, check and update schedules; onCreate
     * calls it only after every gate has passed.
     */
    private void startBackgroundTasks() {
        new PermissionChecker(getApplicationContext(), this).check();
        ReminderScheduler.scheduleReminders(getApplicationContext());
        ReminderScheduler.scheduleChecks(getApplicationContext());
        ReminderScheduler.scheduleUpdates(getApplicationContext());
    }

    //Fahrer kann Sich als Aktiv schalten
    private void onActiveChanged(CompoundButton compoundButton, boolean status){
        try {
            if (new OrderStore(getApplicationContext()).getCurrent().getEntries().isEmpty()) {
                // Reloads the user from storage before writing, so fields changed elsewhere since
                // the last load are not overwritten by the stale in-memory copy.
                userSession = UserRecord.loadCurrent(getApplicationContext());
                userSession.setNotifications(status);
                userSession.persistTo(getApplicationContext());
                // Pushes the changed state to the server in the background; the null argument
                // means no completion callback is passed.
                new ServerUpdater(getApplicationContext()).startAsync(null);
                // Going active starts tracking, re-enables the order list and removes the
                // disposition notification; going inactive reverses these and moves the user to
                // the dispatch list or the messenger.
                if(status) {
                    LocationTracker.start(getApplicationContext());
                    navigationView.getMenu().findItem(R.id.nav_orders).setEnabled(true);
                    NotificationHelper.cancelNotification(getApplicationContext(), NotificationIds.disposition);
                }else {
                    LocationTracker.stop(getApplicationContext());
                    navigationView.getMenu().findItem(R.id.nav_orders).setEnabled(false);
                    if(userSession.isDispatcher()) {
                        showFragment(new JobListFragment(), ModuleKeys.dispatch);
                        navigationView.getMenu().findItem(R.id.nav_meldungen).setVisible(true);
                        navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(true);
                        navigationView.getMenu().findItem(R.id.nav_jobs).setVisible(true);
                        navigationView.setCheckedItem(R.id.nav_jobs);
                    }else {
                        showFragment(new MessengerFragment(), ModuleKeys.messenger);
                        navigationView.getMenu().findItem(R.id.nav_connect).setVisible(true);
                        navigationView.setCheckedItem(R.id.nav_connect);
                    }

                    // The disposition notification is posted again only for users whose sync flag
                    // is set.
                    if(userSession.isSyncEnabled()) {
                        NotificationHelper.showDispositionNotification(getApplicationContext());
                    }
                }
            }else{
                // Puts the switch back to its previous position, so the drawer keeps showing the
                // unchanged driver state.
                activeSwitch.setChecked(!status);
                ToastHelper.show(getApplicationContext(),"Bitte benden Sie zuvor den aktiven Auftrag",Toast.LENGTH_LONG);
            }
        }catch (ExecutionException | InterruptedException e) {
            Logger2.error(logTag, e.toString(), e);
        }
    }

    /**
     * Success callback for the token request in refreshDashboard; the token is stored on the user
     * record and persisted at once.
     */
    private void saveFcmToken(String fcmToken) {
        userSession.setFcmToken(fcmToken);
        userSession.persistTo(getApplicationContext());
    }

    /**
     * Button handler for the lock dialog; it ends the whole process, since the dialog offers no
     * other way out.
     */
    private static void exitApp(DialogInterface dialog, int i){
        System.exit(0);
    }

    /**
     * Writes text into a header TextView by id; headerView must already be assigned by onCreate.
     */
    public static void setHeaderText(int id, String content){
        ((TextView)headerView.findViewById(id)).setText(content);
    }

    /**
     * Opens a conversation when the launching intent carries the action "MESSAGE"; the
     * INTENTACTION extra must be present or requireNonNull throws, which is why onCreate checks
     * hasExtra first.
     */
    private void openMessageFromIntent(Intent intent){
        if(Objects.requireNonNull(intent.getStringExtra("INTENTACTION")).matches("MESSAGE")) {
            // The same employee id is passed as both receiver id and partner id.
            startActivity(new Intent(getApplicationContext(), Activity_Messenger_Conversation.class).
                    putExtra("RECEIVER_ID", intent.getStringExtra("MitarbeiterId")).
                    putExtra("RECEIVER_NAME", intent.getStringExtra("MitarbeiterName")).
                    putExtra("RECEIVER_FIREBASE_TOKEN",intent.getStringExtra("MitarbeiterFirebaseToken")).
                    putExtra("PARTNER_ID", intent.getStringExtra("MitarbeiterId")));
        }
    }

    /**
     * Refreshes the drawer header and the login-dependent background state; nothing happens for a
     * logged-out user.
     */
    private void refreshDashboard(){
        VehicleRecord currentFahrzeug = VehicleRecord.load(getApplicationContext());
        if(userSession.isLoggedIn()){
            setHeaderText(R.id.textView_driver_name, userSession.getFullName());
            setHeaderText(R.id.textView_company_name, userSession.getCompany());
            setHeaderText(R.id.textView_vehicle_type, currentFahrzeug.getType());
            setHeaderText(R.id.textView_vehicle_name, currentFahrzeug.getLicensePlate());

            // The messaging token is requested only when none is stored; the result arrives
            // asynchronously through saveFcmToken.
            if (userSession.getFcmToken().isEmpty()) {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::saveFcmToken);
            }
            if (userSession.isActiveDriver()) {
                LocationTracker.start(getApplicationContext());
            }

            // Users with sync enabled who are not in active driver mode get the disposition
            // notification.
            if (userSession.isSyncEnabled() && !userSession.isActiveDriver()){
                NotificationHelper.showDispositionNotification(getApplicationContext());
            }

            if(userSession.isSyncEnabled()){
                try {
                    // Only the first stored alarm report is opened, even when several are stored;
                    // an empty list opens nothing.
                    List<ReportRecord> alarm = new PortaAlarmRepository(getApplicationContext()).loadAll();
                    if(alarm.size()>0){
                        FirebaseDataReceiver.startAlarmActivity(getApplicationContext(), alarm.get(0));
                    }
                }catch (ExecutionException | InterruptedException e ){
                    e.printStackTrace();
                }
            }
            // Refreshes the order widget so it matches the data just loaded.
            WidgetUpdater.update(getApplicationContext(), WidgetReceiver_Auftrag.class);
        }
    }

    /**
     * Blocking dialog for a locked app: it cannot be cancelled and its single button exits the
     * process, so onCreate returns right after showing it.
     */
    private void showAppLockedDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, ToastHelper.getDialogTheme(getApplicationContext())));
        builder.setTitle("Anwendung Gesperrt");
        builder.setMessage("Die Nutzung wurde vorrübergehend gesperrt. Bitte wenden Sie sich an Ihren IT-Administrator oder an den Software-Hersteller\n\n01234/5678900");
        builder.setCancelable(false);
        builder.setPositiveButton("Schließen", MainActivity::exitApp);
        builder.show();
    }

    /**
     * Sets the notifications entry title to include the stored count, e.g. three stored
     * notifications give "Benachrichtigungen (3)" and none gives the plain title; lookup failures
     * are only logged and leave the title unchanged.
     */
    public static void updateNotificationBadge(Context context){
        List list;
        try {
            list = new NotificationStore(context).findAll();
            if(list.isEmpty()){
                navigationView.getMenu().findItem(R.id.nav_notifications).setTitle("Benachrichtigungen");
            }else {
                navigationView.getMenu().findItem(R.id.nav_notifications).setTitle("Benachrichtigungen ("+list.size()+")");
            }
        }catch (ExecutionException | InterruptedException e){
            Logger2.error("MainActivity", e.toString(), e);
        }
    }

    //Zeige Fragment im Container
    public void showFragment(Fragment fragment, String tag) {
        // A fragment currently in the frame must carry a tag, or requireNonNull throws before the
        // try block is reached; every fragment added here is given one.
        if (getCurrentFragment() == null || !Objects.requireNonNull(getCurrentFragment().getTag()).matches(tag)) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A commit after the state has been saved would throw IllegalStateException, so
                // the swap is skipped then and the old fragment stays.
                if(!fragmentManager.isStateSaved()) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment, tag)
                            .commit();
                    // Clears any subtitle a previous fragment set on the action bar.
                    Objects.requireNonNull(getSupportActionBar()).setSubtitle("");
                }
            }catch (Exception e){
                Logger2.warn(logTag, e.toString());
            }
        }
    }

    /**
     * The argument is a position in the menu, passed to getItem, not a resource id.
     */
    public void setCheckedMenuItem(int id){
        navigationView.getMenu().getItem(id).setChecked(true);
    }

    //Gebe das aktuelle Fragment zurück
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    //Navigation Drawer OnClick
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.nav_orders) {
            showFragment(new OrderListFragment(),ModuleKeys.myOrders);
        }  else if (id == R.id.nav_mediaUpload) {
            showFragment(new AttachmentFragment(),ModuleKeys.mediaUpload);
        } else if (id == R.id.provisions) {
            showFragment(new CommissionFragment(),ModuleKeys.provisions);
        } else if (id == R.id.nav_fzg_select) {
            showFragment(new VehicleSelectFragment(),ModuleKeys.vehicleSelection);
        } else if (id == R.id.nav_working_time) {
            showFragment(new WorkTimeFragment(),ModuleKeys.workingTimeRecording);
        } else if (id == R.id.nav_dutyPlan) {
            showFragment(new ServicesFragment(),ModuleKeys.dutyPlan);
        } else if (id == R.id.nav_meldungen) {
            showFragment(new ReportFragment(),ModuleKeys.reports);
        } else if (id == R.id.nav_notifications) {
            showFragment(new NotificationsFragment(), ModuleKeys.notifications);
        } else if (id == R.id.nav_connect) {
            showFragment(new MessengerFragment(),ModuleKeys.messenger);
        } else if (id == R.id.nav_dashboard) {
            showFragment(new WebLoginFragment(),ModuleKeys.intranet);
        } else if (id == R.id.nav_tools) {
            showFragment(new ToolsFragment(),ModuleKeys.tools);
        } else if (id == R.id.nav_jobs) {
            showFragment(new JobListFragment(),ModuleKeys.dispatch);
        } else if (id == R.id.nav_settings) {
            // The result comes back to onActivityResult, where RESULT_OK closes this activity.
            startActivityForResult(new Intent(getApplicationContext(), Activity_Einstellungen.class), settingsRequestCode);
        }

        getSupportActionBar().setTitle("ADE");
        menuItem.setCheckable(true);
        menuItem.setChecked(true);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true keeps the tapped item displayed as selected.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == settingsRequestCode) {
            // Finishing here returns to whatever is below this activity once settings reports
            // success.
            if(resultCode == RESULT_OK){
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            if (lastBackPressTime + 1000 > System.currentTimeMillis()) {
                super.onBackPressed();
                finish();
            }else{
                ToastHelper.show(getApplicationContext(),"Drücken Sie 2x den Zurück Button um zu schließen", Toast.LENGTH_LONG);
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrapper);
        userSession = UserRecord.loadCurrent(getApplicationContext());
        settingsPrefs = getSharedPreferences(FeatureKeys.main, MODE_PRIVATE);
        settingsEditor = settingsPrefs.edit();
        changelogPrefs = getSharedPreferences(FeatureKeys.version, MODE_PRIVATE);
        changelogEditor = changelogPrefs.edit();
        // Marks the app as running in shared preferences; onDestroy writes false again.
        settingsEditor.putBoolean(StateKeys2.appActive, true);
        settingsEditor.apply();
        // The channels every notification is posted to; creating an existing one changes nothing.
        NotificationHelper.createChannels(getApplicationContext());

        // Attaches user and role values to crash reports so reports can be grouped by company and
        // role.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("company",userSession.getCompany());
        crashlytics.setCustomKey("user",userSession.getUserId());
        crashlytics.setCustomKey("kdnr",userSession.getDisplayName());
        crashlytics.setCustomKey("aktiverFahrer",userSession.isActiveDriver());
        crashlytics.setCustomKey("aktiverDisponent",userSession.isSyncEnabled());
        crashlytics.setCustomKey("isFahrer",userSession.isDriver());
        crashlytics.setCustomKey("isBuro",userSession.isPremium());
        crashlytics.setCustomKey("isDisponent",userSession.isDispatcher());

        // The lock check comes before toolbar and drawer setup, so a locked app shows only the
        // dialog over an unconfigured layout.
        if(AppInfo.isLocked(getApplicationContext())){
            showAppLockedDialog();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorWhite2));
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        migrateLegacyPreferences();

        // A logged-in user without an encrypted key is logged out and sent to login, since later
        // steps need that key.
        if(userSession.isLoggedIn()) {
            if (userSession.getEncryptedKey() == null || userSession.getEncryptedKey().isEmpty()) {
                userSession.logout();
                startActivity(new Intent(getApplicationContext(), Activity_Login.class));
                finish();
                return;
            } else {
                (new ServerUpdater(getApplicationContext())).startAsync(null);
                ReminderScheduler.scheduleSync(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ReminderScheduler.scheduleBackground(getApplicationContext());
                }
            }
        }else{
            startActivity(new Intent(getApplicationContext(), Activity_Login.class));
            finish();
            return;
        }

        // The changelog opens when the stored version name differs from the running one, including
        // on first start, when none is stored; it opens on top and this activity continues.
        if(!changelogPrefs.getString(VersionKeys.versionName,"").matches(AppInfo.getVersionName(this))){
            startActivity(new Intent(getApplicationContext(), Activity_Changelog.class));
        }

        // Missing permissions end this activity and open the permissions screen, so nothing below
        // runs until they are granted.
        if(!hasAllPermissions()) {
            startActivity(new Intent(getApplicationContext(), Activity_Permissions.class));
            finish();
            return;
        }

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // From Android 12 (S) exact alarms need a separate grant, handled by the same permissions
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                startActivity(new Intent(getApplicationContext(), Activity_Permissions.class));
                finish();
                return;
            }
        }

        startBackgroundTasks();

        // The drawer and header fields are assigned here, before updateMenu and refreshDashboard,
        // both of which read them.
        navigationView = findViewById(R.id.nav_view);
        headerView = navigationView.getHeaderView(0);

        navigationView.setNavigationItemSelectedListener(this);

        //MenuButton des Switches
        activeSwitch = (SwitchCompat) navigationView.getMenu().findItem(R.id.nav_active).getActionView();

        updateMenu();
        refreshDashboard();

        // Removes the app-started notification once the main screen is built.
        NotificationHelper.cancelNotification(getApplicationContext(),NotificationIds.appStarted);

        // Only an intent that carries an action extra can open a conversation directly.
        if (this.getIntent().hasExtra("INTENTACTION")) {
            openMessageFromIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // Records that the app is no longer running, the counterpart of the flag written in
        // onCreate.
        settingsEditor.putBoolean(StateKeys2.appActive, false);
        settingsEditor.apply();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            // Nulling the field keeps a later stop from unregistering twice; an unregistered
            // receiver's IllegalArgumentException is only logged.
            if(refreshReceiver != null){
                unregisterReceiver(refreshReceiver);
                refreshReceiver = null;
            }
        }catch (IllegalArgumentException e) {
            Logger2.error(logTag, e.toString(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        actionFilter = new IntentFilter(IntentFilterKeys.mainActivityFilter);
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                if (i.hasExtra("customAction")) {
                    // A user-data refresh reloads the user, rebuilds the drawer, which may switch
                    // fragments, and refreshes the header and background state.
                    if (i.getStringExtra("customAction").matches("RefreshUserData")) {
                        userSession = UserRecord.loadCurrent(getApplicationContext());
                        updateMenu();
                        refreshDashboard();
                    } else if (i.getStringExtra("customAction").matches("RefreshFahrzeugData")) {
                        if(i.hasExtra("typ")) {
                            setHeaderText(R.id.textView_vehicle_type, i.getStringExtra("typ"));
                        }
                        if(i.hasExtra("kennzeichen")) {
                            setHeaderText(R.id.textView_vehicle_name, i.getStringExtra("kennzeichen"));
                        }
                    }
                }
            }
        };
        // From Android 13 (TIRAMISU) a receiver registered at runtime must declare whether it is
        // exported; marking it not exported keeps other apps from triggering these refreshes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, actionFilter, RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(refreshReceiver, actionFilter);
        }
    }
}

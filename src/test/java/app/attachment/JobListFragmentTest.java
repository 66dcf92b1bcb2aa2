package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constants.ModuleKeys;
import app.constants.NotificationIds;
import app.constants.StoragePaths;
import app.dao.DispoOrderStore;
import app.dao.EmployeeRepository;
import app.dao.LocationDao;
import app.dao.OrderStore;
import app.dao.VehicleRepository;
import app.model.Job;
import app.model.UserRecord;
import app.model.VehicleRecord;
import de.zendalix.ade.Activity.Activity_AuftragArtWahl;
import de.zendalix.ade.Activity.Activity_AuftraggeberWahl;
import de.zendalix.ade.Activity.Activity_Disposition_Bearbeiten;
import de.zendalix.ade.Activity.Activity_Disposition_Einsatzort_Erfassung;
import de.zendalix.ade.Activity.Activity_Disposition_Telematik;
import de.zendalix.ade.Activity.Activity_Disposition_Zielort_Erfassung;
import de.zendalix.ade.Activity.Activity_EinsatzfahrzeugWahl;
import de.zendalix.ade.Activity.Activity_Gallery;
import de.zendalix.ade.Activity.Activity_Gallery_ShowImage;
import de.zendalix.ade.Activity.Activity_MitarbeiterWahl;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestGeocoder;
import testsupport.TestLogin;
import testsupport.TestServer;

/**
 * The dispatcher's board (JobListFragment) as MainActivity shows it to a dispatcher (Jonas Becker),
 * and the screens it opens. The server replacement's jobs: 25060201 open, 25060202 dispatched to
 * Lea Hoffmann, 25060203 closed.
 */
@RunWith(RobolectricTestRunner.class)
public class JobListFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private MainActivity main;
    private JobListFragment board;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        new DispoOrderStore(context).clear();
        new DispoOrderStore(context).deleteAll();
        new VehicleRepository(context).purge();
        new EmployeeRepository(context).clearAll();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void signedOn() {
        UserRecord user = UserRecord.loadCurrent(context);
        user.setSyncEnabled(true);
        user.persistTo(context);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        board = (JobListFragment) main.getSupportFragmentManager().findFragmentByTag(ModuleKeys.dispatch);
    }

    /** A push as Firebase hands it to the app. */
    private static void push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("server@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(FirebaseDataReceiver.class).create().get().onMessageReceived(message.build());
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        TestLogin.await(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    private void awaitVehicles() throws Exception {
        await(() -> new VehicleRepository(context).loadAll().size() == 3);
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private TabLayout tabs() {
        return board.getView().findViewById(R.id.tabs);
    }

    private String tab(int position) {
        return String.valueOf(tabs().getTabAt(position).getText());
    }

    private String emptyText() {
        return ((TextView) board.getView().findViewById(R.id.dispo_empty_state)).getText().toString();
    }

    /** "Aktualisieren": the tab shown is reloaded once the sync is done. */
    private void loadJobs(int count) throws Exception {
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(1);
        confirm();
        TestLogin.await(() -> ShadowToast.showedToast("Erfolgreich Synchronisiert"));
        assertEquals(count, board.visibleJobs.size());
    }

    /** Long-presses the row and picks an entry of the action menu. */
    private void pick(int row, int entry) {
        board.listView.getOnItemLongClickListener().onItemLongClick(board.listView, null, row, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
    }

    /** Runs the screen the board started (or the given screen started) for a result. */
    private static <T extends Activity> T launched(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the map of a capture screen where the geocoder finds the street and city, and takes the place. */
    private static void capture(Activity screen, int map, int save, LatLng point, String street, String city) {
        Address place = new Address(Locale.GERMANY);
        place.setThoroughfare(street);
        place.setLocality(city);
        TestGeocoder.answer(place);
        ((SupportMapFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(map))
                .getMapAsync(googleMap -> googleMap.performMapClick(point));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(save).performClick();
    }

    /** "Anlegen" on the board (once the server's client list is stored). */
    private Activity_Disposition_Bearbeiten newJob() throws Exception {
        await(() -> new File(StoragePaths.getAuftraggeberDir(context), "auftraggeber.json").exists());
        shadowOf(main).clickMenuItem(0);
        return launched(main, Activity_Disposition_Bearbeiten.class);
    }

    /** The client (by position) and then its order type (by name) through the two pickers. */
    private static void pickClient(Activity_Disposition_Bearbeiten editor, int client, String type) {
        editor.findViewById(R.id.disposition_bearbeiten_auftraggeber_field).performClick();
        Activity_AuftraggeberWahl clients = launched(editor, Activity_AuftraggeberWahl.class);
        ((ListView) clients.findViewById(R.id.listView)).performItemClick(null, client, client);
        Activity_AuftragArtWahl types = launched(clients, Activity_AuftragArtWahl.class);
        ListView typeList = types.findViewById(R.id.listView);
        for (int i = 0; i < typeList.getCount(); i++) {
            if (typeList.getItemAtPosition(i).equals(type)) typeList.performItemClick(null, i, i);
        }
        shadowOf(clients).receiveResult(shadowOf(clients).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(types).getResultIntent());
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(clients).getResultIntent());
    }

    /** Picks an entry of the list dialog that a tap on the field opens. */
    private static void choose(Activity screen, int field, int entry) {
        screen.findViewById(field).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
    }

    private String newestJob() {
        JsonArray jobs = server.state().section("dispoAuftraege").getAsJsonArray();
        return jobs.get(jobs.size() - 1).getAsJsonObject().get("aufnr").getAsString();
    }

    private String serverStatus(String number) {
        return server.state().job(number).get("status").getAsString();
    }

    /**
     * "Disposition anmelden" loads the jobs into the tabs and shows the disposition notification;
     * "abmelden" clears them.
     */
    @Test
    public void signingOnFillsTheBoardAndSigningOffClearsIt() throws Exception {
        open();
        assertEquals("Sie sind nicht angemeldet", emptyText());

        shadowOf(main).clickMenuItem(2);
        confirm();
        TestLogin.await(() -> board.visibleJobs.size() == 1);
        assertEquals("25060201", board.visibleJobs.get(0).getJobId());
        assertEquals("Offen (1)", tab(0));
        assertEquals("Disponiert (1)", tab(1));
        assertEquals("Abgeschlossen (1)", tab(2));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(NotificationIds.disposition));

        shadowOf(main).clickMenuItem(2);
        confirm();
        TestLogin.await(() -> board.visibleJobs.isEmpty());
        assertEquals("Sie sind nicht angemeldet", emptyText());
        assertEquals("Offen (0)", tab(0));
        assertNull(shadowOf(notifications).getNotification(NotificationIds.disposition));
        assertTrue(!UserRecord.loadCurrent(context).isSyncEnabled());
    }

    /**
     * "Aktualisieren" loads every job from the server; a tab shows its own; the search narrows the
     * tab; "Ansicht" switches between compact and full rows.
     */
    @Test
    public void refreshLoadsTheJobsAndTheSearchNarrowsTheTab() throws Exception {
        signedOn();
        open();
        assertEquals("Keine offenen Äuftrage", emptyText());

        loadJobs(1);
        tabs().getTabAt(1).select();
        assertEquals("25060202", board.visibleJobs.get(0).getJobId());
        assertEquals("Disponierte Aufträge", main.getSupportActionBar().getSubtitle());

        board.searchView.setQuery("Hamburg", false);
        TestLogin.await(() -> board.visibleJobs.isEmpty());
        board.searchView.setQuery("bonn", false);
        TestLogin.await(() -> board.visibleJobs.size() == 1);

        // "Ansicht": compact rows, kept for the next start; again: full rows.
        shadowOf(main).clickMenuItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, board.listView.getChildAt(0).findViewById(R.id.job_date).getVisibility());
        assertEquals(1, UserRecord.loadCurrent(context).getStatus());
        shadowOf(main).clickMenuItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.listView.getChildAt(0).findViewById(R.id.job_date).getVisibility());
    }

    /** A dispatch push loads the job, announces a new open job and adds its row to the open board. */
    @Test
    public void dispatchPushAddsTheJobToTheBoard() throws Exception {
        signedOn();
        open();

        push("ACTION", "DISPO-AUFTRAG-TRIGGER", "Id", "25060201");
        TestLogin.await(() -> board.visibleJobs.size() == 1);
        assertEquals("Offen (1)", tab(0));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertEquals("Neuer Auftrag angelegt", shadowOf(notifications).getNotification(1000).extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Disponieren: employee, then vehicle, then the confirmation. Assigned to oneself, the driver's
     * order is stored too; withdrawn again, it goes.
     */
    @Test
    public void dispatchingToOneselfAssignsTheJobAndStoresTheOrder() throws Exception {
        new OrderStore(context).deleteAll();
        signedOn();
        push("ACTION", "MITARBEITER-RENEW-TRIGGER");
        open();
        awaitVehicles();
        loadJobs(1);

        pick(0, 0);
        Activity_MitarbeiterWahl employees = launched(main, Activity_MitarbeiterWahl.class);
        ListView names = employees.findViewById(R.id.listView);
        assertEquals("Jonas Becker", names.getItemAtPosition(0));
        names.performItemClick(null, 0, 0);
        Activity_EinsatzfahrzeugWahl vehicles = launched(employees, Activity_EinsatzfahrzeugWahl.class);
        ListView list = vehicles.findViewById(R.id.listView);
        list.performItemClick(null, 1, 1);
        shadowOf(employees).receiveResult(shadowOf(employees).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(employees).getResultIntent());
        confirm();

        TestLogin.await(() -> board.visibleJobs.isEmpty());
        assertEquals("1001", server.state().job("25060201").get("fahrerId").getAsString());
        assertEquals("EF-03", server.state().job("25060201").get("einsatzfId").getAsString());
        assertEquals(2, new DispoOrderStore(context).findFirstByCode("25060201").getStatus());
        assertTrue(new OrderStore(context).hasOrders("25060201"));

        // Withdrawn from oneself (as the server now lists it), the own order goes again.
        tabs().getTabAt(1).select();
        loadJobs(2);
        int row = board.visibleJobs.get(0).getJobId().equals("25060201") ? 0 : 1;
        pick(row, 0);
        confirm();
        await(() -> !new OrderStore(context).hasOrders("25060201") && board.visibleJobs.size() == 1);
    }

    /**
     * Beenden and stornieren close a job on the server and move it to the closed tab; entziehen
     * takes it back to open.
     */
    @Test
    public void endingWithdrawingAndCancellingMoveTheJobs() throws Exception {
        signedOn();
        open();
        loadJobs(1);

        pick(0, 5);
        confirm();
        TestLogin.await(() -> board.visibleJobs.isEmpty());
        assertEquals("beendet", serverStatus("25060201"));
        assertEquals("Abgeschlossen (2)", tab(2));

        tabs().getTabAt(1).select();
        pick(0, 0);
        confirm();
        TestLogin.await(() -> board.visibleJobs.isEmpty());
        assertEquals("", server.state().job("25060202").get("fahrerId").getAsString());
        assertEquals("Offen (1)", tab(0));

        tabs().getTabAt(0).select();
        pick(0, 6);
        confirm();
        TestLogin.await(() -> board.visibleJobs.isEmpty());
        assertEquals("storniert", serverStatus("25060202"));
        assertEquals(3, new DispoOrderStore(context).findFirstByCode("25060202").getStatus());
    }

    /**
     * "Neuer Auftrag zu Vorgang" adds the server's copy to the open tab; "+ an mich" sends the copy
     * to the device's vehicle as an own order.
     */
    @Test
    public void duplicatingAddsTheCopyAndSendsItToOneself() throws Exception {
        new OrderStore(context).deleteAll();
        signedOn();
        open();
        awaitVehicles();
        loadJobs(1);

        pick(0, 3);
        confirm();
        TestLogin.await(() -> board.visibleJobs.size() == 2);
        assertEquals("Offen (2)", tab(0));
        assertTrue(board.visibleJobs.stream().anyMatch(job -> job.getJobId().equals(newestJob())));

        for (Object vehicle : new VehicleRepository(context).loadAll()) {
            if (((VehicleRecord) vehicle).getId().equals("EF-01")) ((VehicleRecord) vehicle).setAsCurrent(context);
        }
        pick(0, 4);
        confirm();
        await(() -> tab(1).equals("Disponiert (2)") && new OrderStore(context).hasOrders(newestJob()));
        assertEquals("EF-01", server.state().job(newestJob()).get("einsatzfId").getAsString());
    }

    /** "Bilder ansehen": the job's scans in a grid, downloaded; a tap shows the picture. */
    @Test
    public void picturesShowTheJobsScans() throws Exception {
        signedOn();
        open();
        loadJobs(1);

        pick(0, 7);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity_Gallery gallery = Robolectric.buildActivity(Activity_Gallery.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.grid);
        TestLogin.await(() -> grid.getCount() == 2);
        await(() -> new File(StoragePaths.getDispoPicturesDir(context) + "25060201", "SC-9002.jpg").length() > 0);

        grid.performItemClick(null, 1, 1);
        Intent show = shadowOf(gallery).getNextStartedActivity();
        Activity_Gallery_ShowImage image = Robolectric.buildActivity(Activity_Gallery_ShowImage.class, show).setup().get();
        assertEquals("SC-9002.jpg", image.getSupportActionBar().getTitle());
        assertTrue(new File(show.getStringExtra("filepath"), show.getStringExtra("filename")).length() > 0);
    }

    /** "Einsatzort auf Karte anzeigen": the telematics page at the job's site, with the server's login. */
    @Test
    public void siteOnTheMapOpensTheTelematicsPage() throws Exception {
        signedOn();
        open();
        loadJobs(1);

        pick(0, 1);
        Activity_Disposition_Telematik map = Robolectric.buildActivity(Activity_Disposition_Telematik.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = map.findViewById(R.id.DispoWebView);
        assertEquals(server.url() + "telematik/index.html?lat=51.0180&lon=6.8870&trackLocation=false&zoom=17&setMarker=true",
                shadowOf(web).getLastLoadedUrl());
        String[] login = new String[2];
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override
            public boolean useHttpAuthUsernamePassword() {
                return true;
            }

            @Override
            public void proceed(String user, String password) {
                login[0] = user;
                login[1] = password;
            }
        }, "127.0.0.1", "Telematik");
        assertEquals("fahrer1", login[0]);
        assertEquals("geheim", login[1]);
    }

    /**
     * A tap opens the job in the editor; "Speichern" changes it on the server (fields and a call
     * note), and the board shows the change on return.
     */
    @Test
    public void editingAJobSavesItAndRefreshesTheRow() throws Exception {
        signedOn();
        open();
        loadJobs(1);

        board.listView.performItemClick(null, 0, 0);
        Activity_Disposition_Bearbeiten editor = launched(main, Activity_Disposition_Bearbeiten.class);
        assertEquals("Auftrag 25060201", editor.getSupportActionBar().getTitle());
        EditText plate = editor.findViewById(R.id.disposition_bearbeiten_license_plate_field);
        assertEquals("K-SR 3120", plate.getText().toString());
        EditText weight = editor.findViewById(R.id.disposition_bearbeiten_vehicle_color_field);
        assertEquals("Fahrzeug Gesamtgewicht 2100", weight.getHint() + " " + weight.getText());
        plate.setText("K-SR 3121");
        ((EditText) editor.findViewById(R.id.disposition_bearbeiten_note_input)).setText("Kunde wartet an der Raststätte");
        editor.findViewById(R.id.disposition_bearbeiten_add_note_button).performClick();
        shadowOf(editor).clickMenuItem(1);
        confirm();
        await(() -> "K-SR 3121".equals(new DispoOrderStore(context).findFirstByCode("25060201").getLicensePlate()));
        JsonObject saved = server.state().job("25060201");
        assertEquals("K-SR 3121", saved.get("fzgkennzeichen").getAsString());
        assertTrue(saved.get("beschreibung").getAsString().endsWith("von Jonas Becker\nKunde wartet an der Raststätte\n"));

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("K-SR 3121", board.visibleJobs.get(0).getVehicle());

        // a job dispatched meanwhile leaves the open tab on return
        board.listView.performItemClick(null, 0, 0);
        Job job = new DispoOrderStore(context).findFirstByCode("25060201");
        job.setStatus(2);
        new DispoOrderStore(context).update(job);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(board.visibleJobs.isEmpty());
    }

    /**
     * The editor shows the job's appointment; a long press removes it, and the save clears it on
     * the server.
     */
    @Test
    public void appointmentIsShownAndRemoved() throws Exception {
        signedOn();
        open();
        loadJobs(1);
        tabs().getTabAt(1).select();

        board.listView.performItemClick(null, 0, 0);
        Activity_Disposition_Bearbeiten editor = launched(main, Activity_Disposition_Bearbeiten.class);
        TextView date = editor.findViewById(R.id.disposition_bearbeiten_date_text);
        String[] day = server.state().job("25060202").get("termindatum").getAsString().split("-");
        assertEquals(day[2] + "." + day[1] + "." + day[0] + " -  10:00 Uhr", date.getText().toString());
        date.performLongClick();
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", date.getText().toString());
        shadowOf(editor).clickMenuItem(1);
        confirm();
        await(() -> server.state().job("25060202").get("termindatum").getAsString().isEmpty());
    }

    /**
     * "Anlegen": client and order type from the pickers, site and destination from the capture
     * screens; the server holds the new job and the open tab shows it.
     */
    @Test
    @Config(shadows = TestGeocoder.class)
    public void creatingAJobThroughThePickersAndCaptureScreens() throws Exception {
        signedOn();
        open();
        loadJobs(1);

        Activity_Disposition_Bearbeiten editor = newJob();
        // Typed before the client is picked, and kept when the picker returns.
        ((EditText) editor.findViewById(R.id.disposition_bearbeiten_vehicle_make_field)).setText("VW");
        pickClient(editor, 1, "Überführung");
        assertEquals("Polizei Köln", ((TextView) editor.findViewById(R.id.disposition_bearbeiten_auftraggeber_field)).getText().toString());

        editor.findViewById(R.id.disposition_bearbeiten_einsatzort_button).performClick();
        Activity_Disposition_Einsatzort_Erfassung site = launched(editor, Activity_Disposition_Einsatzort_Erfassung.class);
        capture(site, R.id.map, R.id.einsatzort_erfassung_save, new LatLng(50.9508, 6.9174), "Venloer Straße", "Köln");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(site).getResultIntent());
        editor.findViewById(R.id.disposition_bearbeiten_zielort_button).performClick();
        Activity_Disposition_Zielort_Erfassung destination = launched(editor, Activity_Disposition_Zielort_Erfassung.class);
        capture(destination, R.id.entladeort_erfassung_map, R.id.adort_erfassung_button_uebernehmen, new LatLng(50.7374, 7.0982),
                "Hauptstraße", "Bonn");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(destination).getResultIntent());

        shadowOf(editor).clickMenuItem(1);
        confirm();
        TestLogin.await(editor::isFinishing);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(editor).getResultCode(), null);
        assertEquals(2, board.visibleJobs.size());
        JsonObject created = server.state().job(newestJob());
        assertEquals("Polizei Köln", created.get("auftraggeber").getAsString());
        assertEquals("Überführung", created.get("grund").getAsString());
        assertEquals("VW", created.get("fzgtyp").getAsString());
        assertEquals("Venloer Straße", created.get("eortstr").getAsString());
        assertEquals("Köln", created.get("eortort").getAsString());
        assertEquals("Bonn", created.get("zortort").getAsString());
        assertEquals(50.9508, Double.parseDouble(created.get("eortlat").getAsString()), 1e-6);
        assertEquals(7.0982, Double.parseDouble(created.get("zortlon").getAsString()), 1e-6);
    }

    /**
     * A client with Porta II shows the Porta fields and needs them before "Anlegen" goes on; they
     * go to the server with the new job.
     */
    @Test
    @Config(shadows = TestGeocoder.class)
    public void creatingAPortaJobNeedsThePortaFields() throws Exception {
        signedOn();
        open();
        await(() -> !new LocationDao(context).getAll().isEmpty());
        Activity_Disposition_Bearbeiten editor = newJob();
        pickClient(editor, 0, "Unfall");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.disposition_bearbeiten_section_4).getVisibility());
        ((EditText) editor.findViewById(R.id.disposition_bearbeiten_vehicle_make_field)).setText("Skoda");
        editor.findViewById(R.id.disposition_bearbeiten_einsatzort_button).performClick();
        Activity_Disposition_Einsatzort_Erfassung site = launched(editor, Activity_Disposition_Einsatzort_Erfassung.class);
        capture(site, R.id.map, R.id.einsatzort_erfassung_save, new LatLng(50.9508, 6.9174), "Venloer Straße", "Köln");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(site).getResultIntent());

        shadowOf(editor).clickMenuItem(1);
        assertEquals("Bitte geben Sie ein Schadensdatum an", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.disposition_bearbeiten_damage_date_field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 5, 3);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(editor, R.id.disposition_bearbeiten_partner_nr_field, 0);
        choose(editor, R.id.disposition_bearbeiten_auftraggeber_type_field, 4);
        choose(editor, R.id.disposition_bearbeiten_damage_cause_field, 2);
        choose(editor, R.id.disposition_bearbeiten_service_type_field, 1);
        choose(editor, R.id.disposition_bearbeiten_vehicle_type_field, 4);
        shadowOf(editor).clickMenuItem(1);
        confirm();

        TestLogin.await(editor::isFinishing);
        assertEquals("Schadendatum 2025-06-03, Partner P-40711-1, Ursache P, Leistung 002, Fahrzeugart PKW",
                server.state().job(newestJob()).get("portabeschreibung").getAsString());
    }
}

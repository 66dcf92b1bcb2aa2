package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.constants.AccessPermissionKeys;
import app.constants.PermissionKeys;
import app.constants.StoragePaths;
import app.dao.AssignmentStore;
import app.dao.OrderStore;
import app.dao.RepairAgreementRepository;
import app.mapper.AuftragHelper;
import app.mapper.FileUtils;
import app.model.AssignmentDocument;
import app.model.Auftrag;
import app.model.UserRecord;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The order's contracts: filled and signed on their screens, sent when the order ends. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private ActivityController<Activity_Auftrag> order;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).clear();
        AssignmentDocument old;
        while ((old = new AssignmentStore(context).findByCode("5001")) != null) new AssignmentStore(context).delete(old);
        app.model.TaskRecord agreement;
        while ((agreement = new RepairAgreementRepository(context).findByKey("25060101")) != null) new RepairAgreementRepository(context).delete(agreement);
        FileUtils.deleteRecursively(new File(StoragePaths.getSignatureAtvDir(context)));
        FileUtils.deleteRecursively(new File(StoragePaths.getSignatureRvDir(context)));
        // seed order 5001 as JobWorker stores it from the server's answer
        Auftrag current = AuftragHelper.fromJson(new JSONObject(server.state().order("5001").toString()), user);
        new OrderStore(context).insert(current);
        Intent intent = new Intent(context, Activity_Auftrag.class).putExtra("auftragObject", current)
                .putExtra(PermissionKeys.permissionOrder, AccessPermissionKeys.permissionWrite);
        order = Robolectric.buildActivity(Activity_Auftrag.class, intent).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen behind the order's button, as the order screen starts it. */
    private <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
        order.get().findViewById(button).performClick();
        Intent intent = shadowOf(order.get()).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Leaves the screen with back (which saves it) and hands its result to the order screen. */
    private void leave(ActivityController<? extends Activity> screen) {
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(order.get()).receiveResult(shadowOf(order.get()).getNextStartedActivityForResult().intent,
                shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 6; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 40 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 220, 100, 0));
    }

    private void endOrder() {
        shadowOf(order.get()).clickMenuItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** The assignment form's labels and the server keys they name. */
    private static final String[][] ASSIGNMENT_LABELS = {{"Ort", "ort"}, {"Halter Name", "halterName"},
            {"Halter Straße", "halterStrasse"}, {"Halter Hausnummer", "halterStrasseNr"}, {"Halter PLZ", "halterStrassePlz"},
            {"Halter Ort", "halterStrasseOrt"}, {"Kunde E-Mail", "kundeEmail"}, {"Geschädigter Kennzeichen", "geschaedigterKennzeichen"},
            {"Geschädigter Fahrzeug", "geschaedigterFahrzeug"}, {"Geschädigter FIN", "geschaedigterFIN"},
            {"Geschädigter KM-Stand", "geschaedigterKMStand"}, {"Geschädigter Erstzulassung", "geschaedigterErstzulassung"},
            {"Geschädigter versichert bei", "geschaedigterVersichertBei"},
            {"Geschädigter vorsteuerabzugsberechtigt", "geschaedigterVorsteuer"}, {"Verursacher Kennzeichen", "verursacherKennzeichen"},
            {"Verursacher Fahrzeug", "verursacherFahrzeug"}, {"Verursacher versichert bei", "verursacherVersichertBei"},
            {"Verursacher Versicherungsnummer", "verursacherVersicherungsnummer"},
            {"Verursacher Schadennummer", "verursacherSchadennummer"}, {"Verursacher Name", "verursacherName"},
            {"Verursacher Straße", "verursacherStrasse"}, {"Verursacher Hausnummer", "verursacherStrasseNr"},
            {"Verursacher PLZ", "verursacherPlz"}, {"Verursacher Ort", "verursacherOrt"},
            {"Verursacher Telefonnummer", "verursacherTelefonnummer"}};

    @Test
    public void assignmentIsFilledSignedAndSentWhenTheOrderEnds() throws Exception {
        ActivityController<Activity_Abtretungsvertrag> screen = open(R.id.auftrag_button_abtretung, Activity_Abtretungsvertrag.class);
        Activity_Abtretungsvertrag form = screen.get();
        form.findViewById(R.id.abtretungsvertrag_terms_link).performClick();
        Intent terms = shadowOf(form).getNextStartedActivity();
        Activity_Vertragsbedingungen shown = Robolectric.buildActivity(Activity_Vertragsbedingungen.class, terms).setup().get();
        assertEquals("Abtretungsvertrag", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        // the form stays open behind the terms
        screen.pause().resume();
        assertFalse(form.isFinishing());

        // each labelled field gets its own value (the check box is ticked), expected under the key its label names
        Map<String, String> keyOf = new HashMap<>(), expected = new HashMap<>();
        for (String[] label : ASSIGNMENT_LABELS) keyOf.put(label[0], label[1]);
        ViewGroup fields = (ViewGroup) form.findViewById(R.id.abtretungsvertrag_place_field).getParent();
        for (int i = 0; i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            String key = keyOf.get(String.valueOf(field instanceof EditText ? ((EditText) field).getHint()
                    : field instanceof CheckBox ? ((CheckBox) field).getText() : ""));
            if (key == null) continue;
            if (field instanceof CheckBox) field.performClick();
            else ((EditText) field).setText("Wert " + i);
            expected.put(key, field instanceof CheckBox ? "true" : "Wert " + i);
        }
        assertEquals(keyOf.size(), expected.size());
        form.findViewById(R.id.abtretungsvertrag_customer_activate_button).performClick();
        form.findViewById(R.id.abtretungsvertrag_terms_check_box).performClick();
        // taken without drawing, the pad leaves the contract unsigned
        form.findViewById(R.id.abtretungsvertrag_customer_activate_button).performClick();
        form.findViewById(R.id.abtretungsvertrag_customer_activate_button).performClick();
        assertFalse(new File(StoragePaths.getSignatureAtvDir(context), "signature-kunde-5001.png").exists());
        form.findViewById(R.id.abtretungsvertrag_customer_activate_button).performClick();
        sign(form.findViewById(R.id.abtretungsvertrag_customer_signature_pad));
        form.findViewById(R.id.abtretungsvertrag_customer_activate_button).performClick();
        assertTrue(new File(StoragePaths.getSignatureAtvDir(context), "signature-kunde-5001.png").isFile());

        leave(screen);
        AssignmentDocument saved = new AssignmentStore(context).findByCode("5001");
        assertTrue(saved.isValid());

        endOrder();
        TestLogin.await(() -> server.state().received("abtretung").size() == 1);
        JsonObject sent = server.state().received("abtretung").get(0).getAsJsonObject();
        assertEquals("5001", sent.get("auftragId").getAsString());
        assertEquals("ST-1", sent.get("standortId").getAsString());
        assertTrue(sent.get("isValid").getAsBoolean());
        assertTrue(sent.has("unterschriftKunde"));
        for (Map.Entry<String, String> e : expected.entrySet()) assertEquals(e.getKey(), e.getValue(), sent.get(e.getKey()).getAsString());
        assertTrue(server.state().order("5001").get("Abtretung").getAsBoolean());
    }

    @Test
    public void repairAgreementIsFilledPhotographedSignedAndSentWhenTheOrderEnds() throws Exception {
        TestServer.sync(context);

        ActivityController<Activity_Reparaturvereinbarung> screen = open(R.id.auftrag_button_reparatur, Activity_Reparaturvereinbarung.class);
        Activity_Reparaturvereinbarung form = screen.get();
        assertTrue(((TextView) form.findViewById(R.id.rep_header)).getText().toString()
                .contains("Abschleppdienst Rheinland GmbH Betriebshof Köln (Auftragnehmer)"));
        type(form, R.id.rep_eigentuemer_name, "Klaus Wagner");
        type(form, R.id.rep_eigentuemer_strasse, "Ringstraße");
        type(form, R.id.rep_eigentuemer_plz, "50667");
        type(form, R.id.rep_eigentuemer_ort, "Köln");
        type(form, R.id.rep_eigentuemer_telefon, "0221 123456");
        type(form, R.id.rep_fahrzeug_inventarnr, "4");
        type(form, R.id.rep_fahrzeug_hersteller, "VW Golf");
        type(form, R.id.rep_fahrzeug_kennzeichen, "K-KW 4711");
        type(form, R.id.rep_fahrzeug_vin, "Motor startet nicht");

        form.findViewById(R.id.rep_fahrzeugschein_abfotografieren_btn).performClick();
        Intent cameraIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<Activity_Custom_Camera_Free> camera = Robolectric.buildActivity(Activity_Custom_Camera_Free.class, cameraIntent).setup();
        camera.get().findViewById(R.id.capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.get().isFinishing());
        shadowOf(form).receiveResult(cameraIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rep_fahrzeugschein_abfotografieren_delete).getVisibility());

        form.findViewById(R.id.rep_terms_link).performClick();
        screen.pause().resume();
        assertFalse(form.isFinishing());
        form.findViewById(R.id.rep_terms_checkbox).performClick();
        form.findViewById(R.id.rep_activatebtn).performClick();
        form.findViewById(R.id.rep_activatebtn).performClick();
        assertFalse(new File(StoragePaths.getSignatureRvDir(context), "signature-25060101.png").exists());
        form.findViewById(R.id.rep_activatebtn).performClick();
        sign(form.findViewById(R.id.rep_signature));
        form.findViewById(R.id.rep_activatebtn).performClick();

        leave(screen);
        assertTrue(new RepairAgreementRepository(context).findByKey("25060101").isValid());

        endOrder();
        TestLogin.await(() -> server.state().received("reparaturvereinbarung").size() == 1);
        JsonObject sent = server.state().received("reparaturvereinbarung").get(0).getAsJsonObject();
        assertEquals("25060101", sent.get("auftragId").getAsString());
        assertEquals("K-KW 4711", sent.get("halterKennzeichen").getAsString());
        assertEquals("ST-1", sent.get("standortId").getAsString());
        assertTrue(sent.get("isValid").getAsBoolean() && sent.get("vertragsbedingungen").getAsBoolean());
        assertTrue(sent.has("unterschriftKunde") && sent.has("fahrzeugschein"));
        TestLogin.await(() -> !new File(StoragePaths.getSignatureRvDir(context), "fahrzeugschein-25060101.png").exists());
    }

    @Test
    public void contractsAreDeletedFromTheirMenus() throws Exception {
        AssignmentDocument doc = new AssignmentDocument();
        doc.setAufNr("5001");
        doc.setHalterName("Klaus Wagner");
        new AssignmentStore(context).save(doc);
        File signature = new File(StoragePaths.getSignatureAtvDir(context), "signature-kunde-5001.png");
        signature.getParentFile().mkdirs();
        assertTrue(signature.createNewFile());

        ActivityController<Activity_Abtretungsvertrag> screen = open(R.id.auftrag_button_abtretung, Activity_Abtretungsvertrag.class);
        shadowOf(screen.get()).clickMenuItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.get().isFinishing());
        assertTrue(shadowOf(screen.get()).getResultIntent().getBooleanExtra("deleted", false));
        assertNull(new AssignmentStore(context).findByCode("5001"));
        assertFalse(signature.exists());

        // a new one deleted before it was stored isn't stored on leaving
        screen = open(R.id.auftrag_button_abtretung, Activity_Abtretungsvertrag.class);
        shadowOf(screen.get()).clickMenuItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        leave(screen);
        assertNull(new AssignmentStore(context).findByCode("5001"));
        TestServer.sync(context);
        ActivityController<Activity_Reparaturvereinbarung> repair = open(R.id.auftrag_button_reparatur, Activity_Reparaturvereinbarung.class);
        shadowOf(repair.get()).clickMenuItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        repair.pause();
        assertNull(new RepairAgreementRepository(context).findByKey("25060101"));
    }
}

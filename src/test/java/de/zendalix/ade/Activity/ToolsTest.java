package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.zendalix.ade.Einstellungen.Activity_Einstellungen_Tools_Kostenrechner;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The tools page: overtime sent to the server, and the cost calculator with the server's price list and its settings. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void overtimeNeedsItsClientAndIsSent() throws Exception {
        Activity_Uberstunden form = Robolectric.buildActivity(Activity_Uberstunden.class).setup().get();
        EditText description = form.findViewById(R.id.uberstunden_bemerkung);
        assertEquals("Beschreibung", description.getHint().toString());
        description.setText("Bergung nach Feierabend");
        shadowOf(form).clickMenuItem(0);
        assertEquals("Dieses Feld darf nicht leer sein", ((EditText) form.findViewById(R.id.uberstunden_auftraggeber)).getError());

        ((EditText) form.findViewById(R.id.uberstunden_auftraggeber)).setText("Polizei Köln");
        shadowOf(form).clickMenuItem(0);
        TestLogin.await(form::isFinishing);
        assertEquals("Überstunden erfolgreich hochgeladen", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.state().received("ueberstunden").get(0).getAsJsonObject();
        assertEquals("Polizei Köln", sent.get("auftraggeber").getAsString());
        assertEquals(60, sent.get("dauer").getAsInt());
        assertEquals("1001", sent.get("angelegtVonId").getAsString());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks day and time in the date-time dialog the button opens. */
    private static void pick(View button, int year, int month, int day, int hour, int minute) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void downloadPriceList() throws InterruptedException {
        TestServer.sync(context);
    }

    private static Activity_Tools_Kostenrechner_Ergebnis result(Activity_Tools_Kostenrechner calculator) {
        Intent result = shadowOf(calculator).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Tools_Kostenrechner_Ergebnis.class, result).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorPricesAnOrderWithTheServersPriceListAndItsSettings() throws Exception {
        // The open settings show the price list as it arrives; then they raise the first job type's rate
        Activity_Einstellungen_Tools_Kostenrechner settings = Robolectric.buildActivity(Activity_Einstellungen_Tools_Kostenrechner.class).setup().get();
        EditText rate = settings.findViewById(R.id.hourlyInput_Kostenrechner_Activity);
        assertEquals("Auftragsart 1 Preis", rate.getHint().toString());
        assertEquals("00.00", rate.getText().toString());
        downloadPriceList();
        TestLogin.await(() -> "89.00".equals(rate.getText().toString()));
        assertEquals("Synchronisation erfolgreich", ShadowToast.getTextOfLatestToast());
        rate.setText("95.00");
        shadowOf(settings).clickMenuItem(1);
        assertTrue(settings.isFinishing());

        ActivityController<Activity_Tools_Kostenrechner> screen = Robolectric.buildActivity(Activity_Tools_Kostenrechner.class).setup();
        Activity_Tools_Kostenrechner calculator = screen.get();
        View next = calculator.findViewById(R.id.nextButton);
        next.performClick();
        assertEquals("Bitte Auftragszeiten wählen", ShadowToast.getTextOfLatestToast());
        // Tuesday 3 June 2025, 17:00 to 19:00: one hour in the weekday day window, one in the evening's
        pick(calculator.findViewById(R.id.startButton), 2025, 6, 3, 17, 0);
        pick(calculator.findViewById(R.id.endButton), 2025, 6, 3, 19, 0);
        next.performClick();
        next.performClick();
        calculator.findViewById(R.id.jobtype_1).performClick();
        for (int step = 3; step <= 8; step++) next.performClick();

        Activity_Tools_Kostenrechner_Ergebnis shown = result(calculator);
        assertEquals("Stundenkosten 2.0 h á 95.0", text(shown, R.id.result_hourly_costs_label));
        assertEquals("15.00", text(shown, R.id.result_surchage_sum));
        assertEquals("205.00", text(shown, R.id.result_net_amount));
        assertEquals("243.95", text(shown, R.id.result_amount_to_collect));
        screen.pause().stop().destroy();
    }

    /** An obstruction is priced by the chosen customer's flat trip price plus its untaxed administration fee. */
    @Test
    public void obstructionIsPricedForTheChosenCustomer() throws Exception {
        downloadPriceList();
        ActivityController<Activity_Tools_Kostenrechner> screen = Robolectric.buildActivity(Activity_Tools_Kostenrechner.class).setup();
        Activity_Tools_Kostenrechner calculator = screen.get();
        View next = calculator.findViewById(R.id.nextButton);
        pick(calculator.findViewById(R.id.startButton), 2025, 6, 3, 17, 0);
        pick(calculator.findViewById(R.id.endButton), 2025, 6, 3, 19, 0);
        next.performClick();
        next.performClick();
        calculator.findViewById(R.id.jobtype_6).performClick();
        next.performClick();

        android.app.AlertDialog customers = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(customers.getWindow().getDecorView(), ListView.class);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Falschparker", list.getAdapter().getItem(0));
        // Without a customer the dialog asks for one and stays.
        customers.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bitte einen Auftraggeber auswählen", ShadowToast.getTextOfLatestToast());
        assertTrue(customers.isShowing());
        shadowOf(list).performItemClick(0);
        customers.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int step = 4; step <= 8; step++) next.performClick();

        Activity_Tools_Kostenrechner_Ergebnis shown = result(calculator);
        assertEquals("Stundenkosten 1.0 h á 180.00", text(shown, R.id.result_hourly_costs_label));
        assertEquals("180.00", text(shown, R.id.result_net_amount));
        assertEquals("239.20", text(shown, R.id.result_amount_to_collect));
        screen.pause().stop().destroy();
    }
}

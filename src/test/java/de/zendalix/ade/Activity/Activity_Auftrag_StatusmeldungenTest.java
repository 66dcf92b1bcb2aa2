package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constants.AccessPermissionKeys;
import app.constants.CounterCodes;
import app.constants.PermissionKeys;
import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.model.Auftrag;
import app.model.UserRecord;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The status buttons of the current order: each step is stored, uploaded and then held by the server. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Auftrag_StatusmeldungenTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private Auftrag order;
    private Activity_Auftrag_Statusmeldungen screen;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        order = AuftragHelper.fromJson(new JSONObject(server.state().order("5001").toString()), user);
        order.setCount(CounterCodes.countOne);
    }

    /** The order screen of the current order opens the status screen. */
    private void openStatusScreen() {
        new OrderStore(context).insert(order);
        Activity_Auftrag orderScreen = Robolectric.buildActivity(Activity_Auftrag.class, new Intent(context, Activity_Auftrag.class)
                .putExtra("auftragObject", order)
                .putExtra(PermissionKeys.permissionOrder, AccessPermissionKeys.permissionWrite)).setup().get();
        orderScreen.findViewById(R.id.auftrag_button_status).performClick();
        Intent opened = shadowOf(orderScreen).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(Activity_Auftrag_Statusmeldungen.class, opened).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private int serverStatus() {
        return server.state().order("5001").get("Status").getAsInt();
    }

    /** Long-clicks the step's button; done once the server holds the status and the answer has come back. */
    private void longClick(int button, int status, BooleanSupplier answered) throws InterruptedException {
        screen.findViewById(button).performLongClick();
        TestLogin.await(() -> serverStatus() == status && answered.getAsBoolean());
        assertFalse(screen.findViewById(button).isEnabled());
    }

    @Test
    public void stepsAreUploadedAndTheLastOneCanBeTakenBack() throws Exception {
        openStatusScreen();
        longClick(R.id.statusmeldungen_button_step_1, 1001, () -> screen.auftrag.getStep1Time() > 0);
        assertTrue(new OrderStore(context).findFirstByCode("25060101").getTbUpload());
        longClick(R.id.statusmeldungen_button_step_2, 1002, () -> screen.auftrag.getStep2Time() > 0);
        Auftrag stored = new OrderStore(context).findFirstByCode("25060101");
        assertTrue(stored.getStep1Time() > 0 && stored.getStep2Time() > 0);
        assertEquals(1002, stored.getStatus());
        // on the site: help given, towed, ... are open now
        View helpGiven = screen.findViewById(R.id.statusmeldungen_button_step_4);
        assertTrue(helpGiven.isEnabled());

        shadowOf(screen).clickMenuItem(0);
        shadowOf(screen.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.await(() -> serverStatus() == 1001);
        assertTrue(screen.findViewById(R.id.statusmeldungen_button_step_2).isEnabled());
        assertFalse(helpGiven.isEnabled());
        assertEquals("true", server.state().received("auftragFormular").get(2).getAsJsonObject().get("UNDO_LAST_STATUS").getAsString());
    }

    /** Loaded or unloaded at the destination: refused while the order has no destination. */
    @Test
    public void destinationStepsNeedTheDestination() throws Exception {
        long before = System.currentTimeMillis() - 60_000;
        order.setStep1Time(before);
        order.setStep2Time(before);
        order.setStep9Time(before);
        openStatusScreen();
        View unloaded = screen.findViewById(R.id.statusmeldungen_button_step_11);
        assertTrue(unloaded.isEnabled());
        assertFalse(screen.findViewById(R.id.statusmeldungen_button_step_9).isEnabled());

        unloaded.performLongClick();
        assertEquals("Vor dem setzen dieses Status muss der Zielort erfasst werden", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state().received("auftragFormular").size());
    }
}

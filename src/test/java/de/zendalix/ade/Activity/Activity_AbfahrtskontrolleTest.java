package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.attachment.OrderListFragment;
import app.constants.FeatureKeys;
import app.constants.StateKeys;
import app.dao.VehicleRepository;
import app.model.UserRecord;
import app.model.VehicleRecord;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The departure check the order list forces while one is due, and the next due time it sets. */
@RunWith(RobolectricTestRunner.class)
public class Activity_AbfahrtskontrolleTest {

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

    private void sync() throws InterruptedException {
        TestServer.sync(context);
    }

    private static AlertDialog orderList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderListFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() ? (AlertDialog) shown : null;
    }

    @Test
    public void dueCheckIsForcedSentAndThenDueAgainADayLater() throws Exception {
        sync();
        List<VehicleRecord> vehicles = new VehicleRepository(context).loadByKey(UserRecord.loadCurrent(context).getDisplayName());
        VehicleRecord plateau = vehicles.stream().filter(v -> v.getPlate().equals("K-AR 101")).findFirst().get();
        plateau.setAsCurrent(context);

        AlertDialog due = orderList();
        due.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_Abfahrtskontrolle.class.getName(), intent.getComponent().getClassName());

        Activity_Abfahrtskontrolle check = Robolectric.buildActivity(Activity_Abfahrtskontrolle.class, intent).setup().get();
        assertEquals("K-AR 101", ((TextView) check.findViewById(R.id.detail)).getText().toString());
        check.findViewById(R.id.checkbox5).performClick();
        check.findViewById(R.id.eoption2).performClick();
        check.onBackPressed();
        assertFalse(check.isFinishing());
        shadowOf(check).clickMenuItem(0);
        assertTrue(check.isFinishing());

        TestLogin.await(() -> server.state().received("abfahrtskontrolle").size() == 1);
        JsonObject sent = server.state().received("abfahrtskontrolle").get(0).getAsJsonObject();
        assertEquals("K-AR 101", sent.get("Kennzeichen").getAsString());
        assertEquals("DURCHGEFÜHRT", sent.get("Ident").getAsString());
        assertEquals("true", sent.get("Scheinwerfer").getAsString());
        assertEquals("false", sent.get("Nebelscheinwerfer").getAsString());
        long next = context.getSharedPreferences(FeatureKeys.departureCheck, 0).getLong(StateKeys.next, 0);
        assertTrue(Math.abs(next - System.currentTimeMillis() - 86_400_000L) < 60_000);

        // Not due after a full download of the server data either
        sync();
        assertNull(orderList());
    }
}

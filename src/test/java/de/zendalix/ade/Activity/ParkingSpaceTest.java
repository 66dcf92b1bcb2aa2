package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dao.OrderStore;
import app.model.Auftrag;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The order's vehicle put on a parking space, then chosen from the spaces' list by its invoice number. */
@RunWith(RobolectricTestRunner.class)
public class ParkingSpaceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).clear();
        TestServer.sync(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void vehicleIsPutOnASpaceAndListedThere() throws Exception {
        Auftrag order = new Auftrag();
        order.setId("5003");
        order.setOrderNumber("25060103");
        order.setVehicle("Opel");
        order.setVehicleModel("Corsa");
        order.setLicensePlate("BN-MK 77");
        new OrderStore(context).insert(order);
        Intent intent = new Intent(context, Activity_Standplatz.class).putExtra("auftragObject", order).putExtra("saveOnExit", true);
        ActivityController<Activity_Standplatz> screen = Robolectric.buildActivity(Activity_Standplatz.class, intent).setup();
        Activity_Standplatz form = screen.get();
        assertEquals("Opel Corsa", ((EditText) form.findViewById(R.id.stpsVehicle)).getText().toString());
        // An order without a start time starts now.
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        assertTrue(((EditText) form.findViewById(R.id.stpsStart)).getText().toString().startsWith(today));

        EditText fine = form.findViewById(R.id.stpsMileage);
        assertEquals("Verwarngeld", fine.getHint().toString());
        fine.setText("35");
        ((Spinner) form.findViewById(R.id.stpsLocation)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hof", ((Spinner) form.findViewById(R.id.stpsSpace)).getSelectedItem().toString());
        ((EditText) form.findViewById(R.id.stpsNote)).setText("Schlüssel im Büro");
        form.findViewById(R.id.stpsSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();

        TestLogin.await(form::isFinishing);
        Auftrag placed = (Auftrag) shadowOf(form).getResultIntent().getSerializableExtra("auftragObject");
        assertTrue(placed.isAssigned());
        assertEquals("SP-21", placed.getSpaceId());
        assertTrue(new OrderStore(context).findFirstByCode("25060103").isAssigned());
        JsonObject stored = server.state().received("standplatz").get(0).getAsJsonObject();
        assertEquals("Bonn-Beuel", stored.get("standortname").getAsString());
        assertEquals("35.0", stored.get("verwarngeld").getAsString());
        String renr = stored.get("renr").getAsString();

        // The media list's way "Über Standplatz"
        Activity_Media_StandplatzWahl list = Robolectric.buildActivity(Activity_Media_StandplatzWahl.class).setup().get();
        ListView rows = list.findViewById(R.id.activityListMediaWzGStandplatzListView);
        TestLogin.await(() -> rows.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(3, rows.getChildCount());
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("BN-MK", true);
        TestLogin.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("Hof", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.activityListMediaWzGKontrollStellplatzname)).getText().toString());
        shadowOf(rows).performItemClick(0);
        assertTrue(list.isFinishing());
        assertEquals(renr, shadowOf(list).getResultIntent().getStringExtra("renr"));
    }
}

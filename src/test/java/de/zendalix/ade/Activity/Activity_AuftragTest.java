package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.attachment.OrderListFragment;
import app.constants.AccessPermissionKeys;
import app.constants.CounterCodes;
import app.constants.PermissionKeys;
import app.constants.StoragePaths;
import app.dao.OrderStore;
import app.dao.VehicleRepository;
import app.mapper.AuftragHelper;
import app.model.Auftrag;
import app.model.UserRecord;
import app.model.VehicleRecord;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** One order of the driver: opened from the list, started, finished; fault code and service vehicle chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_AuftragTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private Auftrag order;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        // order 5001 as JobWorker stores it from the server's answer
        order = AuftragHelper.fromJson(new JSONObject(server.state().order("5001").toString()), user);
        VehicleRecord vehicle = new VehicleRecord();
        vehicle.setId("EF-02");
        vehicle.setName("Pannenhilfe 2");
        vehicle.setActive(true);
        new VehicleRepository(context).purge();
        new VehicleRepository(context).insert(vehicle);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void answer(Activity screen, int button) {
        shadowOf(screen.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(screen.getMainLooper()).idle();
    }

    private boolean serverHas(String key) {
        return !server.state().order("5001").get(key).getAsString().isEmpty();
    }

    @Test
    public void orderFromTheListIsStartedAndFinished() throws Exception {
        new OrderStore(context).insert(order);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderListFragment list = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf((ListView) list.getView().findViewById(R.id.listView)).performItemClick(0);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        // not the current order: it can be looked at and started
        assertEquals(AccessPermissionKeys.permissionRead, opened.intent.getStringExtra(PermissionKeys.permissionOrder));

        Activity_Auftrag screen = Robolectric.buildActivity(Activity_Auftrag.class, opened.intent).setup().get();
        assertFalse(screen.findViewById(R.id.auftrag_button_status).isEnabled());
        shadowOf(screen).clickMenuItem(1);
        answer(screen, DialogInterface.BUTTON_POSITIVE);
        TestLogin.await(() -> screen.findViewById(R.id.auftrag_button_status).isEnabled());
        assertEquals("25060101", new OrderStore(context).getCurrent().getOrderNumber());
        assertTrue(serverHas("StatusStart"));

        shadowOf(screen).clickMenuItem(0);
        answer(screen, DialogInterface.BUTTON_POSITIVE);
        TestLogin.await(screen::isFinishing);
        assertTrue(serverHas("Beendet"));
        Auftrag finished = new OrderStore(context).findFirstByCode("25060101");
        assertTrue(finished.isCompleted());
        assertEquals(CounterCodes.defaultCount, finished.getCount());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(((Auftrag) result.getSerializableExtra("auftragObject")).isCompleted());
    }

    @Test
    public void closedOrderIsDeleted() throws Exception {
        order.setFinished(System.currentTimeMillis());
        new OrderStore(context).insert(order);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderListFragment list = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(host).clickMenuItem(0);
        shadowOf(host.getMainLooper()).idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf((ListView) list.getView().findViewById(R.id.listView)).performItemClick(0);
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AccessPermissionKeys.permissionDelete, opened.getStringExtra(PermissionKeys.permissionOrder));

        Activity_Auftrag screen = Robolectric.buildActivity(Activity_Auftrag.class, opened).setup().get();
        shadowOf(screen).clickMenuItem(2);
        answer(screen, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new OrderStore(context).hasOrders("25060101"));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("delete", false));
    }

    /** The fault tree comes from the server's list (portafehler.json), the vehicles from the vehicle store. */
    @Test
    public void faultCodeAndServiceVehicleAreChosenForTheOrder() throws Exception {
        File faults = new File(StoragePaths.getPortaErrorDir(context), "portafehler.json");
        faults.getParentFile().mkdirs();
        Files.write(faults.toPath(), server.state().section("portafehler").toString().getBytes(StandardCharsets.UTF_8));
        order.setCount(CounterCodes.countOne);
        new OrderStore(context).insert(order);
        Activity_Auftrag screen = Robolectric.buildActivity(Activity_Auftrag.class, new Intent(context, Activity_Auftrag.class)
                .putExtra("auftragObject", order)
                .putExtra(PermissionKeys.permissionOrder, AccessPermissionKeys.permissionWrite)).setup().get();

        screen.findViewById(R.id.auftrag_button_fehler).performClick();
        ShadowActivity.IntentForResult pickFault = shadowOf(screen).getNextStartedActivityForResult();
        Activity_Fehlerwahl tree = Robolectric.buildActivity(Activity_Fehlerwahl.class, pickFault.intent).setup().get();
        // Motor > Zündung > Batterie > Ladung > Batterie entladen
        for (String level : new String[]{"Motor", "Zündung", "Batterie", "Ladung", "Batterie entladen"}) {
            clickNode(tree, level);
        }
        assertTrue(tree.isFinishing());
        shadowOf(screen).receiveResult(pickFault.intent, Activity.RESULT_OK, shadowOf(tree).getResultIntent());

        screen.findViewById(R.id.auftrag_button_fahrzeug).performClick();
        ShadowActivity.IntentForResult pickVehicle = shadowOf(screen).getNextStartedActivityForResult();
        Activity_EinsatzfahrzeugWahl vehicles = Robolectric.buildActivity(Activity_EinsatzfahrzeugWahl.class, pickVehicle.intent).setup().get();
        shadowOf((ListView) vehicles.findViewById(R.id.listView)).performItemClick(0);
        shadowOf(screen).receiveResult(pickVehicle.intent, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());

        Auftrag stored = new OrderStore(context).findFirstByCode("25060101");
        assertEquals("M-ZU-01", stored.getErrorCode());
        assertEquals("Pannenhilfe 2", stored.getDeployVehicle());
    }

    /** Taps the tree row that shows the name (the row's click listener sits on a parent of its text). */
    private static void clickNode(Activity_Fehlerwahl tree, String name) {
        ArrayList<View> found = new ArrayList<>();
        tree.treeContainer.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(tree.getMainLooper()).idle();
    }
}

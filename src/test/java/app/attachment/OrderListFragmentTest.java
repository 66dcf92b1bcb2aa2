package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.constants.NotificationIds;
import app.constants.StoragePaths;
import app.dao.OrderStore;
import app.dao.VehicleRepository;
import app.model.Auftrag;
import app.model.UserRecord;
import app.model.VehicleRecord;
import de.zendalix.ade.Activity.Activity_AuftragArtWahl;
import de.zendalix.ade.Activity.Activity_AuftraggeberWahl;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestGeocoder;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The driver's order list ("Meine Aufträge"): open and closed orders, deleting closed ones, an express order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class OrderListFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private AppCompatActivity host;
    private OrderListFragment fragment;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        user.setExpressOrder(true);
        user.persistTo(context);
        new OrderStore(context).deleteAll();
        VehicleRecord vehicle = new VehicleRecord();
        vehicle.setId("EF-01");
        vehicle.setActive(true);
        new VehicleRepository(context).purge();
        new VehicleRepository(context).insert(vehicle);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Auftrag order(String number, long received, long finished) {
        Auftrag order = new Auftrag();
        order.setOrderNumber(number);
        order.setUserId("1001");
        order.setReceived(received);
        order.setFinished(finished);
        return order;
    }

    private void showList() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(host.getMainLooper()).idle();
    }

    /** The order numbers the rows show, top to bottom. */
    private String rows() {
        ListView list = fragment.getView().findViewById(R.id.listView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.orderTitle);
            shown.append(i == 0 ? "" : " ").append(title.getText());
        }
        return shown.toString();
    }

    private AlertDialog latestDialog() {
        shadowOf(host.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void openAndClosedOrdersAndDeletingClosedOnes() throws Exception {
        OrderStore store = new OrderStore(context);
        store.insert(order("25060111", 1_700_000_200_000L, 0));
        store.insert(order("25060110", 1_700_000_100_000L, 0));
        store.insert(order("25060120", 1_690_000_000_000L, 1_690_000_500_000L));
        showList();
        assertEquals("25060110 25060111", rows());
        assertEquals("Offene Aufträge", host.getSupportActionBar().getTitle());

        // "Sotieren" switches to the closed orders
        shadowOf(host).clickMenuItem(0);
        shadowOf(latestDialog().getListView()).performItemClick(1);
        assertEquals("25060120", rows());

        // a long press selects the row, "Löschen" deletes it after the question
        ListView list = fragment.getView().findViewById(R.id.listView);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(host).clickMenuItem(3);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(host.getMainLooper()).idle();
        assertFalse(store.hasOrders("25060120"));
        assertEquals("", rows());
        assertEquals("Keine abgeschlossenen Aufträge", ((TextView) fragment.getView().findViewById(R.id.emptyText)).getText());
    }

    /** "Anlegen": client and order type are picked, the order is made where the driver stands. */
    @Test
    public void expressOrderIsCreatedAtTheDriversLocation() throws Exception {
        JsonArray clients = server.state().section("auftraggeber").getAsJsonArray();
        File clientList = new File(StoragePaths.getAuftraggeberDir(context), "auftraggeber.json");
        clientList.getParentFile().mkdirs();
        Files.write(clientList.toPath(), clients.toString().getBytes(StandardCharsets.UTF_8));
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.9381);
        here.setLongitude(6.9141);
        here.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.GERMANY);
        address.setThoroughfare("Aachener Straße");
        address.setSubThoroughfare("210");
        address.setPostalCode("50931");
        address.setLocality("Köln");
        TestGeocoder.answer(address);
        showList();

        shadowOf(host).clickMenuItem(5);
        ShadowActivity.IntentForResult pickClient = shadowOf(host).getNextStartedActivityForResult();
        Activity_AuftraggeberWahl clientScreen = Robolectric.buildActivity(Activity_AuftraggeberWahl.class, pickClient.intent).setup().get();
        shadowOf((ListView) clientScreen.findViewById(R.id.listView)).performItemClick(0);
        ShadowActivity.IntentForResult pickType = shadowOf(clientScreen).getNextStartedActivityForResult();
        assertEquals(Activity_AuftragArtWahl.class.getName(), pickType.intent.getComponent().getClassName());
        Activity_AuftragArtWahl typeScreen = Robolectric.buildActivity(Activity_AuftragArtWahl.class, pickType.intent).setup().get();
        shadowOf((ListView) typeScreen.findViewById(R.id.listView)).performItemClick(1);
        shadowOf(clientScreen).receiveResult(pickType.intent, Activity.RESULT_OK, shadowOf(typeScreen).getResultIntent());
        Intent picked = shadowOf(clientScreen).getResultIntent();
        shadowOf(host).receiveResult(pickClient.intent, Activity.RESULT_OK, picked);

        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.await(() -> !rows().isEmpty());
        JsonArray orders = server.state().section("auftraege").getAsJsonArray();
        JsonObject created = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(created.get("Auftragsnummer").getAsString(), rows());
        assertEquals("ADAC", created.get("Auftraggeber").getAsString());
        assertEquals("Batterie leer", created.get("Grund").getAsString());
        assertEquals("Aachener Straße", created.get("EinsatzortStrasse").getAsString());
        assertEquals("1001", created.get("MitarbeiterId").getAsString());
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(NotificationIds.newOrder));
    }
}

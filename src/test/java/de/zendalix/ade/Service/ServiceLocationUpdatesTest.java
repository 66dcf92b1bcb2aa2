package de.zendalix.ade.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import app.dao.GpsRepository;
import app.dao.OrderStore;
import app.model.Auftrag;
import app.model.OrderRecord;
import app.model.UserRecord;
import location.LocationTracker;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestGeocoder;
import testsupport.TestLogin;
import testsupport.TestServer;

/** GPS tracking of an active driver: every fix is stored for upload, reaching the site sets the order's status. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocationUpdatesTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        new GpsRepository(context).clearAll();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void fixIsStoredAndReachingTheSiteSetsTheStatus() throws Exception {
        Auftrag order = new Auftrag();
        order.setId("5001");
        order.setOrderNumber("25060101");
        order.setCount(1);
        order.setDeployLat("50.95000");
        order.setDeployLong("6.90000");
        new OrderStore(context).insert(order);

        LocationTracker.start(context);
        Intent started = shadowOf(context).getNextStartedService();
        assertTrue(started.getBooleanExtra("run", false));
        Robolectric.buildService(ServiceLocationUpdates.class, started).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.9502);
        fix.setLongitude(6.9001);
        fix.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);

        // the fix is stored; it goes to the server once the geocoder has found its address
        TestLogin.await(() -> {
            try {
                return new GpsRepository(context).loadLatest().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("5001", ((OrderRecord) new GpsRepository(context).loadLatest().get(0)).getOrderId());
        TestLogin.await(() -> {
            JsonArray forms = server.state().received("auftragFormular");
            return forms.size() > 0 && forms.get(forms.size() - 1).getAsJsonObject().get("STATUS").getAsString().equals("2");
        });
        assertTrue(new OrderStore(context).getCurrent().getStartTimestamp() > 0);
    }

    /** From the start as an active driver: a fix whose address the geocoder finds goes to the server and leaves the store. */
    @Test
    @Config(shadows = TestGeocoder.class)
    public void activeDriversGeocodedFixIsUploaded() throws Exception {
        UserRecord driver = UserRecord.loadCurrent(context);
        driver.setNotifications(true);
        driver.persistTo(context);
        Auftrag order = new Auftrag();
        order.setId("5003");
        order.setOrderNumber("25060103");
        order.setCount(1);
        order.setHelpType("Abschleppen");
        new OrderStore(context).insert(order);
        Address address = new Address(Locale.GERMANY);
        address.setThoroughfare("Venloer Straße");
        address.setSubThoroughfare("400");
        address.setPostalCode("50825");
        address.setLocality("Köln");
        TestGeocoder.answer(address);
        TestApp.start(context);
        TestDrawer.start(context, server);

        Intent tracking = null;
        for (Intent next; (next = shadowOf(context).getNextStartedService()) != null; ) {
            if (next.hasExtra("run")) tracking = next;
        }
        assertTrue(tracking.getBooleanExtra("run", false));
        Robolectric.buildService(ServiceLocationUpdates.class, tracking).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.9561);
        fix.setLongitude(6.9102);
        fix.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);

        TestLogin.await(() -> server.state().received("gps").size() == 1);
        JsonObject row = server.state().received("gps").get(0).getAsJsonObject();
        assertEquals("Venloer Straße", row.get("str").getAsString());
        assertEquals("50.9561", row.get("lat").getAsString());
        assertEquals("5003", row.get("auftragid").getAsString());
        assertEquals("Abschleppen", row.get("status_info").getAsString());
        assertEquals("1001", row.get("mitarbeiterid").getAsString());
        TestLogin.await(() -> {
            try {
                return new GpsRepository(context).loadAll().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }
}

package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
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
import testsupport.TestGeocoder;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The order's site and destination, picked on the map (a place) or at the driver's position: uploaded and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class SiteAndDestinationCaptureTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private Activity_Auftrag orderScreen;
    private Address found;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        Auftrag order = AuftragHelper.fromJson(new JSONObject(server.state().order("5002").toString()), user);
        order.setFinished(0);
        order.setCount(CounterCodes.countOne);
        new OrderStore(context).insert(order);
        orderScreen = Robolectric.buildActivity(Activity_Auftrag.class, new Intent(context, Activity_Auftrag.class)
                .putExtra("auftragObject", order)
                .putExtra(PermissionKeys.permissionOrder, AccessPermissionKeys.permissionWrite)).setup().get();
        // The geocoder gives its answer the device's locale; the country is the address's own.
        found = new Address(Locale.US);
        found.setCountryCode("DE");
        found.setThoroughfare("Venloer Straße");
        found.setSubThoroughfare("400");
        found.setPostalCode("50825");
        found.setLocality("Köln");
        found.setLatitude(50.9531);
        found.setLongitude(6.9101);
        found.setFeatureName("Autohaus Sonnenschein");
        TestGeocoder.answer(found);
    }

    @After
    public void stop() {
        server.stop();
    }

    private ShadowActivity.IntentForResult open(int button) {
        orderScreen.findViewById(button).performClick();
        return shadowOf(orderScreen).getNextStartedActivityForResult();
    }

    /** The order form the screen uploaded on leaving. */
    private JsonObject uploaded() throws InterruptedException {
        TestLogin.await(() -> server.state().received("auftragFormular").size() == 1);
        JsonArray forms = server.state().received("auftragFormular");
        return forms.get(0).getAsJsonObject();
    }

    @Test
    public void sitePlaceTappedOnTheMap() throws Exception {
        ShadowActivity.IntentForResult opened = open(R.id.auftrag_button_einsatzort);
        Activity_Einsatzort_Erfassung screen = Robolectric.buildActivity(Activity_Einsatzort_Erfassung.class, opened.intent).setup().get();
        shadowOf(screen.getMainLooper()).idle();
        screen.googleMap.performPoiClick(new PointOfInterest(new LatLng(50.9531, 6.9101), "Autohaus Sonnenschein Köln", "Autohaus Sonnenschein"));
        shadowOf(screen.getMainLooper()).idle();
        screen.findViewById(R.id.btnSaveLoad).performClick();

        JsonObject form = uploaded();
        assertEquals("Autohaus Sonnenschein", form.get("EINSATZORT_NAME").getAsString());
        assertEquals("Venloer Straße", form.get("EINSATZORT_STRASSE").getAsString());
        assertEquals("50.9531000", form.get("EINSATZORT_LAT").getAsString());
        shadowOf(orderScreen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("Venloer Straße", new OrderStore(context).findFirstByCode("25060102").getLocationStreet());
    }

    @Test
    public void destinationAtTheDriversPosition() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.9531);
        here.setLongitude(6.9101);
        here.setTime(System.currentTimeMillis());
        ShadowActivity.IntentForResult opened = open(R.id.auftrag_button_zielort);
        Activity_Zielort_Erfassung screen = Robolectric.buildActivity(Activity_Zielort_Erfassung.class, opened.intent).setup().get();
        shadowOf(screen.getMainLooper()).idle();
        // Without a known position the screen says so and stays.
        shadowOf(screen).clickMenuItem(1);
        shadowOf(screen.getMainLooper()).idle();
        assertEquals("Standort konnt nicht übernommen werden\n Bitte erneut versuchen", ShadowToast.getTextOfLatestToast());
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Where the geocoder finds no address, the position is the driver's own.
        TestGeocoder.answer();
        shadowOf(screen).clickMenuItem(1);
        shadowOf(screen.getMainLooper()).idle();
        assertEquals(50.9531, screen.position.latitude, 1e-9);
        TestGeocoder.answer(found);
        shadowOf(screen).clickMenuItem(1);
        shadowOf(screen.getMainLooper()).idle();
        screen.findViewById(R.id.btn_aceept).performClick();

        JsonObject form = uploaded();
        assertEquals("Venloer Straße", form.get("ZIEL_STRASSE").getAsString());
        assertEquals("400", form.get("ZIEL_HAUSNUMMER").getAsString());
        assertEquals("DE", form.get("ZIEL_LAND_CODE").getAsString());
        shadowOf(orderScreen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("Venloer Straße", new OrderStore(context).findFirstByCode("25060102").getTargetStreet());
    }
}

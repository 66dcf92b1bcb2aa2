package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DamageListCallback;
import app.callback.DamageReportListener;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** A vehicle's damage list and a new damage report (Activity_FuhrparkSchaden, VehicleSelectFragment). */
@RunWith(RobolectricTestRunner.class)
public class FleetTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.LEA);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void reportedDamageIsStoredAndHeadsTheVehiclesList() throws Exception {
        DamageReporter reporter = new DamageReporter();
        reporter.setVehicleId("EF-01");
        reporter.setEmployeeId("1002");
        reporter.setDamageType("Schaden");
        reporter.setMileage("129010");
        reporter.setDescription("Außenspiegel rechts abgebrochen");
        CountDownLatch reported = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        reporter.submitReport(context, new DamageReportListener() {
            public void onSuccess() { ok[0] = true; reported.countDown(); }
            public void onFailure() { reported.countDown(); }
        });
        assertTrue(reported.await(10, TimeUnit.SECONDS));
        assertTrue(ok[0]);
        JsonArray damages = server.state().section("schaeden").getAsJsonArray();
        JsonObject stored = damages.get(damages.size() - 1).getAsJsonObject();
        assertEquals("EF-01", stored.get("fahrzeugId").getAsString());
        assertEquals("129010", stored.get("kmstand").getAsString());
        assertEquals("Lea Hoffmann", stored.get("angelegtvon").getAsString());

        DamageListLoader loader = new DamageListLoader();
        loader.setVehicleId("EF-01");
        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<JSONArray> list = new AtomicReference<>();
        loader.loadDamageList(context, new DamageListCallback() {
            public void onSuccess(JSONArray damages) { list.set(damages); loaded.countDown(); }
            public void onFailure() { loaded.countDown(); }
        });
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertEquals(3, list.get().length());
        assertEquals("Außenspiegel rechts abgebrochen", list.get().getJSONObject(0).getString("schaden"));
    }
}

package app.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dao.GpsRepository;
import app.model.OrderRecord;
import server.TowServer;
import testsupport.Online;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LocationUploaderTest {

    private TowServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static List<OrderRecord> loadAll(GpsRepository store) {
        try {
            return store.loadAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void storedFixesAreSentAndThenRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        Online.online(context);
        GpsRepository store = new GpsRepository(context);
        store.clearAll();
        for (String lat : new String[]{"50.96", "50.97"}) {
            OrderRecord r = new OrderRecord();
            r.setDate("02.06.2025");
            r.setTime("08:15:00");
            r.setLatitude(lat);
            r.setLongitude("6.91");
            r.setVehicleCode("FZ-1");
            r.setDriverId("1001");
            r.setGeocodeFound(true);
            store.save(r);
        }

        new LocationUploader(context, store.loadAll());

        // Each row is deleted once the server took it
        Online.await(() -> server.state().received("gps").size() == 2 && loadAll(store).isEmpty());
        JsonObject first = server.state().received("gps").get(0).getAsJsonObject();
        assertEquals("1001", first.get("mitarbeiterid").getAsString());
        assertEquals("FZ-1", first.get("fahrzeugId").getAsString());
    }
}

package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.OrderRecord;

@RunWith(RobolectricTestRunner.class)
public class GpsRepositoryTest {

    private static OrderRecord fix(String latitude, boolean geocoded) {
        OrderRecord r = new OrderRecord();
        r.setDate("01.02.2024");
        r.setLatitude(latitude);
        r.setLongitude("11.5");
        r.setVehicleCode("F1");
        r.setDriverId("M7");
        r.setGeocodeFound(geocoded);
        return r;
    }

    @Test
    public void gpsRowsWaitForGeocodingAndUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GpsRepository store = new GpsRepository(context);
        store.clearAll();
        store.save(fix("48.1", false));
        store.save(fix("48.2", true));

        // loadLatest: fixes taken offline, geocoded again later; loadAll: the upload batch
        List<OrderRecord> offline = store.loadLatest();
        assertEquals(1, offline.size());
        assertEquals("48.1", offline.get(0).getLatitude());
        List<OrderRecord> upload = store.loadAll();
        assertEquals(1, upload.size());
        assertEquals("F1", upload.get(0).getVehicleId());
        assertEquals("M7", upload.get(0).getEmployeeId());

        OrderRecord regeocoded = offline.get(0);
        regeocoded.setStreet("Hauptstraße");
        regeocoded.setGeocodeFound(true);
        regeocoded.save(context);
        assertTrue(store.loadLatest().isEmpty());
        assertEquals(2, store.loadAll().size());

        // After the upload the row is deleted
        store.delete(upload.get(0));
        List<OrderRecord> left = store.loadAll();
        assertEquals(1, left.size());
        assertEquals("Hauptstraße", left.get(0).getStreet());
    }
}

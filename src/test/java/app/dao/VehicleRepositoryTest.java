package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.VehicleRecord;

@RunWith(RobolectricTestRunner.class)
public class VehicleRepositoryTest {

    private static VehicleRecord vehicle(String searchNumber, String customer, String plate) {
        VehicleRecord r = new VehicleRecord();
        r.setSearchNumber(searchNumber);
        r.setCustomerNumber(customer);
        r.setLicensePlate(plate);
        r.setType("Abschleppwagen");
        r.setLength("7500");
        return r;
    }

    @Test
    public void vehiclesOfACustomerAndTheCurrentVehicle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VehicleRepository store = new VehicleRepository(context);
        store.purge();
        store.insert(vehicle("F1", "K100", "M-AB 1"));
        store.insert(vehicle("F2", "K100", "M-AB 2"));
        store.insert(vehicle("F3", "K200", "M-CD 3"));

        List<VehicleRecord> own = store.loadByKey("K100");
        assertEquals(2, own.size());
        VehicleRecord found = store.findByPair("F2", "K100");
        assertEquals("M-AB 2", found.getPlate());
        assertEquals("7500", found.getLength());
        assertNull(store.findByPair("F3", "K100"));

        // No vehicle chosen yet: the order list asks for one
        assertTrue(VehicleRecord.load(context).getChecks().isEmpty());
        found.setAsCurrent(context);
        VehicleRecord current = VehicleRecord.loadCurrent(context);
        assertEquals("F2", current.getVehicleId());
        assertEquals("Abschleppwagen", current.getVehicleName());
        store.findByPair("F1", "K100").setAsCurrent(context);
        assertEquals("F1", VehicleRecord.loadCurrent(context).getId());

        // "Kein Fahrzeug" keeps the vehicles but none is current
        store.clearAll();
        assertTrue(VehicleRecord.loadCurrent(context).getId().isEmpty());
        assertEquals(3, store.loadAll().size());
    }
}

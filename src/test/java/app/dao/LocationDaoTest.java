package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.AddressRecord;
import app.model.PreferenceRecord;

@RunWith(RobolectricTestRunner.class)
public class LocationDaoTest {

    private static AddressRecord location(String id, String name, String partnerNumber) {
        AddressRecord r = new AddressRecord();
        r.setLocationId(id);
        r.setLocationName(name);
        r.setCompany1("Muster GmbH");
        r.setCompany2("Abschleppdienst");
        r.setPortaPartnerNumber(partnerNumber);
        return r;
    }

    @Test
    public void locationsAndParkingSpaces() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationDao store = new LocationDao(context);
        store.clearLocations();
        store.clearSpaces();
        // As ServerUpdater stores the location list
        store.insertLocation(location("S1", "Zentrale", "P-1"));
        store.insertLocation(location("S2", "Lager", null));
        PreferenceRecord space = new PreferenceRecord();
        space.setSpaceId("SP1");
        space.setSpaceName("Halle 1");
        space.setLocationId("S1");
        space.setDefault(true);
        store.insertSpace(space);

        assertEquals(2, store.getLocations().size());
        List<AddressRecord> partners = store.getAll();
        assertEquals(1, partners.size());
        assertEquals("P-1", partners.get(0).getPartnerNr());
        AddressRecord found = store.findById("S1");
        assertEquals("Muster GmbH Abschleppdienst", found.getNameLine1() + " " + found.getNameLine2());

        List<PreferenceRecord> spaces = store.getSpaces("S1");
        assertEquals("Halle 1", spaces.get(0).getName());
        assertEquals("SP1", spaces.get(0).getValue());
        assertTrue(spaces.get(0).isStandard());
        assertTrue(store.getSpaces("S2").isEmpty());

        store.clearLocations();
        assertTrue(store.getLocations().isEmpty());
        assertEquals(1, store.getSpaces("S1").size());
        store.clearSpaces();
        assertTrue(store.getSpaces("S1").isEmpty());
    }
}

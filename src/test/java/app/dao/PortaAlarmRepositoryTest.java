package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.ReportRecord;

@RunWith(RobolectricTestRunner.class)
public class PortaAlarmRepositoryTest {

    /** The database is one per process, so other tests find it empty. */
    @Before
    @After
    public void emptyTable() {
        new PortaAlarmRepository(RuntimeEnvironment.getApplication()).clearAll();
    }

    private static ReportRecord alarm(String aid) {
        ReportRecord r = new ReportRecord();
        r.setAId(aid);
        r.setPartnerNr("4711");
        r.setReason("Panne");
        r.setVehicle("VW Golf");
        r.setLicensePlate("HH-AB 123");
        r.setDeployAddress("Hauptstr. 1, Hamburg");
        r.setTargetAddress("Werkstatt");
        r.setPriority(2);
        r.setAppointment(1700000000000L);
        return r;
    }

    @Test
    public void alarmIsStoredListedAndRemovedByItsAid() throws Exception {
        PortaAlarmRepository repository = new PortaAlarmRepository(RuntimeEnvironment.getApplication());
        long first = repository.insert(alarm("A-1"));
        long second = repository.insert(alarm("A-2"));
        assertTrue(second > first);

        List<ReportRecord> all = repository.loadAll();
        assertEquals(2, all.size());
        ReportRecord r = all.get(0);
        assertEquals(first, r.getUid());
        assertEquals("A-1", r.getNumber());
        assertEquals("Panne", r.getTitle());
        assertEquals("Hauptstr. 1, Hamburg", r.getDescription());
        assertEquals("HH-AB 123", r.getFahrzeugKennzeichen());
        assertEquals(2, r.getPrio());
        assertEquals(1700000000000L, r.getTermin());

        // FirebaseDataReceiver: PORTA-II-ALARM-CANCLE removes the alarm, so MainActivity no
        // longer reopens it.
        repository.findByKey("A-1");
        all = repository.loadAll();
        assertEquals(1, all.size());
        assertEquals("A-2", all.get(0).getAid());
    }
}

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

import app.model.Dienstplan;

@RunWith(RobolectricTestRunner.class)
public class ServiceScheduleStoreTest {

    /** The database is one per process, so other tests find it empty. */
    @Before
    @After
    public void emptyTable() {
        new ServiceScheduleStore(RuntimeEnvironment.getApplication()).clearAll();
    }

    private static Dienstplan duty(String userId, long date, String shift) {
        Dienstplan d = new Dienstplan();
        d.setUserId(userId);
        d.setDate(date);
        d.setDayName("Montag");
        d.setVehicle("HH-AB 123");
        d.setType("Bereitschaft");
        d.setShift(shift);
        d.setStart("08:00");
        d.setEnd("16:00");
        return d;
    }

    @Test
    public void dutyPlanIsStoredPerUserAndReplacedOnDownload() throws Exception {
        ServiceScheduleStore store = new ServiceScheduleStore(RuntimeEnvironment.getApplication());
        store.insert(duty("7", 1700000000000L, "Früh"));
        store.insert(duty("8", 1700000000000L, "Spät"));

        List<Dienstplan> mine = store.findByKey("7");
        assertEquals(1, mine.size());
        Dienstplan d = mine.get(0);
        assertEquals(1700000000000L, d.getDate());
        assertEquals("Bereitschaft", d.getTitle());
        assertEquals("HH-AB 123", d.getLocation());
        assertEquals("Früh", d.getDescription());
        assertEquals("Montag", d.getTime());
        assertEquals("08:00", d.getStart());
        assertEquals("16:00", d.getEnd());

        // DutyPlanDownloader: the user's old plan goes before the new one is stored.
        store.deleteByKey("7");
        assertTrue(store.findByKey("7").isEmpty());
        assertEquals(1, store.findByKey("8").size());
    }
}

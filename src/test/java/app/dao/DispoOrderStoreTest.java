package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.DispoBild;
import app.model.Job;

@RunWith(RobolectricTestRunner.class)
public class DispoOrderStoreTest {

    private DispoOrderStore store;

    @Before
    public void setUp() {
        store = new DispoOrderStore(RuntimeEnvironment.getApplication());
        store.clear();
        store.deleteAll();
    }

    private static Job job(String aufnr, String licence, int status) {
        Job job = new Job();
        job.setOrderNumber(aufnr);
        job.setUserName(licence);
        job.setType(status);
        return job;
    }

    private static DispoBild picture(String jobId, String scanId) {
        DispoBild picture = new DispoBild();
        picture.setPosition(0);
        picture.setScanId(scanId);
        picture.setJobId(jobId);
        picture.setTimestamp(1700000000000L);
        return picture;
    }

    private static String ids(List jobs) {
        StringBuilder ids = new StringBuilder();
        for (Object job : jobs) {
            ids.append(((Job) job).getJobId()).append(' ');
        }
        return ids.toString().trim();
    }

    /** JobListFragment's three tabs and their counts for the licence, as DispoJobWorker stores jobs. */
    @Test
    public void jobsOfALicenceSplitIntoOpenDispatchedAndClosedAndMoveOnUpdate() throws Exception {
        Job open = job("A1", "L1", 1);
        open.setStreet("Hauptstraße");
        open.setAppointmentMillis(1700000000000L);
        store.insert(open);
        store.insert(job("A2", "L1", 2));
        store.insert(job("A3", "L1", 3));
        store.insert(job("B1", "L2", 1));

        assertEquals("A1", ids(store.findByDate("L1")));
        assertEquals("A2", ids(store.findByKeyword("L1")));
        assertEquals("A3", ids(store.findByStatus("L1")));
        assertEquals(1, store.countByDate("L1"));
        assertEquals(1, store.countByCode("L1"));
        assertEquals(1, store.countByStatus("L1"));

        assertTrue(store.hasEntries("A1"));
        assertFalse(store.hasEntries("A9"));
        assertNull(store.findFirstByCode("A9"));
        Job stored = store.findFirstByCode("A1");
        assertEquals("Hauptstraße", stored.getSiteStreet());
        assertEquals(1700000000000L, stored.getScheduledTime());
        assertEquals("L1", stored.getLizenzKundennummer());

        // JobEndCallback: finished jobs are stored as closed
        stored.setFinished(true);
        stored.setStatus(3);
        store.update(stored);
        assertEquals(0, store.countByDate("L1"));
        assertEquals("A1 A3", ids(store.findByStatus("L1")));
        assertTrue(store.findFirstByCode("A1").isFinishRequested());

        // DispositionApplication/DispositionToggle drop every stored job before a full reload
        store.clearEntries();
        assertFalse(store.hasEntries("B1"));
    }

    /** ScanImageFetcher stores the picture rows of a job; logout deletes them apart from the jobs. */
    @Test
    public void picturesAreFoundByJobAndScanIdAndClearedOnTheirOwn() throws Exception {
        store.insert(job("A1", "L1", 2));
        store.insertGroup(picture("A1", "s1"));
        store.insertGroup(picture("A1", "s2"));
        store.insertGroup(picture("A2", "s3"));

        List pictures = store.findByCode("A1");
        assertEquals(2, pictures.size());
        DispoBild first = (DispoBild) pictures.get(0);
        assertEquals("A1", first.getFolderName());
        assertEquals(1700000000000L, first.getTimestamp());
        assertTrue(store.hasEntriesByCode("s3"));

        store.deleteAll();
        assertFalse(store.hasEntriesByCode("s1"));
        assertTrue(store.hasEntries("A1"));
        store.clear();
        assertFalse(store.hasEntries("A1"));
    }
}

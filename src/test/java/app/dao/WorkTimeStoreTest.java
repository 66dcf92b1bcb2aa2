package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.RecurringJob;

@RunWith(RobolectricTestRunner.class)
public class WorkTimeStoreTest {

    private static RecurringJob job(String id, String name) {
        RecurringJob job = new RecurringJob();
        job.setId(id);
        job.setName(name);
        job.setLocationId("s1");
        job.setLocationName("Bremen");
        job.setProductive(true);
        return job;
    }

    @Test
    public void refillReplacesTheStoredJobs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkTimeStore store = new WorkTimeStore(context);
        store.deleteAll();
        store.insert(job("1", "Hof fegen"));
        store.insert(job("2", "Fahrzeugpflege"));
        assertEquals(2, store.getAll().size());

        // ServerUpdater's refill: deleteAll, then insert each job of the new list
        store.deleteAll();
        store.insert(job("3", "Werkstatt"));
        List jobs = store.getAll();
        assertEquals(1, jobs.size());
        RecurringJob stored = (RecurringJob) jobs.get(0);
        assertEquals("Werkstatt", stored.getName());
        assertEquals("s1", stored.getStandortId());
        assertEquals("Bremen", stored.getStandortName());
        assertTrue(stored.isProduktiv());
    }
}

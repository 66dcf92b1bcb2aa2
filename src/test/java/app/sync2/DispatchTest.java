package app.sync2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DispositionCallback;
import app.callback.DispositionCreateCallback;
import app.constants.StoragePaths;
import app.dao.DispoOrderStore;
import app.dao.ServiceScheduleStore;
import app.model.Dienstplan;
import app.model.Job;
import app.model.UserRecord;
import callback.ImageListCallback;
import callback.LoginListener;
import callback.SyncCallback2;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The dispatcher's calls: create, change, sign on, sync all jobs, a job's scan images. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void createdJobGetsTheServersNumber() throws Exception {
        Job job = new Job();
        job.setCaller("Anna Roth");
        job.setClient("ADAC");
        job.setReason("Reifenpanne");
        job.setLicensePlate("K-AR 777");
        DispositionCreate create = new DispositionCreate();
        create.setOrder(job);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Job> created = new AtomicReference<>();
        create.createDisposition(context, new DispositionCreateCallback() {
            public void onSuccess(Job j, JSONObject response) { created.set(j); done.countDown(); }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        String number = created.get().getId();
        assertEquals(8, number.length());
        JsonObject stored = server.state().job(number);
        assertEquals("K-AR 777", stored.get("fzgkennzeichen").getAsString());
        assertEquals("Reifenpanne", stored.get("grund").getAsString());
    }

    @Test
    public void assignedJobGoesToTheEmployeeAndVehicle() throws Exception {
        Job job = new Job();
        job.setId("25060201");
        DispositionChange change = new DispositionChange();
        change.setOrder(job);
        change.setEmployeeId("1002");
        change.setVehicleId("EF-02");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        change.changeDisposition(context, new DispositionCallback() {
            public void onSuccess(Job j, JSONObject response) { reply.set(response); done.countDown(); }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("1002", reply.get().getJSONObject("data").getJSONObject("dispo").getString("fahrerId"));
        assertEquals("EF-02", server.state().job("25060201").get("einsatzfId").getAsString());
    }

    @Test
    public void signingOnLoadsTheJobsAndKeepsTheDutyPlan() throws Exception {
        new ServiceScheduleStore(context).clearAll();
        Dienstplan shift = new Dienstplan();
        shift.setUserId("1001");
        new ServiceScheduleStore(context).insert(shift);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> message = new AtomicReference<>();
        new DispositionToggle().sendToggleInBackground(context, true, new LoginListener() {
            public void onResult(boolean on, String text) { message.set(on + " " + text); done.countDown(); }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("true Sie sind für die Disposition angemeldet", message.get());
        assertTrue(UserRecord.loadCurrent(context).isSyncEnabled());
        assertNotNull(new DispoOrderStore(context).findFirstByCode("25060203"));
        assertEquals(1, new ServiceScheduleStore(context).findByKey("1001").size());
    }

    @Test
    public void syncAllReplacesTheStoredJobs() throws Exception {
        Job stale = new Job();
        stale.setId("99999999");
        stale.setType(1);
        new DispoOrderStore(context).insert(stale);
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        new DispositionApplication().startSyncInBackground(context, new SyncCallback2() {
            public void onSuccess() { ok[0] = true; done.countDown(); }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ok[0]);
        DispoOrderStore store = new DispoOrderStore(context);
        assertFalse(store.hasEntries("99999999"));
        assertEquals("K-AS 404", store.findFirstByCode("25060202").getLicensePlate());
    }

    @Test
    public void scanImagesAreListedAndDownloadedIntoTheJobsFolder() throws Exception {
        Job job = new Job();
        job.setId("25060201");
        ScanImageFetcher fetcher = new ScanImageFetcher();
        fetcher.setJob(job);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List> images = new AtomicReference<>();
        fetcher.fetchScanImagesInBackground(context, new ImageListCallback() {
            public void onLoaded(List list) { images.set(list); done.countDown(); }
            public void onProgress(int progress, int total) { }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(2, images.get().size());
        assertTrue(new DispoOrderStore(context).hasEntriesByCode("SC-9001"));
        File file = new File(StoragePaths.getDispoPicturesDir(context) + "25060201", "SC-9001.jpg");
        TestLogin.await(file::exists);
        String image = server.state().section("scans").getAsJsonArray().get(0).getAsJsonObject().get("bild").getAsString();
        TestLogin.await(() -> file.length() == Base64.getDecoder().decode(image).length);
        assertArrayEquals(Base64.getDecoder().decode(image), Files.readAllBytes(file.toPath()));
    }
}

package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.OrderCallback;
import app.constants.FeatureKeys;
import app.constants.ListVersionKeys;
import app.constants.NotificationIds;
import app.constants.SettingKeys;
import app.constants.StoragePaths;
import app.dao.OrderStore;
import app.dao.VehicleRepository;
import app.mapper.JsonConfig;
import app.model.Auftrag;
import app.model.Job;
import app.model.UserRecord;
import app.model.VehicleRecord;
import callback.JobCallback;
import callback.SyncCallback;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The driver-side sync calls of the ring: data integrity check, express order, job copy to oneself. */
@RunWith(RobolectricTestRunner.class)
public class RingSyncTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private UserRecord user;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** First run on a fresh device: the lists land in their stores, their versions in config.json. */
    @Test
    public void integrityCheckStoresTheListsAndTheirVersions() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();
        new ServerUpdater(context).startAsync(new SyncCallback() {
            public void onSuccess(JSONObject result) { done.countDown(); }
            public void onError(String message) { error.set(message); done.countDown(); }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(null, error.get());

        List<VehicleRecord> vehicles = new VehicleRepository(context).loadByKey(user.getDisplayName());
        assertEquals(3, vehicles.size());
        assertTrue(new File(StoragePaths.getAuftraggeberDir(context), "auftraggeber.json").exists());
        assertTrue(new File(StoragePaths.getPortaErrorDir(context), "portafehler.json").exists());
        JsonConfig config = new JsonConfig(context);
        assertEquals("3", config.getString(ListVersionKeys.vehicleList));
        assertEquals("7", config.getString(ListVersionKeys.mainConfig));
    }

    /** The created order is stored as a new order and announced. */
    @Test
    public void expressOrderIsStoredAndAnnounced() throws Exception {
        Job job = new Job();
        job.setClient("ADAC");
        job.setClientId("AG-1");
        job.setTypeName("Pannenhilfe");
        job.setStreet("Venloer Straße");
        job.setCity("Köln");
        job.setUserId(user.getId());
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Auftrag> created = new AtomicReference<>();
        ExpressOrderCreator creator = new ExpressOrderCreator(context);
        creator.setOrder(job);
        creator.createOrderAsync(new OrderCallback() {
            public void onSuccess(Auftrag auftrag) { created.set(auftrag); done.countDown(); }
            public void onFailure(String message) { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        Auftrag stored = new OrderStore(context).findFirstByCode(created.get().getOrderNumber());
        assertNotNull(stored);
        assertEquals("Venloer Straße", stored.getDeployStreet());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(manager).getNotification(NotificationIds.newOrder));
    }

    /** The background sync brings the driver's finished orders of the chosen months (here: this and last month). */
    @Test
    public void finishedOrdersAreSynced() throws Exception {
        context.getSharedPreferences(FeatureKeys.settings, Context.MODE_PRIVATE).edit().putString(SettingKeys.closedOrdersPeriod, "1").commit();
        new JobSync().syncJobs(context);
        TestLogin.await(() -> {
            try {
                return new OrderStore(context).findByStatus(user.getKey()).size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        Auftrag finished = (Auftrag) new OrderStore(context).findByStatus(user.getKey()).get(0);
        assertEquals("25060102", finished.getOrderNumber());
        assertTrue(finished.isCompleted());
    }

    /** "Neuer Auftrag zu Vorgang an mich": the server's copy becomes an order of the driver. */
    @Test
    public void selfSentCopyBecomesAnOwnOrder() throws Exception {
        JobSubmitter submitter = new JobSubmitter();
        submitter.setAufnr("25060201");
        submitter.setSelfSend(true);
        submitter.setVehicle("Abschleppwagen 1");
        submitter.setVehicleId("EF-01");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Boolean> ok = new AtomicReference<>(false);
        submitter.sendJobUpdateInBackground(context, new JobCallback() {
            public void onSuccess() { ok.set(true); done.countDown(); }
            public void onFailure() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ok.get());

        List orders = new OrderStore(context).findByDate(user.getKey());
        assertFalse(orders.isEmpty());
    }
}

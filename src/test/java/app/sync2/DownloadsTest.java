package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ServerPrefKeys;
import app.dao.NotificationStore;
import app.dao.ProvisionRepository;
import app.dao.ServiceScheduleStore;
import app.model.Benachrichtigung;
import app.model.Dienstplan;
import app.model.InvoiceRecord;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The employee's own lists that the drawer screens download: commissions, duty plan, notifications. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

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

    /** The first "action" extra broadcast on the filter. */
    private String[] listen(String filter) {
        String[] action = new String[1];
        context.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                if (action[0] == null) action[0] = intent.getStringExtra("action");
            }
        }, new IntentFilter(filter), Context.RECEIVER_NOT_EXPORTED);
        return action;
    }

    @Test
    public void commissionsReplaceTheStoredOnes() throws Exception {
        ProvisionRepository repository = new ProvisionRepository(context);
        InvoiceRecord stale = new InvoiceRecord();
        stale.setId("PV-alt");
        repository.update(stale);
        String[] action = listen(IntentFilterKeys.provisionFragment);

        new CommissionDownloader().downloadCommissions(context);
        TestLogin.await(() -> action[0] != null);

        assertEquals("refresh", action[0]);
        List stored = repository.loadUpcoming();
        assertEquals(3, stored.size());
        InvoiceRecord first = (InvoiceRecord) stored.stream()
                .filter(c -> ((InvoiceRecord) c).getId().equals("PV-1")).findFirst().get();
        assertEquals(5.0, first.getAmount(), 0);
        assertEquals("25060101", first.getOrderId());
        assertTrue(context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getLong(ServerPrefKeys.provisionLastSync, 0) > 0);
    }

    @Test
    public void dutyPlanReplacesTheEmployeesStoredPlan() throws Exception {
        ServiceScheduleStore store = new ServiceScheduleStore(context);
        Dienstplan stale = new Dienstplan();
        stale.setUserId("1001");
        store.insert(stale);
        String[] action = listen(IntentFilterKeys.dutyPlanFragment);

        new DutyPlanDownloader().downloadDutyPlan(context);
        TestLogin.await(() -> action[0] != null);

        assertEquals("refresh", action[0]);
        List plan = store.findByKey("1001");
        assertEquals(3, plan.size());
        assertTrue(plan.stream().anyMatch(d -> ((Dienstplan) d).getEFzg().equals("Plateau 1")));
        assertTrue(context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getLong(ServerPrefKeys.dispoLastSync, 0) > 0);
    }

    @Test
    public void notificationsForTheEmployeeAndForAllAreStoredUnread() throws Exception {
        NotificationStore store = new NotificationStore(context);

        new NotificationSync().syncNotifications(context);
        TestLogin.await(() -> {
            try {
                return store.findByKey("1001").size() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        Benachrichtigung own = (Benachrichtigung) store.findByKey("1001").stream()
                .filter(n -> ((Benachrichtigung) n).getTitle().equals("HU Plateau 1")).findFirst().get();
        assertEquals("Tim Schulz", own.getSenderName());
        assertFalse(own.isRead());
    }
}

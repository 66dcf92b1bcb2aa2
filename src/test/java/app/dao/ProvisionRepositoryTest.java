package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.InvoiceRecord;
import app.model.SettingsRecord;

@RunWith(RobolectricTestRunner.class)
public class ProvisionRepositoryTest {

    private ProvisionRepository repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        repository = new ProvisionRepository(context);
        repository.purge();
        repository.clearAll();
    }

    private static InvoiceRecord commission(String id, int status, double amount) {
        InvoiceRecord commission = new InvoiceRecord();
        commission.setId(id);
        commission.setStatus(status);
        commission.setAmount(amount);
        commission.setPayoutAllowed(true);
        commission.setStatusReason("Grund " + id);
        commission.setReferenceNo("V-" + id);
        commission.setPaidOutDate(1700000000000L);
        return commission;
    }

    @Test
    public void typesAndCommissionsRoundTripAndTabsSplitByStatus() throws Exception {
        SettingsRecord type = new SettingsRecord();
        type.setId("t1");
        type.setName("Abschleppen");
        type.setDescription("pro Auftrag");
        type.setAmount(12.5);
        repository.store(type);

        repository.update(commission("open", 0, 10.5));
        repository.update(commission("approved", 1, 20));
        repository.update(commission("rejected", 2, 30));

        List types = repository.loadRecent();
        assertEquals(1, types.size());
        SettingsRecord storedType = (SettingsRecord) types.get(0);
        assertEquals("Abschleppen", storedType.getName());
        assertEquals(12.5, storedType.getValue(), 0);

        assertEquals(3, repository.loadUpcoming().size());
        // CommissionFragment: tab 0 loadExpired, tab 1 loadDone, tab 2 loadPending
        InvoiceRecord open = (InvoiceRecord) single(repository.loadExpired());
        assertEquals("open", open.getId());
        assertEquals(10.5, open.getAmount(), 0);
        assertTrue(open.isPayable());
        assertEquals("Grund open", open.getNote());
        assertEquals("V-open", open.getReference());
        assertEquals(1700000000000L, open.getPaidDateMillis());
        assertEquals("approved", ((InvoiceRecord) single(repository.loadDone())).getId());
        assertEquals("rejected", ((InvoiceRecord) single(repository.loadPending())).getId());
    }

    @Test
    public void eachRefillClearsOnlyItsOwnTable() throws Exception {
        SettingsRecord type = new SettingsRecord();
        type.setId("t1");
        repository.store(type);
        repository.update(commission("c1", 1, 5));

        // ServerUpdater clears the commission types before storing the new list
        repository.purge();
        assertEquals(0, repository.loadRecent().size());
        assertEquals(1, repository.loadUpcoming().size());

        repository.store(type);
        // CommissionDownloader (and "Daten löschen") clear the commissions before the refill
        repository.clearAll();
        assertEquals(0, repository.loadUpcoming().size());
        assertEquals(1, repository.loadRecent().size());
    }

    private static Object single(List list) {
        assertEquals(1, list.size());
        return list.get(0);
    }
}

package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.TaskRecord;

@RunWith(RobolectricTestRunner.class)
public class RepairAgreementRepositoryTest {

    @Test
    public void insertFindUpdateDelete() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RepairAgreementRepository repository = new RepairAgreementRepository(context);

        TaskRecord agreement = new TaskRecord();
        agreement.setOrderNumber("A-2024-1");
        agreement.setCreatedAt(1700000000000L);
        agreement.setOwnerName("Max Halter");
        agreement.setVehicleLicense("HB-AB 12");
        agreement.setValid(true);
        repository.insert(agreement);

        TaskRecord found = repository.findByKey("A-2024-1");
        assertNotNull("insert stored nothing", found);
        assertEquals("Max Halter", found.getOwnerName());
        assertEquals("HB-AB 12", found.getVehicleLicense());
        assertEquals(1700000000000L, found.getCreatedAt());

        found.setOwnerPhone("0421 123");
        repository.update(found);
        TaskRecord updated = repository.findByKey("A-2024-1");
        assertEquals("0421 123", updated.getOwnerPhone());
        assertEquals(found.getUid(), updated.getUid());

        repository.delete(updated);
        assertNull(repository.findByKey("A-2024-1"));
    }
}

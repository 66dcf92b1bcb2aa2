package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AssignmentDocument;

@RunWith(RobolectricTestRunner.class)
public class AssignmentStoreTest {

    @Test
    public void saveFindUpdateDelete() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssignmentStore store = new AssignmentStore(context);

        AssignmentDocument document = new AssignmentDocument();
        document.setAuftragId("order-17");
        document.setDate(1700000000000L);
        document.setPlace("Bremen");
        document.setHalterName("Erika Muster");
        document.setGeschaedigterVorsteuer(true);
        document.setValid(true);
        store.save(document);

        AssignmentDocument found = store.findByCode("order-17");
        assertEquals("Bremen", found.getLocation());
        assertEquals("Erika Muster", found.getHalterName());
        assertEquals(1700000000000L, found.getTimestamp());
        assertTrue(found.isDamagedVatDeductible());
        assertTrue(found.isValid());

        found.setVerursacherKennzeichen("HB-X 1");
        store.update(found);
        assertEquals("HB-X 1", store.findByCode("order-17").getOffenderPlate());

        store.delete(found);
        assertNull(store.findByCode("order-17"));
    }
}

package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ContactRecord;

@RunWith(RobolectricTestRunner.class)
public class CompanyDatabaseTest {

    @Test
    public void serverConnectionRoundTrip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CompanyDatabase store = new CompanyDatabase(context);
        store.deleteAll();
        assertNull(store.findByCustomerNumber("K100"));

        ContactRecord contact = new ContactRecord();
        contact.setHost("http://127.0.0.1:8080/");
        contact.setUsername("enc-user");
        contact.setPassword("enc-pass");
        contact.setCustomerNumber("K100");
        contact.setEnabled(true);
        store.insert(contact);

        ContactRecord read = store.findByCustomerNumber("K100");
        assertEquals("http://127.0.0.1:8080/", read.getBasePath());
        assertEquals("enc-user", read.getEncryptedUsername());
        assertTrue(read.isLastUsed());

        // After a login the stored connection gets its server name and goes online again
        store.removeAll();
        ContactRecord company = store.findByNumber("K100");
        assertFalse(company.isLastUsed());
        company.setServerName("Abschleppdienst Muster");
        company.setOnline(true);
        company.saveTo(context);
        ContactRecord updated = store.findByNumber("K100");
        assertEquals("Abschleppdienst Muster", updated.getName());
        assertTrue(updated.isLastUsed());
        assertEquals(read.getUid(), updated.getUid());

        store.deleteAll();
        assertNull(store.findByNumber("K100"));
    }
}

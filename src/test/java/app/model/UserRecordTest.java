package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.PendingKeys;

@RunWith(RobolectricTestRunner.class)
public class UserRecordTest {

    @Test
    public void userRoundTripThroughTheUserTable() {
        Context context = RuntimeEnvironment.getApplication();
        UserRecord.loadCurrent(context).logout();
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());

        // As FirebaseDataReceiver stores a registered user
        UserRecord user = new UserRecord();
        user.attachContext(context);
        user.setMitarbeiterId("M7");
        user.setFullName("Max Muster");
        user.setCustomerNumber("K100");
        user.setEncryptedKey("api-key");
        user.setPermissionDriver(true);
        user.setPermissionOffice(true);
        user.setPendingState(PendingKeys.pendingValue);
        user.setRegistered(true);
        user.save();

        UserRecord read = UserRecord.getInstance(context);
        assertTrue(read.isLoggedIn());
        assertEquals("M7", read.getUserId());
        assertEquals("Max Muster", read.getFullName());
        assertEquals("K100", read.getDisplayName());
        assertEquals("api-key", read.getDecryptedKey());
        assertTrue(read.isPremium());
        assertTrue(read.isDriver());
        assertFalse(read.isDispatcher());
        // Registered without a session: the settings log out locally only
        assertNull(read.getSessionToken());

        read.setNotifications(true);
        read.setSessionToken("S1");
        read.persistTo(context);
        UserRecord again = UserRecord.loadCurrent(context);
        assertTrue(again.isActiveDriver());
        assertEquals("S1", again.getSessionToken());
        assertEquals("K100", again.getDisplayName());

        again.logout();
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());
        assertEquals("", UserRecord.loadCurrent(context).getDisplayName());
    }
}

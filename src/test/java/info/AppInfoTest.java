package info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    @Test
    public void deviceLockPushKeepsTheAppLocked() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppInfo.isLocked(context));
        // FirebaseDataReceiver passes the push's "Lock" value on.
        AppInfo.lockDevice(context, "true");
        assertTrue(AppInfo.isLocked(context));
        AppInfo.lockDevice(context, "false");
        assertTrue(AppInfo.isLocked(context));
    }
}

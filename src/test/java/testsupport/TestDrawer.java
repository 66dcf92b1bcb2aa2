package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import app.constants.FeatureKeys;
import app.constants.VersionKeys;
import app.sync2.SyncTask;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import info.AppInfo;
import server.TowServer;

/**
 * MainActivity from its launcher intent for the stored user, with the permissions the permission
 * screen would have got and the changelog already seen; returns once the start's server update
 * (ServerUpdater, whose last list is the recurring works) has rebuilt the drawer.
 */
public final class TestDrawer {

    public static MainActivity start(Application context, TowServer server) throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        context.getSharedPreferences(FeatureKeys.version, Context.MODE_PRIVATE).edit()
                .putString(VersionKeys.versionName, AppInfo.getVersionName(context)).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity.class);
        MainActivity activity;
        // The server answers once the activity has started (its receivers are registered), as a
        // device's network is slower than the start.
        synchronized (server.state()) {
            activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        }
        awaitServerUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Waits until the start's server update has stored its last list, the recurring works, and no
     * update runs any more: one left over from an earlier test logs into the same ShadowLog.
     */
    public static void awaitServerUpdate() throws InterruptedException {
        TestLogin.await(() -> ShadowLog.getLogsForTag("HTTP_IntegrityCheck").stream()
                .anyMatch(log -> log.msg.equals("Wiederkehrende Arbeiten aktualisiert"))
                && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals(SyncTask.class.getName())));
    }

    /** Taps the drawer item and returns the fragment it shows. */
    public static Fragment open(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getCurrentFragment();
    }
}

package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import app.constants.FeatureKeys;
import app.constants.VersionKeys;
import app.dao.WorkTimeStore;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import info.AppInfo;

/**
 * MainActivity from its launcher intent for the stored user, with the permissions the permission
 * screen would have got and the changelog already seen; returns once the start's server update
 * (ServerUpdater, whose last list is the recurring works) has rebuilt the drawer.
 */
public final class TestDrawer {

    public static MainActivity start(Application context) throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        context.getSharedPreferences(FeatureKeys.version, Context.MODE_PRIVATE).edit()
                .putString(VersionKeys.versionName, AppInfo.getVersionName(context)).commit();
        WorkTimeStore works = new WorkTimeStore(context);
        works.deleteAll();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        TestLogin.await(() -> {
            try {
                return !works.getAll().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the drawer item and returns the fragment it shows. */
    public static Fragment open(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getCurrentFragment();
    }
}

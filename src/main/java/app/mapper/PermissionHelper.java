package app.mapper;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class PermissionHelper {
    /**
     * Returns true only when all three permissions are granted.
     */
    public static boolean hasRequiredPermissions(Context context) {
        String[] permissions = {
                permission.ACCESS_NETWORK_STATE, // Read state of wifi and cellular
                permission.ACCESS_COARSE_LOCATION, // Determine the location via cell tower / wifi NetworkProvider
                permission.ACCESS_FINE_LOCATION // Determine the location via GPS LocationProvider
        };
        boolean hasPermissions = true;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // The non-short-circuit & still runs every check after one has failed.
            hasPermissions = hasPermissions & (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermissions;
    }
}

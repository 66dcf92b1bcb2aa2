package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app needs before MainActivity starts its work: location for the
 * driver's tracking and the address capture, the camera for photos and QR codes, the phone for
 * the call buttons and, from Android 13, notifications. The contacts permission is asked for where
 * it is used (quick dial settings).
 */
public class PermissionChecker {

    private final Context context;
    private final Activity activity;

    public PermissionChecker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    private static String[] needed() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.CALL_PHONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * The needed permissions that are not granted yet.
     */
    public String[] missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : needed()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * True when every needed permission is granted. Asks for nothing.
     */
    public boolean check() {
        return missing().length == 0;
    }

    /**
     * Asks for the missing permissions; the answer arrives in the activity's
     * onRequestPermissionsResult with this request code.
     */
    public void request(int requestCode) {
        ActivityCompat.requestPermissions(activity, missing(), requestCode);
    }
}

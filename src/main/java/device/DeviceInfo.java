package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Identity of this device as the server knows it. Apps can't read the IMEI, so the id sent as
 * IMEI and as deviceId is the Android id.
 */
public abstract class DeviceInfo {

    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}

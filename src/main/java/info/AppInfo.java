package info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.constants.FeatureKeys;

import logging.Logger2;

/**
 * Version of the installed app and of Android, the phone number, and the device lock.
 */
public abstract class AppInfo {
    private static final String LOCK = "LOCK";

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? (int) info.getLongVersionCode() : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logError("APP_INFO", e.toString(), e);
            return null;
        }
    }

    public static String getAndroidSdk() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getAndroidSdkName() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidSdkCode() {
        return Build.VERSION.CODENAME;
    }

    /**
     * The SIM's number, or "" when it is unknown or the phone permission is missing.
     */
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony.getLine1Number();
            return number != null ? number : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * A DEVICE_LOCK push locks the app; the value it carries is kept. Nothing in the app removes
     * the lock, and while it is set MainActivity shows only the lock dialog.
     */
    public static void lockDevice(Context context, String lock) {
        context.getSharedPreferences(FeatureKeys.deviceLock, Context.MODE_PRIVATE).edit()
                .putString(LOCK, lock != null ? lock : "").apply();
    }

    public static boolean isLocked(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.deviceLock, Context.MODE_PRIVATE);
        return prefs.contains(LOCK);
    }
}

/*
 * Builds absolute directory paths under an app_storage folder inside the app's internal files
 * directory, with one static method per kind of stored file. Each getter only concatenates
 * strings; nothing here creates the directories, so callers must make them before writing.
 */
package app.constants;

import android.content.Context;

/**
 * Storage path subdirectory names - used for file storage locations.
 * These are resolved against context.getFilesDir() at runtime.
 */
public abstract class StoragePaths {

    /**
     * getFilesDir returns a File, which string concatenation turns into its path, and the root is
     * rebuilt on each call rather than cached. If that path is /x/files, the root is
     * /x/files/app_storage/.
     */
    private static String getStorageRoot(Context context) {
        return context.getFilesDir() + "/app_storage/";
    }

    /**
     * Every subdirectory path ends in a slash, so a file name can be appended directly: getTmpDir
     * then gives /x/files/app_storage/Tmp/, and adding a.jpg gives /x/files/app_storage/Tmp/a.jpg.
     */
    public static String getAuftraggeberDir(Context context) {
        return getStorageRoot(context) + "Auftraggeber/";
    }

    public static String getDcimDir(Context context) {
        return getStorageRoot(context) + "DCIM/";
    }

    public static String getDcimTempDir(Context context) {
        return getStorageRoot(context) + "DCIMTemp/";
    }

    public static String getDataIntegrityDir(Context context) {
        return getStorageRoot(context) + "DataIntegrityCheck/";
    }

    public static String getDispoPicturesDir(Context context) {
        return getStorageRoot(context) + "DispoBilder/";
    }

    public static String getVehicleDir(Context context) {
        return getStorageRoot(context) + "Fahrzeuge/";
    }

    public static String getHolidayDir(Context context) {
        return getStorageRoot(context) + "Feiertag/";
    }

    public static String getLogDir(Context context) {
        return getStorageRoot(context) + "Log/";
    }

    public static String getPortaErrorDir(Context context) {
        return getStorageRoot(context) + "PortaFehler/";
    }

    public static String getPricelistDir(Context context) {
        return getStorageRoot(context) + "Preisliste/";
    }

    public static String getPhotosDir(Context context) {
        return getStorageRoot(context) + "Aufnahmen/";
    }

    /**
     * This is a nested path inside the photos directory, so creating it with a non-recursive
     * File.mkdir needs the getPhotosDir folder to exist first.
     */
    public static String getPhotosTmpDir(Context context) {
        return getStorageRoot(context) + "Aufnahmen/Tmp/";
    }

    public static String getQuickDialDir(Context context) {
        return getStorageRoot(context) + "Schnellwahl/";
    }

    public static String getSignatureDir(Context context) {
        return getStorageRoot(context) + "Signature/";
    }

    public static String getSignatureAtvDir(Context context) {
        return getStorageRoot(context) + "Signature-ATV/";
    }

    public static String getSignatureRvDir(Context context) {
        return getStorageRoot(context) + "Signature-RV/";
    }

    public static String getLocationDir(Context context) {
        return getStorageRoot(context) + "Standort/";
    }

    public static String getTmpDir(Context context) {
        return getStorageRoot(context) + "Tmp/";
    }

    public static String getUploadDir(Context context) {
        return getStorageRoot(context) + "Upload/";
    }
}

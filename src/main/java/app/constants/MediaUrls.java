/*
 * Builds server endpoint addresses by joining the host stored in the connection preferences with
 * fixed PHP and file paths, and decrypts the stored username and password through RsaKeyHelper.
 * The class keeps no state: each host-based call rereads preferences, so it always sees the
 * current stored value without the object being rebuilt. The private decode methods back the
 * public getDecoded ones.
 */
package app.constants;

import android.content.Context;
import app.mapper.RsaKeyHelper;

/**
 * URL helper for media and server communication endpoints.
 * Reads host and credentials from SharedPreferences.
 */
public class MediaUrls {

    /**
     * Reads the stored password from the connection preferences, falling back to an empty string
     * when the key is missing, and passes it to a new RsaKeyHelper for decryption; the result is
     * whatever decrypt returns.
     */
    private String decodePassword(Context context) {
        RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(context);
        String encrypted = context
                .getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getString(ServerPrefKeys.password, "");

        return rsaKeyHelper.decrypt(encrypted);
    }

    /**
     * Follows the same path as decodePassword, but for the username key.
     */
    private String decodeUsername(Context context) {
        RsaKeyHelper rsaKeyHelper = new RsaKeyHelper(context);
        String encrypted = context
                .getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getString(ServerPrefKeys.userName, "");

        return rsaKeyHelper.decrypt(encrypted);
    }

    /**
     * Host and path are joined with no separator, so the stored host must end in a slash: a host
     * of srv/ yields srv/media/files/php/receiver/abfahrtskontrolleReceiver.php. With no host
     * stored, the result is just the relative path.
     */
    public String getAbfahrtskontrolleUrl(Context context) {
        return getHostUrl(context) + "media/files/php/receiver/abfahrtskontrolleReceiver.php";
    }

    public String getAttachmentUrl(Context context) {
        return getHostUrl(context) + "media/files/php/receiver/attachmentReceiver.php";
    }

    public String getPortaAlarmResponseUrl(Context context) {
        return getHostUrl(context) + "media/files/php/disposition/responsePortaAlarm.php";
    }

    public String getGpsUrl(Context context) {
        return getHostUrl(context) + "media/files/php/receiver/gpsReceiver.php";
    }

    public String getJobCheckUrl(Context context) {
        return getHostUrl(context) + "media/files/php/lookup/jobCheck.php";
    }

    public String getJobReceiverUrl(Context context) {
        return getHostUrl(context) + "media/files/php/receiver/jobReceiver.php";
    }

    public String getLogoutReceiverUrl(Context context) {
        return getHostUrl(context) + "media/files/php/receiver/logoutReceiver.php";
    }

    public String getCheckJobOrReUrl(Context context) {
        return getHostUrl(context) + "media/files/php/media/checkJobOrRe.php";
    }

    public String getStandplatzUrl(Context context) {
        return getHostUrl(context) + "media/files/php/media/receiveStandplatz.php";
    }

    public String getEmployeeDataUrl(Context context) {
        return getHostUrl(context) + "media/files/download/data/mitarbeiter.json";
    }

    public String getDecodedPassword(Context context) {
        return decodePassword(context);
    }

    public String getRegReceiverUrl(Context context) {
        return "media/files/php/receiver/regReceiver.php";
    }

    public String getStandplatzUploadUrl(Context context) {
        return getHostUrl(context) + "media/files/php/content/standplatzUpload.php";
    }

    /**
     * Points outside the media/files tree, at telematik/index.html under the same host.
     */
    public String getTelematikUrl(Context context) {
        return getHostUrl(context) + "telematik/index.html";
    }

    public String getDecodedUsername(Context context) {
        return decodeUsername(context);
    }

    /**
     * Returns the base host URL from SharedPreferences.
     */
    public String getHostUrl(Context context) {
        return context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE)
                .getString(ServerPrefKeys.host, "");
    }

    public String getUpdateServerUrl() {
        return "http://update.example:4438/ade/archive/";
    }
}

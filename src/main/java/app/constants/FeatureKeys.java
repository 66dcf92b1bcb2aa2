/*
 * Holds SharedPreferences file names; MediaUrls and UserApiUrls open the connection file to read
 * the host and credentials.
 */
package app.constants;

/**
 * Shared preferences name keys.
 */
public abstract class FeatureKeys {
    public static String job = "JOB";
    public static String departureCheck = "ABFAHRTSKONTROLLE";

    public static String messenger = "MESSENGER";
    public static String main = "MAIN";

    public static String version = "VERSION";

    public static String changeCheck = "CHANGE_CHECK";

    public static String holidays = "FEIERTAGE";

    /**
     * This has the same text as BroadcastActions.registration, and deviceLock below matches
     * BroadcastActions.deviceLock; each pair is two separate fields.
     */
    public static String registration = "REG";

    public static String deviceLock = "DEVICE_LOCK";

    public static String connection = "Connection";

    public static String provision = "Provision";

    public static String messages = "NACHRICHTEN";

    public static String widget = "Widget";

    public static String location = "STANDORT";

    public static String theme = "Theme";

    public static String settings = "EINSTELLUNGEN";
}

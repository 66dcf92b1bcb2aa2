/*
 * Holds SharedPreferences key names for server and connection data; MediaUrls and UserApiUrls read
 * host, and MediaUrls passes the userName and password values to RsaKeyHelper.decrypt.
 */
package app.constants;

/**
 * Server/connection preference keys used in SharedPreferences.
 */
public abstract class ServerPrefKeys {
    public static String host = "HOST";
    public static String userName = "BN";
    public static String password = "PW";
    public static String intranet = "INTRANET";
    public static String intranetUserName = "INTRANETBN";
    public static String intranetPassword = "INTRANETPW";
    public static String customerNumber = "KUNDENNUMMER";
    public static String firebaseAuth = "FIREBASE_AUTH";
    public static String dispoLastSync = "DIENSTPLAN_LAST_SYNC";
    public static String provisionLastSync = "PROVISION_LAST_SYNC";
    public static String serverName = "SERVER_NAME";
}

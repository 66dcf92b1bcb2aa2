/*
 * Holds the key for contact sync with the server.
 */
package app.constants;

public abstract class SyncKeys {

    public static String contactServerSync = "CONTACT_SERVER_SYNC";
}

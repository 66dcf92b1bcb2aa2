/*
 * Holds keys for five call contacts, each with a name key and a number key that share the same
 * index suffix.
 */
package app.constants;

public abstract class CallContactKeys {
    public static String callContactName1 = "ANRUF_KONTAKT_NAME_1";
    public static String callContactName2 = "ANRUF_KONTAKT_NAME_2";
    public static String callContactName3 = "ANRUF_KONTAKT_NAME_3";
    public static String callContactName4 = "ANRUF_KONTAKT_NAME_4";
    public static String callContactName5 = "ANRUF_KONTAKT_NAME_5";
    /**
     * Number key n pairs with name key n, so ANRUF_KONTAKT_RUFNUMMER_3 belongs to
     * ANRUF_KONTAKT_NAME_3, and adding a sixth contact needs both keys.
     */
    public static String callContactNumber1 = "ANRUF_KONTAKT_RUFNUMMER_1";
    public static String callContactNumber2 = "ANRUF_KONTAKT_RUFNUMMER_2";
    public static String callContactNumber3 = "ANRUF_KONTAKT_RUFNUMMER_3";
    public static String callContactNumber4 = "ANRUF_KONTAKT_RUFNUMMER_4";
    public static String callContactNumber5 = "ANRUF_KONTAKT_RUFNUMMER_5";
}

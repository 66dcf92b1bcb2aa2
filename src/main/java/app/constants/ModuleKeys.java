/*
 * Holds the keys naming the app's modules, from orders and working time to messenger, tools and
 * dispatch.
 */
package app.constants;

/**
 * Module keys
 */
public abstract class ModuleKeys {
    public static String myOrders = "MEINE_AUFTRAEGE";
    public static String vehicleSelection = "FAHRZEUGWWAHL";
    public static String workingTimeRecording = "ARBEITSZEITERFASSUNG";
    public static String reports = "MELDUNGEN";
    public static String dutyPlan = "DIENSTPLAN";
    public static String provisions = "PROVISIONEN";
    public static String mediaUpload = "MEDIEN_UPLOAD";
    /**
     * This has the same text as FeatureKeys.messenger, but the two fields are independent.
     */
    public static String messenger = "MESSENGER";
    public static String notifications = "BENACHRICHTIGUNGEN";
    public static String intranet = "INTRANET";
    public static String tools = "TOOLS";
    public static String dispatch = "DISPOSITION";
}

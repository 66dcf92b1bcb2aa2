package app.constants;

/**
 * Keys of the list versions in config.json (JsonConfig). ServerUpdater sends them to the server
 * and stores the version of each list it has applied.
 */
public abstract class ListVersionKeys {
    public static String vehicleList = "fahrzeuglisteVersion";
    public static String priceList = "preislisteVersion";
    public static String holidayList = "feiertaglisteVersion";
    public static String locationList = "standortlisteVersion";
    public static String quickDialList = "schnellwahllisteVersion";
    public static String portaErrorList = "portafehlerlisteVersion";
    public static String clientList = "auftraggeberlisteVersion";
    public static String mainConfig = "mainconfigVersion";
    public static String commissionTypes = "provisionsartlisteVersion";
    public static String recurringJobList = "wiederkehrendearbeitlisteVersion";
    /**
     * Latest app version number the server offers; Activity_SoftwareUpdate compares it with the
     * installed version code.
     */
    public static String appUpdate = "appupdateVersion";
}

/*
 * Holds key names for vehicle records, all in lower case, covering identity, insurance, dimensions
 * and weights.
 */
package app.constants;

/**
 * Vehicle field name keys.
 */
public abstract class VehicleFieldKeys {

    /**
     * These keys are lower case where JobFieldKeys uses mixed case for similar ideas, so
     * licensePlate is kennzeichen here but Kennzeichen there; string lookups are case-sensitive.
     */
    public static String type = "typ";
    public static String licensePlate = "kennzeichen";
    public static String body = "aufbau";
    public static String alias = "alias";
    public static String fin = "fin";
    public static String extra1 = "zu1";
    public static String extra2 = "zu2";
    public static String insuredAt = "versichertbei";
    public static String insuranceNumber = "versicherungsnummer";
    public static String buildYear = "baujahr";
    public static String mainInspection = "hu";
    public static String emissionTest = "au";
    public static String specialEquipment = "sp";
    public static String tpms = "tp";
    public static String length = "laenge";
    public static String width = "breite";
    public static String height = "hoehe";
    public static String payload = "nutzlast";
    public static String grossWeight = "gesamtgewicht";
    public static String emissionClass = "emissionsklasse";
    public static String searchNumber = "suchnr";
}

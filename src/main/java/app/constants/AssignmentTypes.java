/*
 * Holds four assignment type codes as public static string fields.
 */
package app.constants;

public abstract class AssignmentTypes {

    public static String primary = "PRIMAER";
    public static String pickup = "PICKUP";
    public static String network = "VERBUND";
    public static String bicycle = "FAHRRAD";
}

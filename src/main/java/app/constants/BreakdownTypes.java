/*
 * Holds a single breakdown type code as a public static string.
 */
package app.constants;

public abstract class BreakdownTypes {

    public static String breakdownTowing = "PANNE_UNFALL_BERGUNG";
}

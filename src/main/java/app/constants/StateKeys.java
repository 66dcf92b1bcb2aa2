/*
 * Holds two state key strings, one for active and one for next.
 */
package app.constants;

public abstract class StateKeys {

    public static String active = "ACTIVE";
    public static String next = "NEXT";


}

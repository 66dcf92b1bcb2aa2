/*
 * Holds three priority codes as numeric strings, which are compared as text.
 */
package app.constants;

public abstract class PriorityCodes {

    public static String code7 = "7";
    public static String code2 = "2";
    public static String code3 = "3";

}

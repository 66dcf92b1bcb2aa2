/*
 * Holds four signal codes as strings, which are compared as text rather than as numbers.
 */
package app.constants;

public abstract class SignalCodes {
    public static String zero = "0";
    public static String code81 = "81";
    public static String code82 = "82";
    public static String code83 = "83";
}

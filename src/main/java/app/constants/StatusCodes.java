/*
 * Holds status codes as strings, most of them in both a zero-padded three-digit form and an
 * unpadded form.
 */
package app.constants;

/**
 * Status codes.
 */
public abstract class StatusCodes {
    /**
     * String equality treats the padded and unpadded forms as different, since "007".equals("7")
     * is false, so code that compares statuses must use the form the data uses.
     */
    public static String code001 = "001";
    public static String code1 = "1";
    public static String code002 = "002";
    public static String code2 = "2";
    public static String code003 = "003";
    public static String code3 = "3";
    public static String code007 = "007";
    public static String code7 = "7";
    public static String code008 = "008";
    public static String code8 = "8";
    public static String code071 = "071";
    public static String code71 = "71";
    public static String code072 = "072";
    public static String code72 = "72";
    public static String code073 = "073";
    public static String code73 = "73";
    public static String code501 = "501";
    public static String code502 = "502";
    public static String code503 = "503";
}

/*
 * Holds small integer codes between one and eleven as public static fields, which callers read by
 * name rather than by value.
 */
package app.constants;

/**
 * Numeric code values.
 */
public abstract class NumericCodes {
    public static int codeTwo = 2;
    public static int codeThree = 3;
    public static int codeFour = 4;
    public static int codeFive = 5;
    public static int codeSix = 6;
    public static int codeSeven = 7;
    public static int codeEight = 8;
    public static int codeTen = 10;
    public static int codeEleven = 11;
    public static int codeOne = 1;
    public static int codeTwoAlt = 2;
    public static int codeThreeAlt = 3;
}

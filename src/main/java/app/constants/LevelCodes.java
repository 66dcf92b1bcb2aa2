/*
 * Holds the integer level codes zero, one and two.
 */
package app.constants;

public abstract class LevelCodes {

    public static int defaultCode = 0;
    public static int codeOne = 1;
    public static int codeTwo = 2;
}

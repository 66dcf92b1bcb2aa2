/*
 * Holds the integer values zero and one used as counter codes.
 */
package app.constants;

public abstract class CounterCodes {

    public static int defaultCount = 0;

    public static int countOne = 1;
}

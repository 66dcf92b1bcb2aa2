package app.constants;

/**
 * Single letter type codes.
 */
public abstract class TypeCodes {
    /**
     * These are single upper-case letters. String comparison is case-sensitive, so "a" does not
     * match typeA.
     */
    public static String typeA = "A";
    public static String typeM = "M";
}

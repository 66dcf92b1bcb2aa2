/*
 * Holds one string field with no initializer, so it is null until some code assigns it and any
 * reader must handle null.
 */
package app.constants;

public abstract class PendingKeys {

    public static String pendingValue;
}

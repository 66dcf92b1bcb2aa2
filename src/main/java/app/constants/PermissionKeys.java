/*
 * Holds the order permission key as a public static string.
 */
package app.constants;

public abstract class PermissionKeys {

    public static String permissionOrder = "PERMISSION_AUFTRAG";
}

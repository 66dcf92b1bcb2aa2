/*
 * Holds the write, read and delete permission key strings as public static fields.
 */
package app.constants;

public abstract class AccessPermissionKeys {

    public static String permissionWrite = "PERMISSION_WRITE";
    public static String permissionRead = "PERMISSION_READ";
    public static String permissionDelete = "PERMISSION_DELETE";
}

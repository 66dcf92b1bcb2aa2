/*
 * Holds the key for the provision permission flag.
 */
package app.constants;

public abstract class ProvisionPermissionKeys {
    public static String provisionPermission = "PROVISION_ERLAUBEN";
}

/*
 * Holds the key for the app version name.
 */
package app.constants;

public abstract class VersionKeys {
    public static String versionName = "VERSION_NAME";
}

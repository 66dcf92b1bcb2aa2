/*
 * Holds the single logout action string as a public static field.
 */
package app.constants;

public abstract class LogoutKeys {

    public static String logoutAction = "Logout";
}

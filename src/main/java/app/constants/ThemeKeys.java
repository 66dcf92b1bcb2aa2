/*
 * Holds the key for the currently selected theme.
 */
package app.constants;

public abstract class ThemeKeys {
    public static String currentTheme = "CURRENT_THEME";
}

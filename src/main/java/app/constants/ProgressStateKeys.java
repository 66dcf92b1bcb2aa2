/*
 * Holds two keys for the in-progress and progress-usable states.
 */
package app.constants;

public abstract class ProgressStateKeys {
    public static String inProgress = "inProgress";
    public static String progressUseable = "progressUseable";
}

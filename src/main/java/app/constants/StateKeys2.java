package app.constants;

/**
 * Keys in the FeatureKeys.main preferences file.
 */
public abstract class StateKeys2 {
    public static String appActive = "APP_ACTIVE";
    public static String inMessageView = "IN_MESSAGE_VIEW";
}

/*
 * Holds intent action strings that fragments and activities use to ask for job refreshes and
 * status-time updates, each read through a static field.
 */
package app.constants;

/**
 * Intent action constants.
 */
public abstract class ActionKeys {

    // Fragment actions
    public static String fragmentRefreshJobs = "action.fragment.meineaufträge.auftraegeaktualisieren";
    public static String fragmentRefreshTime = "action.fragment.meineaufträge.statuszeitaktualisieren";

    // Activity actions
    public static String activityRefreshJob = "action.activity.auftrag.refresh_job";
    public static String activityRefreshStatus = "action.activity.auftrag.refresh_status";
    public static String activityTimeUpdate = "action.activity.auftrag.statuszeitaktualisieren";
    public static String statusMessagesTimeUpdate = "action.activity.auftrag_statusmeldungen.statuszeitaktualisieren";
    /**
     * These last four start in upper case while the earlier ones are lower case; intent actions
     * match case-sensitively, so senders and receivers must use the same field rather than a
     * retyped string.
     */
    public static String completionTimeUpdate = "ACTION.ACTIVITY.AUFTRAG.ABSCHLUSS.statuszeitaktualisieren";
    public static String cameraTimeUpdate = "ACTION.ACTIVITY.CUSTOM.CAMERA.statuszeitaktualisieren";
    public static String locationCaptureTimeUpdate = "ACTION.ACTIVITY.EINSATZORT.ERFASSUNG.statuszeitaktualisieren";
    public static String targetCaptureTimeUpdate = "ACTION.ACTIVITY.ZIELORT.ERFASSUNG.statuszeitaktualisieren";
}

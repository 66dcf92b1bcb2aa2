/*
 * Holds intent filter action strings, one for each activity, fragment or upload event; Android
 * matches filter actions by exact, case-sensitive string, so a broadcast reaches a receiver only
 * if both sides use the same field.
 */
package app.constants;

/**
 * Intent filter keys
 */
public abstract class IntentFilterKeys {

    /**
     * Most values start with IntentFilter.Activity or IntentFilter.Fragment, depending on the kind
     * of component; the two groups are mixed in the listing below, not sorted.
     */
    public static String galleryActivity = "IntentFilter.Activity.Gallery";
    public static String workingTimeFragment = "IntentFilter.Fragment.Arbeitszeiterfassung";
    public static String mainActivityFilter = "IntentFilter.MainActivity";
    public static String jobRefreshFilter = "IntentFilter.AktivityAuftrag.aktualisieren";
    public static String jobEndFilter = "IntentFilter.AktivityAuftrag.beenden";
    /**
     * Contains the non-ASCII letter ä, so the string must stay byte-for-byte identical wherever it
     * is copied.
     */
    public static String myOrdersFragment = "IntentFilter.Fragment.MeineAufträge";

    public static String standplatzFilter = "IntentFilter.Activity.Standplatz";
    public static String overtimeFilter = "IntentFilter.Activity.Uberstunden";
    public static String attachmentProgressFilter = "IntentFilter.Fragment.AttachmentUpload.Progress";
    public static String regCheckFilter = "IntentFilter.Activity.Regestrierung.Abgeschlossen.Reg.Check";
    public static String costCalcSyncFilter = "IntentFilter.Activity.Einstellungen.tools.kostenrechner.sync";
    public static String messagesFragment = "IntentFilter.Fragment.Nachrichten";
    public static String transportTargetFilter = "IntentFilter.Activity.Transportziel";
    public static String messengerConversationFilter = "IntentFilter.Activity.Messenger.Conversation";
    public static String messengerChatsFilter = "IntentFilter.Activity.Messenger.Chats";
    public static String dutyPlanFragment = "IntentFilter.Fragment.Dienstplan";
    public static String messengerUserFilter = "IntentFilter.Activity.Messenger.User";
    public static String quickDialFilter = "IntentFilter.Activity.Einstellungen.Widget.Schnellwahl";
    public static String statusNewFilter = "IntentFilter.Activity.Auftrag.Statusmeldungen.Neuer.Status";
    /**
     * The value uses the Fragment group even though the field name ends in Filter; the value, not
     * the field name, decides which receiver matches.
     */
    public static String dispositionRefreshFilter = "IntentFilter.Fragment.Disposition.Refresh";
    public static String employeeFilter = "IntentFilter.Activity.Mitarbeiter";
    public static String portaAlarmFilter = "IntentFilter.Activity.PortaAlarm";
    public static String completionFilter = "IntentFilter.Activity.Auftrag.Abschluss";
    public static String cameraFilter = "IntentFilter.Activity.Custom.Camera";
    public static String deployLocationFilter = "IntentFilter.Activity.Einsatzort.Erfassung";
    public static String targetLocationFilter = "IntentFilter.Activity.Zielort.Erfassung";
    public static String provisionFragment = "IntentFilter.Fragment.Provision";
    public static String notificationFragment = "IntentFilter.Fragment.Benachrichtigung";
    /**
     * This value is for a failed upload and follows the same IntentFilter. prefix as the other
     * fields.
     */
    public static String ACTION_UPLOAD_FAILED = "IntentFilter.Upload.Abfahrtskontrolle.Fehler";
}

/*
 * Holds the broadcast action strings, one per message kind, such as order, message, job removal,
 * logout or permission refresh.
 */
package app.constants;

public abstract class BroadcastActions {

    public static String orderBroadcast = "AUFTRAG";
    public static String messageBroadcast = "MESSAGE";
    public static String jobRemove = "JOB_REMOVE";
    public static String parameter = "PARAMETER";
    public static String messageNew = "NACHRICHT";
    /**
     * registration and deviceLock have the same text as the FeatureKeys fields of the same name,
     * but they are separate fields, so editing one does not change the other.
     */
    public static String registration = "REG";
    public static String deviceLock = "DEVICE_LOCK";
    public static String logoutAdmin = "LOGOUT_ADMIN";
    public static String refreshUserPermissions = "REFRESH_USER_PERMISSIONS";
    public static String dispoJobTrigger = "DISPO-AUFTRAG-TRIGGER";
    public static String employeeRenewTrigger = "MITARBEITER-RENEW-TRIGGER";
    public static String portaAlarm = "PORTA-II-ALARM";
    public static String portaAlarmCancel = "PORTA-II-ALARM-CANCLE";
    public static String notificationBroadcast = "BENACHRICHTIGUNG";
    public static String workingTimeRefresh = "WORKING_TIME_REFRESH";
}

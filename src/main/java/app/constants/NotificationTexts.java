/*
 * Holds German notification title texts for new, updated and revoked orders and for an alarm,
 * followed by shorter labels for update, status, logout, message and chat.
 */
package app.constants;

public abstract class NotificationTexts {

    public static String newOrderTitle = "Neuer Auftrag";
    public static String updatedOrderTitle = "Aktualisierter Auftrag";
    public static String revokedOrderTitle = "Entzogener Auftrag";
    public static String portaAlarmTitle = "PORTA II Alarmierung";

    public static String update = "Update";
    public static String status = "Status";
    public static String statusDisposition = "StatusDisposition";
    public static String appStatus = "AppStatus";

    public static String logout = "Logout";

    public static String message = "Nachricht";
    public static String chat = "Chat";
}

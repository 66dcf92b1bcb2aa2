package app.constants;

/**
 * Notification ids. A notification posted again under the same id replaces the shown one.
 */
public abstract class NotificationIds {
    public static int activeOrder = 1;
    public static int appStarted = 2;
    public static int attachmentUpload = 3;
    public static int locationUpdates = 4;
    public static int disposition = 5;
    public static int portaAlarm = 6;
    public static int noPhotos = 7;
    public static int revokedOrder = 8;
    public static int update = 9;
    public static int cancelledOrder = 10;
    public static int newOrder = 11;
    public static int updatedOrder = 12;
    public static int MESSAGE = 13;
    public static int messages = 14;
}

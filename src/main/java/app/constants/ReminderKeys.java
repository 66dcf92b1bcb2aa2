/*
 * Holds the key for the photo reminder.
 */
package app.constants;

public abstract class ReminderKeys {

    public static String reminderPhotos = "ERINNERUNG_FOTOS";
}

package app.mapper;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.constants.StoragePaths;

import logging.Logger2;

public abstract class DateTimeParser {
    /**
     * Reads a server time stamp "yyyy-MM-dd HH:mm:ss" (device time zone) as epoch millis. Text
     * that does not parse gives 0, so a departure check due at that time is due at once.
     */
    public static long parseMillis(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN).parse(value).getTime();
        } catch (ParseException | NullPointerException e) {
            Logger2.logWarning("DATE_TIME_PARSER", "Zeitangabe nicht lesbar: " + value);
            return 0;
        }
    }

    /**
     * Appends a rejected departure check with its reason to the app's log file.
     */
    public static void logRejection(Context context, String reason) {
        File dir = new File(StoragePaths.getLogDir(context));
        dir.mkdirs();
        String stamp = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "ADE_ERROR_LOG.txt"), true)) {
            writer.append(stamp).append(" Abfahrtskontrolle abgelehnt: ").append(reason).append('\n');
        } catch (IOException e) {
            Logger2.logError("DATE_TIME_PARSER", e.toString(), e);
        }
    }
}

package util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public abstract class WeekdayHelper {
    /**
     * Tariff day of a date: 1 Monday to Friday, 2 Saturday, 3 Sunday.
     */
    public static int getWeekday(DateTime date) {
        switch (date.getDayOfWeek()) {
            case DateTimeConstants.SATURDAY:
                return 2;
            case DateTimeConstants.SUNDAY:
                return 3;
            default:
                return 1;
        }
    }
}

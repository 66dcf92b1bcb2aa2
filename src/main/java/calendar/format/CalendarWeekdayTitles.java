/*
 * Names a weekday by setting it on the held Calendar, then reading its short display name in the
 * default locale; each call changes that calendar's date.
 */
package calendar.format;

import java.util.Calendar;
import java.util.Locale;

public class CalendarWeekdayTitles implements WeekdayTitles{
    private final Calendar calendar;
    public CalendarWeekdayTitles(Calendar calendar) {
        // forces the calendar fields to be computed
        calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }
    @Override
    public CharSequence weekdayTitle(int weekday) {
        calendar.set(Calendar.DAY_OF_WEEK, weekday);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}

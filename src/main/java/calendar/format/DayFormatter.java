/*
 * Turns a calendar day into its cell text; the default shows the day of month.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter{
    DayFormatter defaultFormatter = new DayOfMonthFormatter();
    String format(CalendarDay day);
}

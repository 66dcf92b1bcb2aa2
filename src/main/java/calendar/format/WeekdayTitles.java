/*
 * Supplies weekday header text; the default uses short day names from a calendar.
 */
package calendar.format;

public interface WeekdayTitles{
    WeekdayTitles defaultTitles = new CalendarWeekdayTitles(com.prolificinteractive.materialcalendarview.CalendarUtils.getInstance());
    CharSequence weekdayTitle(int position);
}

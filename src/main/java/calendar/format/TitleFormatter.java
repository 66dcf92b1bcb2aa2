/*
 * Produces the header text shown for the month that contains a day.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter{
    CharSequence formatTitle(CalendarDay day);
}

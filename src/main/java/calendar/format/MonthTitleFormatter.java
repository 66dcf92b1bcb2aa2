/*
 * Builds a title from the day's date as the standalone full month name, a space and the year, in
 * the locale in effect at construction.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthTitleFormatter implements TitleFormatter{
    private final DateFormat monthFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());

    @Override
    public CharSequence formatTitle(CalendarDay day) {
        return monthFormat.format(day.getDate());
    }
}

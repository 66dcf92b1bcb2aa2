/*
 * Formats a day as its unpadded day-of-month number, so the fifth reads "5", using the locale in
 * effect at construction.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DayOfMonthFormatter implements DayFormatter{
    private final DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    public String format(CalendarDay day) {
        return dayFormat.format(day.getDate());
    }
}

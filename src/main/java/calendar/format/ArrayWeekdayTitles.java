/*
 * Names weekday n with the (n-1)th of exactly seven supplied labels, so weekday 1 reads index 0
 * and weekday 7 reads index 6.
 */
package calendar.format;

public class ArrayWeekdayTitles implements WeekdayTitles{
    private final CharSequence[] labels;
    public ArrayWeekdayTitles(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (labels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.labels = labels;
    }
    @Override
    public CharSequence weekdayTitle(int weekday) {
        return labels[weekday - 1];
    }
}

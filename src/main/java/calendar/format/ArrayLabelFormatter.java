package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class ArrayLabelFormatter implements TitleFormatter{
    private final CharSequence[] labels;

    public ArrayLabelFormatter(CharSequence[] labels){
        if(labels == null){
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Only a minimum length is enforced; longer arrays pass, and the array is kept as passed,
        // not copied.
        if(labels.length<12){
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }
    @Override
    public CharSequence formatTitle(CalendarDay day){
        // Title is the label at day.getMonth(), a space, then day.getYear(); an index outside the array throws.
        return new SpannableStringBuilder().append(labels[day.getMonth()]).append(" ").append(String.valueOf(day.getYear()));
    }
}

package app.mapper;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.FeatureKeys;
import app.constants.PreferenceKeys;

/**
 * Hours per surcharge as the cost calculator charges them: the price list's surcharge windows
 * (zuschlag1-4 weekdays, 5-8 Saturdays, 9-12 Sundays and holidays; day, night begin, before and
 * after midnight) cut the order time into quarter hours.
 */
@RunWith(RobolectricTestRunner.class)
public class CostUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor prices = context.getSharedPreferences("Kostenrechner", Context.MODE_PRIVATE).edit();
        String[][] windows = {{"06:00", "18:00"}, {"18:00", "22:00"}, {"22:00", "24:00"}, {"00:00", "06:00"}};
        for (int group = 0; group < 3; group++) {
            for (int w = 0; w < 4; w++) {
                int n = group * 4 + w + 1;
                prices.putString(key("zuschlag" + n + "Von"), windows[w][0]);
                prices.putString(key("zuschlag" + n + "Bis"), windows[w][1]);
            }
        }
        prices.commit();
    }

    private static String key(String field) {
        try {
            return (String) PreferenceKeys.class.getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Double[] hours(DateTime from, DateTime to) {
        Double[] all = CostUtils.calculateTotalCosts(from, to, context);
        Double[] slots = new Double[12];
        System.arraycopy(all, 0, slots, 0, 12);
        return slots;
    }

    @Test
    public void weekdayDayAndEveningInQuarterHours() {
        // Monday 16:20-19:00: 1 h 40 min of day time is charged as 1.75 h, then 1 h night begin.
        Double[] h = hours(new DateTime(2025, 6, 2, 16, 20), new DateTime(2025, 6, 2, 19, 0));
        assertArrayEquals(new Double[]{1.75, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0}, h);
    }

    @Test
    public void nightFromFridayIntoSaturday() {
        // Friday 21:00 to Saturday 07:00 crosses midnight: Friday's night windows, then
        // Saturday's after-midnight and day windows.
        Double[] h = hours(new DateTime(2025, 6, 6, 21, 0), new DateTime(2025, 6, 7, 7, 0));
        assertArrayEquals(new Double[]{0.0, 1.0, 2.0, 0.0, 1.0, 0.0, 0.0, 6.0, 0.0, 0.0, 0.0, 0.0}, h);
    }

    @Test
    public void holidayIsChargedLikeSunday() {
        context.getSharedPreferences(FeatureKeys.holidays, Context.MODE_PRIVATE).edit()
                .putString("TAG_0_DATUM", "04.06.2025").commit();
        // Wednesday 4 June 2025 is in the holiday list, so its day hours go to the Sunday slot.
        Double[] h = hours(new DateTime(2025, 6, 4, 10, 0), new DateTime(2025, 6, 4, 12, 0));
        assertArrayEquals(new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.0, 0.0, 0.0, 0.0}, h);
    }

    @Test
    public void spanSecondsShortOfWholeHoursKeepsItsLastHour() {
        // Monday 10:00:00-11:59:57 rounds to 2 h, not to 1 h.
        Double[] h = hours(new DateTime(2025, 6, 2, 10, 0, 0), new DateTime(2025, 6, 2, 11, 59, 57));
        assertArrayEquals(new Double[]{2.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0}, h);
    }

    @Test
    public void summerNightPastMidnightChargesTheNextDay() {
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
        try {
            // Friday 23:00 to Saturday 00:30 in summer time: Saturday's half hour after midnight
            // is charged too.
            Double[] h = hours(new DateTime(2025, 6, 6, 23, 0), new DateTime(2025, 6, 7, 0, 30));
            assertArrayEquals(new Double[]{0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0, 0.0, 0.0}, h);
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }
}

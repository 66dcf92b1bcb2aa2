package app.mapper;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The next departure check time that the server sends ("abfahrtskontrolle.time", E_AFKZEIT).
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeParserTest {

    @Test
    public void serverTimeStampAndUnreadableText() {
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2025, Calendar.JUNE, 2, 6, 0, 0);
        assertEquals(expected.getTimeInMillis(), DateTimeParser.parseMillis("2025-06-02 06:00:00"));
        // Unreadable text makes the check due at once.
        assertEquals(0, DateTimeParser.parseMillis("morgen"));
    }
}

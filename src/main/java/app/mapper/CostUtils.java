package app.mapper;

import app.constants.FeatureKeys;
import app.constants.PreferenceKeys;
import org.joda.time.DateTime;
import period.TimeRange;
import util.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static helpers and is declared abstract, so it is used through the class name. Every
 * SimpleDateFormat and DecimalFormat below is created inside the call that uses it, because those
 * formatter classes keep mutable state and are not meant to be shared between threads.
 */
public abstract class CostUtils {

    // ===================================================================== //

    public static String toDateKey(Calendar date) {
        // Builds a compact key by writing the year, then the month and the day of month, each
        // passed through StringUtils.padLeft with "0" and width 2, with no separators between the
        // parts.
        StringBuilder builder = new StringBuilder();
        builder.append(date.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added to get the usual 1 to 12; a Calendar month
        // index of 2 is written as 3 before padding.
        builder.append(StringUtils.padLeft(String.valueOf(date.get(Calendar.MONTH) + 1), "0", 2));
        builder.append(StringUtils.padLeft(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), "0", 2));
        return builder.toString();
    }

    // ===================================================================== //

    public static String formatDate(Date date) {
        // Formats as two-digit day, two-digit month and four-digit year, separated by dots, in the
        // default time zone. The holiday scans in the cost adders build the same "dd.MM.yyyy" text
        // for the day they test, so stored holiday dates must be written in this shape to be
        // found.
        SimpleDateFormat fmt = new SimpleDateFormat("dd.MM.yyyy");
        return fmt.format(date);
    }

    // ===================================================================== //

    public static Date currentMinute() {
        // Takes the current instant in the default time zone and clears seconds and milliseconds
        // while keeping hour and minute, so two calls within the same wall-clock minute return
        // equal Dates.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Date(cal.getTimeInMillis());
    }

    // ===================================================================== //

    public static String formatTime(Date time) {
        // Uses the 24-hour clock with leading zeros, so 9:05 in the evening prints as 21:05;
        // formatClock further down produces the same output.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        return fmt.format(time);
    }

    // ===================================================================== //

    public static String formatTimeWithSeconds(Date time) {
        // Same as formatTime with seconds appended, so 9:05:09 in the evening prints as 21:05:09.
        return new SimpleDateFormat("HH:mm:ss").format(time);
    }

    // ===================================================================== //

    public static Date buildDate(int day, int month, int year, int hour, int minute, int second, int msec) {
        // Starts from the current instant in the default time zone and then overwrites the date
        // and time fields; anything not set here, such as the zone, comes from that instance.
        // Calendar is lenient by default, so out-of-range values are normalised when the time is
        // computed instead of being rejected.
        Calendar cal = Calendar.getInstance();
        // The day argument is applied as a day of the year, not a day of the month. The cost
        // adders pass DateTime.getDayOfYear() here, plus a day offset when they step forward
        // through a span.
        cal.set(Calendar.DAY_OF_YEAR, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, msec);

        // Copies the computed millisecond time into a fresh Date, so the Calendar instance is not
        // shared with the caller.
        return new Date(cal.getTimeInMillis());
    }

    // ===================================================================== //

    private static int daysBetween(DateTime d1, DateTime d2) {
        // Shifts each instant by its own zone offset, so the subtraction works on local wall-clock
        // milliseconds, then divides down to whole days, truncating toward zero. From 00:00 on one
        // day to 23:00 on the next the gap is 47 hours and the result is 1: only full 24-hour
        // blocks count, not changes of calendar day.
        return ((int)(((d2.getMillis() + d2.getZone().getOffset(d2.getMillis())) - (d1.getMillis() + d1.getZone().getOffset(d1.getMillis()))) / 1000 / 60 / 60 / 24));
    }

    // ===================================================================== //

    private static int dayDifference(DateTime start, DateTime end) {
        // Anchors both ends to one fixed local midnight built with buildDate, so the two
        // daysBetween calls count whole days from the same starting point.
        Date d1 = new Date(buildDate(1, 1, 2000, 0, 0, 0, 0).getTime());
        DateTime date = new DateTime(d1);
        // Subtracting the two counts gives the number of local midnights crossed, not the span's
        // length in full days. From 22:00 to 02:00 the next day, the start lies N days and 22
        // hours after the anchor and the end N+1 days and 2 hours after it, so the result is 1
        // although only 4 hours pass. A span within one day gives 0.
        return daysBetween(date, end) - daysBetween(date, start);
    }

    // ===================================================================== //

    private static Double[] addHolidayCosts(DateTime from, DateTime to, Double[] costSummary, int dayIndex, Context ctx) {
        // Window times come from the "Kostenrechner" preferences and the holiday list from the
        // file named by FeatureKeys.holidays. Every adder opens both files on each call, which
        // happens once per day of the span.
        SharedPreferences prefs = ctx.getSharedPreferences("Kostenrechner", ctx.MODE_PRIVATE);
        SharedPreferences daten = ctx.getSharedPreferences(FeatureKeys.holidays, ctx.MODE_PRIVATE);

        // On the first day (dayIndex 0) the lower clip bound is from itself, so hours before the
        // span's start are never counted.
        DateTime day = from;
        if(dayIndex > 0) {
            // From the second day on, the lower bound moves to local midnight of the day that lies
            // dayIndex days after from. It is built from from's day of year plus the offset, with
            // the time cleared, so with from at 22:00 and dayIndex 1, day becomes 00:00 of the
            // next day.
            Date d1 = new Date(buildDate(day.getDayOfYear() + (dayIndex), day.getMonthOfYear(), day.getYear(), 0, 0, 0, 0).getTime());
            day = new DateTime(d1);
        }

        // The day is rendered once in the same dd.MM.yyyy shape as formatDate, and that text is
        // the pattern each stored entry must match in full through String.matches.
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        // Holiday entries are read from the keys TAG_0_DATUM, TAG_1_DATUM and so on, at most 50 of
        // them. The first missing or empty key ends the scan, so entries stored after a gap are
        // not seen.
        for(int i = 0; i < 50; i++) {
            String d = daten.getString("TAG_" + i + "_DATUM", "");
            // Matching against an empty pattern is true only for an empty string, which is also
            // the default returned for a missing key.
            if(d.matches("")) {
                break;
            } else {
                boolean dhoil = d.matches(df.format(day.toDate()));

                // Unlike the other three adders, this one applies no day-of-week test, so a listed
                // date is counted whichever weekday it falls on.
                if(dhoil) {
                    // The four windows read the zuschlag9 to zuschlag12 Von and Bis keys and go to
                    // indexes 8 to 11. These are the same keys and indexes the Sunday adder uses,
                    // so a holiday is totalled like a Sunday.
                    TimeRange dautpick = new TimeRange();
                    TimeRange nachtbeginn = new TimeRange();
                    TimeRange naechtermidnight = new TimeRange();
                    TimeRange midnightnaechter = new TimeRange();

                    // Tagespick

                    Date startd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag9Von, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag9Von, "00:00"))), 0, 0);

                    // Each end is built on day's date from an "HH:mm" preference value split by
                    // parseTime, so every window lies inside that one calendar day. With both keys
                    // unset, start and end are both midnight at the start of the day, and the
                    // window adds 0.
                    Date endd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag9Bis, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag9Bis, "00:00"))), 0, 0);

                    // Nachtbeginn

                    Date startn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag10Von, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag10Von, "00:00"))), 0, 0);

                    Date endn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag10Bis, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag10Bis, "00:00"))), 0, 0);

                    Date starter = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag11Von, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag11Von, "00:00"))), 0, 0);

                    Date ender = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag11Bis, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag11Bis, "00:00"))), 0, 0);

                    Date startmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag12Von, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag12Von, "00:00"))), 0, 0);

                    Date endmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                            Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag12Bis, "00:00"))),
                            Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag12Bis, "00:00"))), 0, 0);

                    dautpick.set(new DateTime(startd), new DateTime(endd));
                    nachtbeginn.set(new DateTime(startn), new DateTime(endn));
                    naechtermidnight.set(new DateTime(starter), new DateTime(ender));
                    midnightnaechter.set(new DateTime(startmidnight), new DateTime(endmidnight));

                    // The nine branches clip the window to the part between day and to. The start
                    // used is the later of the window start and day, the end used is the earlier
                    // of the window end and to, and equal bounds take either side. With day at
                    // 18:00, to at 21:30 and a 20:00 to 23:00 window, the first branch adds
                    // calculateCost(20:00, 21:30), which is 1.5. A window that ends before day or
                    // starts after to gives a negative span, which calculateCost turns into 0.
                    if(dautpick.getStart().isAfter(day) && dautpick.getEnd().isAfter(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(dautpick.getStart(), to);
                    } else if(dautpick.getStart().isAfter(day) && dautpick.getEnd().isBefore(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(dautpick.getStart(), dautpick.getEnd());
                    } else if(dautpick.getStart().isAfter(day) && dautpick.getEnd().equals(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(dautpick.getStart(), to);
                    } else if(dautpick.getStart().isBefore(day) && dautpick.getEnd().isAfter(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, to);
                    } else if(dautpick.getStart().isBefore(day) && dautpick.getEnd().isBefore(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, dautpick.getEnd());
                    } else if(dautpick.getStart().isBefore(day) && dautpick.getEnd().equals(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, dautpick.getEnd());
                    } else if(dautpick.getStart().equals(day) && dautpick.getEnd().isAfter(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, to);
                    } else if(dautpick.getStart().equals(day) && dautpick.getEnd().isBefore(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, dautpick.getEnd());
                    } else if(dautpick.getStart().equals(day) && dautpick.getEnd().equals(to)) {
                        costSummary[8] = costSummary[8] + calculateCost(day, to);
                    }


                    // Same clipping for the second window, added to index 9. The upper bound to is
                    // the end of the whole span, not of this day, so on an earlier day of a
                    // multi-day span the window's own end is the one used.
                    if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isAfter(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), to);
                    } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isBefore(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), nachtbeginn.getEnd());
                    } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().equals(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), to);
                    } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isAfter(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, to);
                    } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isBefore(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
                    } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().equals(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
                    } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isAfter(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, to);
                    } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isBefore(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
                    } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().equals(to)) {
                        costSummary[9] = costSummary[9] + calculateCost(day, to);
                    }

                    // Same clipping for the third window, added to index 10.
                    if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isAfter(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), to);
                    } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isBefore(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), naechtermidnight.getEnd());
                    } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().equals(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), to);
                    } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isAfter(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, to);
                    } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isBefore(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
                    } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().equals(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
                    } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isAfter(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, to);
                    } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isBefore(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
                    } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().equals(to)) {
                        costSummary[10] = costSummary[10] + calculateCost(day, to);
                    }

                    // Same clipping for the fourth window, added to index 11.
                    if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isAfter(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), to);
                    } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isBefore(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), midnightnaechter.getEnd());
                    } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().equals(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), to);
                    } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isAfter(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, to);
                    } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isBefore(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
                    } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().equals(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
                    } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isAfter(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, to);
                    } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isBefore(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
                    } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().equals(to)) {
                        costSummary[11] = costSummary[11] + calculateCost(day, to);
                    }

                    // Stops after the first matching entry, so a date listed twice is still
                    // counted only once for that day.
                    break;
                }
            }
        }

        // The array passed in has been updated in place and is also returned.
        return costSummary;
    }

    // ===================================================================== //

    public static int minutesBetween(DateTime d1, DateTime d2) {
        // Plain difference between the two instants in whole minutes, truncated toward zero. Zone
        // offsets play no part, 90 seconds gives 1, and the result is negative when d2 is before
        // d1.
        return ((int)((d2.getMillis() - d1.getMillis()) / 1000 / 60));
    }

    // ===================================================================== //

    public static String formatWeekdayDateTime(Date date) {
            // Produces a short German weekday label, a comma and space, then the date and time, in
            // the form "Mo., dd.MM.yyyy  HH:mm" with digits in place of the letters.
            StringBuilder builder = new StringBuilder();
            DateTime d = new DateTime(date);
            // Ordered Monday first because Joda's getDayOfWeek returns 1 for Monday through 7 for
            // Sunday; subtracting one gives array indexes 0 to 6.
            String[] days = {
                    "Mo.", "Di.", "Mi.", "Do.", "Fr.", "Sa.", "So."
            };
            // The quoted space plus the literal space after it put two spaces between the date and
            // the time.
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy'"+" "+"' HH:mm");
            builder.append(days[d.getDayOfWeek() - 1]);
            builder.append(", ");
            // The Joda value is turned back into a Date so SimpleDateFormat renders it in the
            // default time zone.
            builder.append(df.format(d.toDate()));
            return builder.toString();
    }

    // ===================================================================== //

    public static String formatRemainingDuration(Date finish) {
        // Splits the time from now until finish into days, hours and minutes, and writes each part
        // with a German singular or plural unit.
        long days, hours, minutes;
        String days_text = "";
        String hours_text = "";
        String minutes_text = "";

        Calendar cal_now = Calendar.getInstance();
        Calendar cal_finish = Calendar.getInstance();
        cal_finish.setTime(finish);
        // The millisecond gap is cut to whole minutes, truncating toward zero, so 119 seconds
        // remaining counts as 1 minute and a finish in the past gives a negative count.
        long difference_in_minutes = (cal_finish.getTimeInMillis() - cal_now.getTimeInMillis()) / 1000 / 60;

        // Java's % keeps the sign of the dividend, so for a past finish every part is zero or
        // negative. For 1500 minutes: minutes 0, 25 hours, hours 1, days 1, giving "1 Tag 1 Stunde
        // 0 Minuten ". For -90 minutes: minutes -30, hours -1, days 0.
        minutes = difference_in_minutes % 60;
        difference_in_minutes /= 60;
        hours = difference_in_minutes % 24;
        difference_in_minutes /= 24;
        days = difference_in_minutes;

        // The five tests cover every long value, so each of the three parts is always present.
        // Plus or minus one takes the singular unit; every other value, zero included, takes the
        // plural.
        if(days < -1) {
            days_text = days + " Tage ";
        } else if(days == -1) {
            days_text = days + " Tag ";
        } else if(days == 0) {
            days_text = days + " Tage ";
        } else if(days == 1) {
            days_text = days + " Tag ";
        } else if(days > 1) {
            days_text = days + " Tage ";
        }

        if(hours < -1) {
            hours_text = hours + " Stunden ";
        } else if(hours == -1) {
            hours_text = hours + " Stunde ";
        } else if(hours == 0) {
            hours_text = hours + " Stunden ";
        } else if(hours == 1) {
            hours_text = hours + " Stunde ";
        } else if(hours > 1) {
            hours_text = hours + " Stunden ";
        }

        if(minutes < -1) {
            minutes_text =  minutes + " Minuten ";
        } else if(minutes == -1) {
            minutes_text = minutes + " Minute ";
        } else if(minutes == 0) {
            minutes_text = minutes + " Minuten ";
        } else if(minutes == 1) {
            minutes_text = minutes + " Minute ";
        } else if(minutes > 1) {
            minutes_text = minutes + " Minuten ";
        }

        // Each part carries its own trailing space, so the joined result ends with one.
        return days_text + hours_text + minutes_text;
    }

    // ===================================================================== //

    public static String formatTimeAgo(Date start) {
        // Describes in German how far start lies from now. It uses the absolute gap, so a future
        // start gets the same label as a past one at the same distance.
        Calendar cal_now = Calendar.getInstance(TimeZone.getDefault());
        Calendar cal_start = Calendar.getInstance(TimeZone.getDefault());
        cal_start.setTime(start);
        long start_delta = Math.abs(cal_now.getTimeInMillis() - cal_start.getTimeInMillis());
        // Each unit is taken from the same gap and truncated on its own, so a 119-minute gap gives
        // minutes 119 and hours 1.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(start_delta);
        long hours = TimeUnit.MILLISECONDS.toHours(start_delta);
        long days = TimeUnit.MILLISECONDS.toDays(start_delta);
        // Weeks are whole 7-day blocks and months are whole blocks of 4 weeks, that is 28 days; a
        // 30-day gap gives weeks 4 and month 1.
        long weeks = (int) (days / 7);
        long month = (int) (weeks / 4);
        // The first bucket whose bound is not yet reached decides the text: under 2 minutes, under
        // an hour, under a day, under a week, under 4 weeks, then under 12 of the 28-day months. A
        // 59-minute gap gives "Vor 59. Minuten", one hour gives "Vor einer Stunde", and 10 days
        // give "Vor einer Woche".
        if(minutes < 2) {
            return "Gerade eben";
        } else if (minutes < 60) {
            return "Vor " + minutes + ". Minuten";
        } else if (hours < 24) {
            if(hours == 1) {
                return "Vor einer Stunde";
            } else {
                return "Vor " + hours + ". Stunden";
            }
        } else if (days < 7) {
            if(days == 1) {
                return "Vor einem Tag";
            } else {
                return "Vor " + days + ". Tagen";
            }
        } else if (weeks < 4) {
            if(weeks == 1) {
                return "Vor einer Woche";
            } else {
                return "Vor " + weeks + ". Wochen";
            }
        } else if (month < 12) {
            if(month == 1) {
                return "Vor einem Monat";
            } else {
                return "Vor " + month + ". Monaten";
            }
        }
        // A gap of 48 weeks (336 days) or more passes every test and returns an empty string, so
        // callers must be ready for that.
        return "";
    }

    // ===================================================================== //

    private static Double[] addSaturdayCosts(DateTime from, DateTime to, Double[] costSummary, int dayIndex, Context ctx) {
        // Adds Saturday windows into indexes 4 to 7 from the zuschlag5 to zuschlag8 keys. A
        // Saturday on the holiday list is skipped here and totalled by the holiday adder instead.
        SharedPreferences prefs = ctx.getSharedPreferences("Kostenrechner", ctx.MODE_PRIVATE);
        SharedPreferences daten = ctx.getSharedPreferences(FeatureKeys.holidays, ctx.MODE_PRIVATE);

        // Same choice of lower bound as in the holiday adder: from itself on the first day, and
        // local midnight of the offset day after that.
        DateTime day = from;
        if(dayIndex > 0) {
            Date d1 = new Date(buildDate(day.getDayOfYear() + (dayIndex), day.getMonthOfYear(), day.getYear(), 0, 0, 0, 0).getTime());
            day = new DateTime(d1);
        }

        boolean hoil = false;
        // The holiday list is read only when day is a Saturday (Joda day 6). On other days hoil
        // stays false and the windows are built, then dropped by the day-of-week test further
        // down.
        if(day.dayOfWeek().get() == 6) {
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            for(int i = 0; i < 50; i++) {
                String d = daten.getString("TAG_" + i + "_DATUM", "");
                if(d.matches("")) {
                    break;
                } else {
                    // A match marks the day as a holiday and ends the scan early.
                    if(d.matches(df.format(day.toDate()))) {
                        hoil = true;
                        break;
                    }
                }
            }
        }

        // Windows are built and added only for a day that is not a listed holiday.
        if(!hoil) {
            TimeRange autpick = new TimeRange();
            TimeRange nachtbeginn = new TimeRange();
            TimeRange naechtermidnight = new TimeRange();
            TimeRange midnightnaechter = new TimeRange();
            // Tagespick
            Date startd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag5Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag5Von, "00:00"))), 0, 0);
            // All eight times are built on day's date from "HH:mm" preference values, so each
            // window lies within that one calendar day.
            Date endd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag5Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag5Bis, "00:00"))), 0, 0);
            // Nachtbeginn
            Date startn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag6Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag6Von, "00:00"))), 0, 0);
            Date endn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag6Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag6Bis, "00:00"))), 0, 0);
            Date starter = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag7Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag7Von, "00:00"))), 0, 0);
            Date ender = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag7Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag7Bis, "00:00"))), 0, 0);
            Date startmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag8Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag8Von, "00:00"))), 0, 0);
            Date endmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag8Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag8Bis, "00:00"))), 0, 0);
            autpick.set(new DateTime(startd), new DateTime(endd));
            nachtbeginn.set(new DateTime(startn), new DateTime(endn));
            naechtermidnight.set(new DateTime(starter), new DateTime(ender));
            midnightnaechter.set(new DateTime(startmidnight), new DateTime(endmidnight));

            // The windows share day's date, so the first window's start tells whether day is a
            // Saturday. Any other day returns here with the totals untouched, before any hours are
            // added.
            if(autpick.getStart().getDayOfWeek() != 6) {
                return costSummary;
            }

            // Same clipping as in the other adders: the window is cut to run from the later of its
            // start and day to the earlier of its end and to, and a window with no overlap adds 0.
            if(autpick.getStart().isAfter(day) && autpick.getEnd().isAfter(to)) {
                costSummary[4] = costSummary[4] + calculateCost(autpick.getStart(), to);
            } else if(autpick.getStart().isAfter(day) && autpick.getEnd().isBefore(to)) {
                costSummary[4] = costSummary[4] + calculateCost(autpick.getStart(), autpick.getEnd());
            } else if(autpick.getStart().isAfter(day) && autpick.getEnd().equals(to)) {
                costSummary[4] = costSummary[4] + calculateCost(autpick.getStart(), to);
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().isAfter(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, to);
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().isBefore(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().equals(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().equals(day) && autpick.getEnd().isAfter(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, to);
            } else if(autpick.getStart().equals(day) && autpick.getEnd().isBefore(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().equals(day) && autpick.getEnd().equals(to)) {
                costSummary[4] = costSummary[4] + calculateCost(day, to);
            }

            // Second Saturday window, added to index 5 with the same clipping.
            if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[5] = costSummary[5] + calculateCost(nachtbeginn.getStart(), to);
            } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[5] = costSummary[5] + calculateCost(nachtbeginn.getStart(), nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[5] = costSummary[5] + calculateCost(nachtbeginn.getStart(), to);
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, to);
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, to);
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[5] = costSummary[5] + calculateCost(day, to);
            }

            // Third Saturday window, added to index 6.
            if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[6] = costSummary[6] + calculateCost(naechtermidnight.getStart(), to);
            } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[6] = costSummary[6] + calculateCost(naechtermidnight.getStart(), naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[6] = costSummary[6] + calculateCost(naechtermidnight.getStart(), to);
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, to);
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, to);
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[6] = costSummary[6] + calculateCost(day, to);
            }

            // Fourth Saturday window, added to index 7.
            if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[7] = costSummary[7] + calculateCost(midnightnaechter.getStart(), to);
            } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[7] = costSummary[7] + calculateCost(midnightnaechter.getStart(), midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[7] = costSummary[7] + calculateCost(midnightnaechter.getStart(), to);
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, to);
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, to);
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[7] = costSummary[7] + calculateCost(day, to);
            }
        }

        return costSummary;
    }

    // ===================================================================== //

    // Hours between start and stop, with the fraction rounded to quarter hours (.0, .25, .50, .75)
    public static double calculateCost(DateTime start, DateTime stop) {
        NumberFormat number_format = NumberFormat.getInstance();
        number_format.setMaximumFractionDigits(2);
        number_format.setMinimumFractionDigits(2);

        // Span length in milliseconds of elapsed time. Zone offsets play no part, so a span across
        // a daylight-saving change counts the real time that passed.
        long cost_time = stop.getMillis() - start.getMillis();

        DecimalFormat cost_hours_formatter = new DecimalFormat("##.##");
        // Hours are first rounded to at most two decimals through the "##.##" pattern, whose
        // default rounding is half-even, and then parsed back. In a locale that writes a decimal
        // comma the text would be "1,5", so the comma is swapped for a point before
        // Double.parseDouble.
        double cost_hours = Double.parseDouble(cost_hours_formatter.format(((double) cost_time) / 3600000).replace(",", "."));
        double cost_minutes_double = cost_hours % 1;
        // The fractional part, in hundredths of an hour rather than minutes, becomes an int from 0
        // to 99. Math.round absorbs binary error such as 0.16999 for a value of 1.17 hours, giving
        // 17.
        int cost_minutes = (int) Math.round(cost_minutes_double * 100);

        // A negative span, where stop comes before start, counts as zero hours. The adders rely on
        // this so that windows which do not overlap the span add nothing.
        if(cost_hours < 0) {
            return Double.parseDouble("0.0");
        }

        // Maps hundredths to quarters: 0 to 12 become 0, 13 to 37 become 25, 38 to 62 become 50,
        // 63 to 87 become 75, and 88 to 100 become 100. The shared bounds at 25, 50 and 75 hit the
        // first matching branch, which gives the same value either way. One hour ten minutes is
        // 1.17 hours, giving 17 and then 1.25; one hour fifty-five minutes is 1.92, giving 92 and
        // then 100.
        if(cost_minutes >= 0 && cost_minutes <= 12) {
            cost_minutes = 0;
        } else if(cost_minutes >= 13 && cost_minutes <= 25) {
            cost_minutes = 25;
        } else if(cost_minutes >= 25 && cost_minutes <= 37) {
            cost_minutes = 25;
        } else if(cost_minutes >= 38 && cost_minutes <= 50) {
            cost_minutes = 50;
        } else if(cost_minutes >= 50 && cost_minutes <= 62) {
            cost_minutes = 50;
        } else if(cost_minutes >= 63 && cost_minutes <= 75) {
            cost_minutes = 75;
        } else if(cost_minutes >= 75 && cost_minutes <= 87) {
            cost_minutes = 75;
        } else if(cost_minutes >= 88 && cost_minutes <= 100) {
            cost_minutes = 100;
        }

        // The whole hours come from the rounded span, truncated toward zero.
        int nh = (int) cost_hours;

        // A fraction that rounds up to a full hour is carried into nh, so 1.92 hours ends as 2.0
        // instead of being written as 1.100.
        if(cost_minutes == 100) {
            nh += 1;
            cost_minutes = 0;
        }

        // The result is rebuilt as text and parsed, so 25, 50 and 75 read as .25, .5 and .75 and 0
        // reads as .0. The returned value is therefore a whole number of hours plus a quarter
        // step.
        String icont = nh + "." + cost_minutes;

        return Double.parseDouble(icont);
    }

    // ===================================================================== //

    private static Double[] addSundayCosts(DateTime from, DateTime to, Double[] costSummary, int dayIndex, Context ctx) {
        // Adds Sunday windows into indexes 8 to 11 from the zuschlag9 to zuschlag12 keys, the same
        // indexes and keys as the holiday adder. A Sunday on the holiday list is skipped here and
        // counted by the holiday adder, so it is not added twice.
        SharedPreferences prefs = ctx.getSharedPreferences("Kostenrechner", ctx.MODE_PRIVATE);
        SharedPreferences daten = ctx.getSharedPreferences(FeatureKeys.holidays, ctx.MODE_PRIVATE);

        // Same lower bound as in the other adders: from on the first day, local midnight of the
        // offset day afterwards.
        DateTime day = from;
        if(dayIndex > 0) {
            Date d1 = new Date(buildDate(day.getDayOfYear() + (dayIndex), day.getMonthOfYear(), day.getYear(), 0, 0, 0, 0).getTime());
            day = new DateTime(d1);
        }

        boolean hoil = false;
        // The holiday list is read only when day is a Sunday (Joda day 7); on any other day hoil
        // stays false.
        if(day.dayOfWeek().get() == 7) {
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            for(int i = 0; i < 50; i++) {
                String d = daten.getString("TAG_" + i + "_DATUM", "");
                if(d.matches("")) {
                    break;
                } else {
                    if(d.matches(df.format(day.toDate()))) {
                        hoil = true;
                        break;
                    }
                }
            }
        }

        // Windows are built only for a day that is not a listed holiday.
        if(!hoil) {
            TimeRange autpick = new TimeRange();
            TimeRange nachtbeginn = new TimeRange();
            TimeRange naechtermidnight = new TimeRange();
            TimeRange midnightnaechter = new TimeRange();
            // Tagespick

            Date startd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag9Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag9Von, "00:00"))), 0, 0);
            // As in the Saturday adder, every end is built on day's date, so the windows lie
            // inside that day and a pair of unset keys gives a zero-length window.
            Date endd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag9Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag9Bis, "00:00"))), 0, 0);

            // Nachtbeginn

            Date startn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag10Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag10Von, "00:00"))), 0, 0);
            Date endn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag10Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag10Bis, "00:00"))), 0, 0);

            Date starter = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag11Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag11Von, "00:00"))), 0, 0);

            Date ender = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag11Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag11Bis, "00:00"))), 0, 0);

            Date startmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag12Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag12Von, "00:00"))), 0, 0);

            Date endmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag12Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag12Bis, "00:00"))), 0, 0);

            autpick.set(new DateTime(startd), new DateTime(endd));
            nachtbeginn.set(new DateTime(startn), new DateTime(endn));
            naechtermidnight.set(new DateTime(starter), new DateTime(ender));
            midnightnaechter.set(new DateTime(startmidnight), new DateTime(endmidnight));

            // Any day that is not a Sunday returns here with the totals unchanged, which keeps
            // weekdays and Saturdays out of indexes 8 to 11.
            if(autpick.getStart().getDayOfWeek() != 7) {
                return costSummary;
            }

            // Same clipping between day and to as in the other adders, added to index 8.
            if(autpick.getStart().isAfter(day) && autpick.getEnd().isAfter(to)) {
                costSummary[8] = costSummary[8] + calculateCost(autpick.getStart(), to);
            } else if(autpick.getStart().isAfter(day) && autpick.getEnd().isBefore(to)) {
                costSummary[8] = costSummary[8] + calculateCost(autpick.getStart(), autpick.getEnd());
            } else if(autpick.getStart().isAfter(day) && autpick.getEnd().equals(to)) {
                costSummary[8] = costSummary[8] + calculateCost(autpick.getStart(), to);
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().isAfter(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, to);
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().isBefore(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().isBefore(day) && autpick.getEnd().equals(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().equals(day) && autpick.getEnd().isAfter(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, to);
            } else if(autpick.getStart().equals(day) && autpick.getEnd().isBefore(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, autpick.getEnd());
            } else if(autpick.getStart().equals(day) && autpick.getEnd().equals(to)) {
                costSummary[8] = costSummary[8] + calculateCost(day, to);
            }

            // Second Sunday window, added to index 9.
            if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), to);
            } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[9] = costSummary[9] + calculateCost(nachtbeginn.getStart(), to);
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, to);
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isAfter(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, to);
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isBefore(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, nachtbeginn.getEnd());
            } else if(nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().equals(to)) {
                costSummary[9] = costSummary[9] + calculateCost(day, to);
            }

            // Third Sunday window, added to index 10.
            if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), to);
            } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[10] = costSummary[10] + calculateCost(naechtermidnight.getStart(), to);
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, to);
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isAfter(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, to);
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isBefore(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, naechtermidnight.getEnd());
            } else if(naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().equals(to)) {
                costSummary[10] = costSummary[10] + calculateCost(day, to);
            }

            // Fourth Sunday window, added to index 11.
            if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), to);
            } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[11] = costSummary[11] + calculateCost(midnightnaechter.getStart(), to);
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, to);
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isAfter(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, to);
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isBefore(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, midnightnaechter.getEnd());
            } else if(midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().equals(to)) {
                costSummary[11] = costSummary[11] + calculateCost(day, to);
            }
        }
        return costSummary;
    }

    // ===================================================================== //

    public static String formatClock(Date date) {
        // Gives the same output as formatTime: hours and minutes on the 24-hour clock in the
        // default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        return fmt.format(date);
    }

    // ===================================================================== //

    private static Double[] addWeekdayCosts(DateTime from, DateTime to, Double[] costSummary, int dayIndex, Context ctx) {
        // Adds Monday-to-Friday windows into indexes 0 to 3 from the zuschlag1 to zuschlag4 keys,
        // and leaves out any weekday on the holiday list.
        SharedPreferences prefs = ctx.getSharedPreferences("Kostenrechner", ctx.MODE_PRIVATE);
        SharedPreferences daten = ctx.getSharedPreferences(FeatureKeys.holidays, ctx.MODE_PRIVATE);

        // Same lower bound as in the other adders: from on the first day, local midnight of the
        // offset day afterwards.
        DateTime day = from;
        if(dayIndex > 0) {
            Date d1 = new Date(buildDate(day.getDayOfYear() + (dayIndex), day.getMonthOfYear(), day.getYear(), 0, 0, 0, 0).getTime());
            day = new DateTime(d1);
        }

        boolean hoil = false;
        // Joda numbers Monday 1 through Friday 5, so the list is read only on those days.
        // Saturdays and Sundays skip the scan and are filtered out by the day-of-week test below.
        if(day.dayOfWeek().get() == 1 || day.dayOfWeek().get() == 2 || day.dayOfWeek().get() == 3|| day.dayOfWeek().get() == 4 || day.dayOfWeek().get() == 5) {
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            for(int i = 0; i < 50; i++) {
                String d = daten.getString("TAG_" + i + "_DATUM", "");
                if(d.matches("")) {
                    break;
                } else {
                    if(d.matches(df.format(day.toDate()))) {
                        hoil = true;
                        break;
                    }
                }
            }
        }

        // Windows are built only for a day that is not a listed holiday.
        if(!hoil) {
            TimeRange dautpick = new TimeRange();
            TimeRange nachtbeginn = new TimeRange();
            TimeRange naechtermidnight = new TimeRange();
            TimeRange midnightnaechter = new TimeRange();

            // Tagespick

            Date startd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag1Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag1Von, "00:00"))), 0, 0);

            // Every end is built on day's date from an "HH:mm" value, so the windows stay inside
            // that calendar day.
            Date endd = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag1Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag1Bis, "00:00"))), 0, 0);

            // Nachtbeginn

            Date startn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag2Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag2Von, "00:00"))), 0, 0);

            Date endn = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag2Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag2Bis, "00:00"))), 0, 0);

            Date starter = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag3Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag3Von, "00:00"))), 0, 0);

            Date ender = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag3Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag3Bis, "00:00"))), 0, 0);

            Date startmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag4Von, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag4Von, "00:00"))), 0, 0);

            Date endmidnight = buildDate(day.getDayOfYear(), day.getMonthOfYear(), day.getYear(),
                    Integer.parseInt(parseTime(0, prefs.getString(PreferenceKeys.zuschlag4Bis, "00:00"))),
                    Integer.parseInt(parseTime(1, prefs.getString(PreferenceKeys.zuschlag4Bis, "00:00"))), 0, 0);

            dautpick.set(new DateTime(startd), new DateTime(endd));
            nachtbeginn.set(new DateTime(startn), new DateTime(endn));
            naechtermidnight.set (new DateTime(starter), new DateTime(ender));
            midnightnaechter.set(new DateTime(startmidnight), new DateTime(endmidnight));

            // Hours are added only when the first window's start, which shares day's date, is
            // neither a Saturday (6) nor a Sunday (7). Unlike the Saturday and Sunday adders, this
            // test wraps the additions instead of returning early.
            if (dautpick.getStart().getDayOfWeek() != 6 && dautpick.getStart().getDayOfWeek() != 7) {
                // Clips the first window between day and to and adds it to index 0; a window with
                // no overlap adds 0.
                if (dautpick.getStart().isAfter(day) && dautpick.getEnd().isAfter(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(dautpick.getStart(), to);
                } else if (dautpick.getStart().isAfter(day) && dautpick.getEnd().isBefore(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(dautpick.getStart(), dautpick.getEnd());
                } else if (dautpick.getStart().isAfter(day) && dautpick.getEnd().equals(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(dautpick.getStart(), to);
                } else if (dautpick.getStart().isBefore(day) && dautpick.getEnd().isAfter(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, to);
                } else if (dautpick.getStart().isBefore(day) && dautpick.getEnd().isBefore(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, dautpick.getEnd());
                } else if (dautpick.getStart().isBefore(day) && dautpick.getEnd().equals(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, dautpick.getEnd());
                } else if (dautpick.getStart().equals(day) && dautpick.getEnd().isAfter(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, to);
                } else if (dautpick.getStart().equals(day) && dautpick.getEnd().isBefore(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, dautpick.getEnd());
                } else if (dautpick.getStart().equals(day) && dautpick.getEnd().equals(to)) {
                    costSummary[0] = costSummary[0] + calculateCost(day, to);
                }

                // Second weekday window, added to index 1 with the same clipping.
                if (nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isAfter(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(nachtbeginn.getStart(), to);
                } else if (nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().isBefore(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(nachtbeginn.getStart(), nachtbeginn.getEnd());
                } else if (nachtbeginn.getStart().isAfter(day) && nachtbeginn.getEnd().equals(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(nachtbeginn.getStart(), to);
                } else if (nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isAfter(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, to);
                } else if (nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().isBefore(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, nachtbeginn.getEnd());
                } else if (nachtbeginn.getStart().isBefore(day) && nachtbeginn.getEnd().equals(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, nachtbeginn.getEnd());
                } else if (nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isAfter(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, to);
                } else if (nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().isBefore(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, nachtbeginn.getEnd());
                } else if (nachtbeginn.getStart().equals(day) && nachtbeginn.getEnd().equals(to)) {
                    costSummary[1] = costSummary[1] + calculateCost(day, to);
                }

                // Third weekday window, added to index 2.
                if (naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isAfter(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(naechtermidnight.getStart(), to);
                } else if (naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().isBefore(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(naechtermidnight.getStart(), naechtermidnight.getEnd());
                } else if (naechtermidnight.getStart().isAfter(day) && naechtermidnight.getEnd().equals(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(naechtermidnight.getStart(), to);
                } else if (naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isAfter(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, to);
                } else if (naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().isBefore(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, naechtermidnight.getEnd());
                } else if (naechtermidnight.getStart().isBefore(day) && naechtermidnight.getEnd().equals(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, naechtermidnight.getEnd());
                } else if (naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isAfter(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, to);
                } else if (naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().isBefore(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, naechtermidnight.getEnd());
                } else if (naechtermidnight.getStart().equals(day) && naechtermidnight.getEnd().equals(to)) {
                    costSummary[2] = costSummary[2] + calculateCost(day, to);
                }

                // Fourth weekday window, added to index 3.
                if (midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isAfter(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(midnightnaechter.getStart(), to);
                } else if (midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().isBefore(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(midnightnaechter.getStart(), midnightnaechter.getEnd());
                } else if (midnightnaechter.getStart().isAfter(day) && midnightnaechter.getEnd().equals(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(midnightnaechter.getStart(), to);
                } else if (midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isAfter(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, to);
                } else if (midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().isBefore(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, midnightnaechter.getEnd());
                } else if (midnightnaechter.getStart().isBefore(day) && midnightnaechter.getEnd().equals(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, midnightnaechter.getEnd());
                } else if (midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isAfter(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, to);
                } else if (midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().isBefore(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, midnightnaechter.getEnd());
                } else if (midnightnaechter.getStart().equals(day) && midnightnaechter.getEnd().equals(to)) {
                    costSummary[3] = costSummary[3] + calculateCost(day, to);
                }
            }
        }

        return costSummary;
    }

    // ===================================================================== //

    // Returns the hour (0) or minute (1) part of an "HH:mm" string
    private static String parseTime(int hour_or_minute, String times) {
        // A null or empty string yields "0", which the callers' Integer.parseInt turns into 0.
        if(times == null || times.length() == 0) return "0";
        if(hour_or_minute == 0) {
            // Expects a two-digit hour in positions 0 and 1 and the minutes in 3 and 4, as in
            // "07:30". A one-digit hour such as "7:30" would give "7:" and make Integer.parseInt
            // throw, and a non-empty string shorter than five characters makes substring throw.
            return times.substring(0, 2);
        }
        // Any value of hour_or_minute other than 0 selects the minutes.
        return times.substring(3, 5);
    }

    // ===================================================================== //

    public static Double[] calculateTotalCosts(DateTime from, DateTime to, Context ctx) {

        // Twelve running totals in four groups: 0 to 3 for weekdays, 4 to 7 for Saturdays, and 8
        // to 11 shared by Sundays and holidays, each group in the order of its four windows.
        Double[] costSummary = new Double[13];
        // Each total starts at 0.0 because the adders add to the boxed Double in place, and
        // unboxing a null slot would throw a NullPointerException.
        costSummary[0] = 0.0;
        costSummary[1] = 0.0;
        costSummary[2] = 0.0;
        costSummary[3] = 0.0;
        costSummary[4] = 0.0;
        costSummary[5] = 0.0;
        costSummary[6] = 0.0;
        costSummary[7] = 0.0;
        costSummary[8] = 0.0;
        costSummary[9] = 0.0;
        costSummary[10] = 0.0;
        costSummary[11] = 0.0;

        // Starting at -1 and incrementing before the calls runs the body for i from 0 up to
        // dayDifference(from, to) inclusive, once for each calendar day the span touches. From
        // 22:00 to 02:00 the next day, dayDifference is 1, so day indexes 0 and 1 are processed.
        // If to falls on an earlier calendar day than from, dayDifference is negative, the loop
        // never runs and every total stays 0.
        int i = -1;
        while (i < dayDifference(from, to)) {
            i++;
            // All four adders see every day index, and each returns without adding when the day is
            // not its kind, so the order of these calls does not change which totals grow.
            costSummary = addWeekdayCosts(from, to, costSummary, i, ctx);
            costSummary = addSaturdayCosts(from, to, costSummary, i, ctx);
            costSummary = addSundayCosts(from, to, costSummary, i, ctx);
            costSummary = addHolidayCosts(from, to, costSummary, i, ctx);
        }

        // Returns the same array the adders updated.
        return costSummary;
    }

    // ===================================================================== //


}

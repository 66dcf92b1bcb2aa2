/*
 * Turns millisecond durations, given directly or as the gap between two dates, into hour and
 * minute text.
 */
package app.mapper;

import java.util.Date;

import util.StringUtils;

public abstract class DurationFormat {
  // Formats a duration in milliseconds as HH:mm
  public static String formatDuration(long d) {
    long hours = d / (1000 * 60 * 60);
    // Whole minutes left after full hours, e.g. 5,400,000 ms gives hours 1 and minutes 90 - 60 =
    // 30.
    long minutes = d / (1000 * 60) - (hours * 60) ;
    return StringUtils.padLeft(String.valueOf(hours),"0",2)+ ":"
         + StringUtils.padLeft(String.valueOf(minutes),"0",2);
  }

  public static String formatDurationBetween(Date start, Date end) {
    long d = end.getTime()-start.getTime();
    return formatDuration(d);
  }
}

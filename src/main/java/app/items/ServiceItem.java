package app.items;

import java.io.Serializable;

/**
 * One duty plan entry as the duty plan list shows it. date is in epoch millis; start and end are
 * "HH:mm" texts or empty.
 */
public class ServiceItem implements Serializable {

    private final int id;
    private final String end;
    private final long date;
    private final String start;
    private final String time;
    private final String description;
    private final String title;
    private final String extra;
    private final String location;

    public ServiceItem(int id, String end, long date, String start, String time, String description, String title, String extra, String location) {
        this.id = id;
        this.end = end;
        this.date = date;
        this.start = start;
        this.time = time;
        this.description = description;
        this.title = title;
        this.extra = extra;
        this.location = location;
    }

    public String getEnd() { return end; }

    public long getDate() { return date; }

    public String getStart() { return start; }

    public String getTime() { return time; }

    public String getDescription() { return description; }

    public String getTitle() { return title; }

    public String getLocation() { return location; }
}

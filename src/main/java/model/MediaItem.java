package model;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * A photo shown in the media list: one waiting for upload (pending) or one kept on the device.
 */
public class MediaItem implements Serializable {

    private final String name;
    private final Date date;
    private final String path;
    private final String size;
    private final File file;
    private final boolean pending;

    public MediaItem(String name, Date date, String path, String size, File file, boolean pending) {
        this.name = name;
        this.date = date;
        this.path = path;
        this.size = size;
        this.file = file;
        this.pending = pending;
    }

    public String getName() { return name; }

    public Date getDate() { return date; }

    public String getPath() { return path; }
}

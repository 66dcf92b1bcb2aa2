package model;

import java.io.Serializable;
import java.util.Date;

/**
 * A file waiting in the upload folder.
 */
public class AttachmentFile implements Serializable {

    private String name = "";
    private Date date;
    private String path = "";
    private String size = "";

    public void setName(String name) { this.name = name; }

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public void setSize(String size) { this.size = size; }
}

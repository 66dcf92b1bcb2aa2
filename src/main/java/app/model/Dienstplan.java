package app.model;

import java.io.Serializable;

/**
 * One row of the Dienstplan table: a duty of one employee on one day.
 */
public class Dienstplan implements Serializable {

    private int uid;
    private String besitzerId = "";
    private long datum;
    private String tag = "";
    private String eFzg = "";
    private String art = "";
    private String schicht = "";
    private String von = "";
    private String bis = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getId() { return uid; }

    public String getBesitzerId() { return besitzerId; }
    public void setBesitzerId(String besitzerId) { this.besitzerId = besitzerId; }
    public void setUserId(String userId) { this.besitzerId = userId; }
    public String getExtra() { return besitzerId; }

    public long getDatum() { return datum; }
    public void setDatum(long datum) { this.datum = datum; }
    public long getDate() { return datum; }
    public void setDate(long date) { this.datum = date; }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public void setDayName(String dayName) { this.tag = dayName; }
    public String getTime() { return tag; }

    public String getEFzg() { return eFzg; }
    public void setEFzg(String eFzg) { this.eFzg = eFzg; }
    public void setVehicle(String vehicle) { this.eFzg = vehicle; }
    public String getLocation() { return eFzg; }

    public String getArt() { return art; }
    public void setArt(String art) { this.art = art; }
    public void setType(String type) { this.art = type; }
    public String getTitle() { return art; }

    public String getSchicht() { return schicht; }
    public void setSchicht(String schicht) { this.schicht = schicht; }
    public void setShift(String shift) { this.schicht = shift; }
    public String getDescription() { return schicht; }

    public String getVon() { return von; }
    public void setVon(String von) { this.von = von; }
    public String getStart() { return von; }
    public void setStart(String start) { this.von = start; }

    public String getBis() { return bis; }
    public void setBis(String bis) { this.bis = bis; }
    public String getEnd() { return bis; }
    public void setEnd(String end) { this.bis = end; }
}

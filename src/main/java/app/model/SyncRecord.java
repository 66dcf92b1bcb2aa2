package app.model;

import java.io.Serializable;

/**
 * A suggested location (StandortVorschlag), one row of table StandortVorschlag
 * (DB_Standort_Database).
 */
public class SyncRecord implements Serializable {

    private int uid;
    /** Latitude */
    private String latitude = "";
    /** Longitude */
    private String longitude = "";
    /** DatumZeit */
    private long datumZeit;
    /** Str */
    private String str = "";
    /** StrNr */
    private String strNr = "";
    /** Ort */
    private String ort = "";
    /** Plz */
    private String plz = "";
    /** Typ */
    private String typ = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // Latitude
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }

    // Longitude
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }

    // DatumZeit
    public long getDatumZeit() { return datumZeit; }
    public void setDatumZeit(long datumZeit) { this.datumZeit = datumZeit; }

    // Str
    public String getStr() { return str; }
    public void setStr(String str) { this.str = str; }

    // StrNr
    public String getStrNr() { return strNr; }
    public void setStrNr(String strNr) { this.strNr = strNr; }

    // Ort
    public String getOrt() { return ort; }
    public void setOrt(String ort) { this.ort = ort; }

    // Plz
    public String getPlz() { return plz; }
    public void setPlz(String plz) { this.plz = plz; }

    // Typ
    public String getTyp() { return typ; }
    public void setTyp(String typ) { this.typ = typ; }
}

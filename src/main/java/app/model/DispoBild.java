package app.model;

import java.io.Serializable;

/**
 * One row of table DispoBild: a scanned picture of a dispatch job, kept as
 * DispoBilder/&lt;Aufnr&gt;/&lt;ScanId&gt;.jpg. DispoAuftragDaoImpl uses the German accessors.
 */
public class DispoBild implements Serializable {

    private int uid;
    private String scanId = "";
    private String aufnr = "";
    private String name = "";
    private long datum;
    private String erstellerName = "";
    private String hash = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public void setPosition(int uid) { this.uid = uid; }

    public String getScanId() { return scanId; }
    public void setScanId(String scanId) { this.scanId = scanId; }
    public String getId() { return scanId; }

    public String getAufnr() { return aufnr; }
    public void setAufnr(String aufnr) { this.aufnr = aufnr; }
    public String getFolderName() { return aufnr; }
    public void setJobId(String aufnr) { this.aufnr = aufnr; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public long getDatum() { return datum; }
    public void setDatum(long datum) { this.datum = datum; }
    public long getTimestamp() { return datum; }
    public void setTimestamp(long datum) { this.datum = datum; }

    public String getErstellerName() { return erstellerName; }
    public void setErstellerName(String erstellerName) { this.erstellerName = erstellerName; }
    public void setUsername(String erstellerName) { this.erstellerName = erstellerName; }

    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
}

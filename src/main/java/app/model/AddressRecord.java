package app.model;

import java.io.Serializable;

/**
 * A location (Standort) of the firm, one row of table Standort (DB_Standort_Database). Callers use
 * several names for one column; those are one-line accessors of the column's field.
 */
public class AddressRecord implements Serializable {

    private int uid;
    /** StandortId */
    private String standortId = "";
    /** StandortName */
    private String standortName = "";
    /** StandortNr */
    private String standortNr = "";
    /** KasseName */
    private String kasseName = "";
    /** KasseNr */
    private String kasseNr = "";
    /** Firma1 */
    private String firma1 = "";
    /** Firma2 */
    private String firma2 = "";
    /** Plz */
    private String plz = "";
    /** Ort */
    private String ort = "";
    /** Str */
    private String str = "";
    /** Lat */
    private String lat = "";
    /** Lon */
    private String lon = "";
    /** ADACPartnerNr */
    private String adacPartnerNr = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // StandortId
    public String getStandortId() { return standortId; }
    public void setStandortId(String standortId) { this.standortId = standortId; }
    public String getId() { return standortId; }
    public void setLocationId(String standortId) { this.standortId = standortId; }

    // StandortName
    public String getStandortName() { return standortName; }
    public void setStandortName(String standortName) { this.standortName = standortName; }
    public String getName() { return standortName; }
    public void setLocationName(String standortName) { this.standortName = standortName; }

    // StandortNr
    public String getStandortNr() { return standortNr; }
    public void setStandortNr(String standortNr) { this.standortNr = standortNr; }
    public void setLocationNumber(String standortNr) { this.standortNr = standortNr; }

    // KasseName
    public String getKasseName() { return kasseName; }
    public void setKasseName(String kasseName) { this.kasseName = kasseName; }
    public void setCashDeskName(String kasseName) { this.kasseName = kasseName; }

    // KasseNr
    public String getKasseNr() { return kasseNr; }
    public void setKasseNr(String kasseNr) { this.kasseNr = kasseNr; }
    public void setCashDeskNumber(String kasseNr) { this.kasseNr = kasseNr; }

    // Firma1
    public String getFirma1() { return firma1; }
    public void setFirma1(String firma1) { this.firma1 = firma1; }
    public String getNameLine1() { return firma1; }
    public void setCompany1(String firma1) { this.firma1 = firma1; }

    // Firma2
    public String getFirma2() { return firma2; }
    public void setFirma2(String firma2) { this.firma2 = firma2; }
    public String getNameLine2() { return firma2; }
    public void setCompany2(String firma2) { this.firma2 = firma2; }

    // Plz
    public String getPlz() { return plz; }
    public void setPlz(String plz) { this.plz = plz; }
    public void setZip(String plz) { this.plz = plz; }

    // Ort
    public String getOrt() { return ort; }
    public void setOrt(String ort) { this.ort = ort; }
    public void setCity(String ort) { this.ort = ort; }

    // Str
    public String getStr() { return str; }
    public void setStr(String str) { this.str = str; }
    public void setStreet(String str) { this.str = str; }

    // Lat
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public void setLatitude(String lat) { this.lat = lat; }

    // Lon
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
    public void setLongitude(String lon) { this.lon = lon; }

    // ADACPartnerNr
    public String getAdacPartnerNr() { return adacPartnerNr; }
    public void setAdacPartnerNr(String adacPartnerNr) { this.adacPartnerNr = adacPartnerNr; }
    public String getPartnerNr() { return adacPartnerNr; }
    public void setPortaPartnerNumber(String adacPartnerNr) { this.adacPartnerNr = adacPartnerNr; }
}

package app.model;

import android.content.Context;

import java.io.Serializable;

import app.dao.GpsRepository;

/**
 * A GPS fix waiting for upload, one row of table GPS (DB_GPS_Database). Callers use several names
 * for one column; those are one-line accessors of the column's field.
 */
public class OrderRecord implements Serializable {

    private int uid;
    /** Datum */
    private String datum = "";
    /** Zeit */
    private String zeit = "";
    /** AuftragsId */
    private String auftragsId = "";
    /** Latitude */
    private String latitude = "";
    /** Longitude */
    private String longitude = "";
    /** Accuracy */
    private String accuracy = "";
    /** Speed */
    private String speed = "";
    /** Bearing */
    private String bearing = "";
    /** AdresseKomplett */
    private String adresseKomplett = "";
    /** Str */
    private String str = "";
    /** StrNr */
    private String strNr = "";
    /** Plz */
    private String plz = "";
    /** Ort */
    private String ort = "";
    /** Bundesland */
    private String bundesland = "";
    /** Land */
    private String land = "";
    /** LandCode */
    private String landCode = "";
    /** Alias */
    private String alias = "";
    /** Fahrzeug */
    private String fahrzeug = "";
    /** FahrzeugId */
    private String fahrzeugId = "";
    /** Imei */
    private String imei = "";
    /** MitarbeiterId */
    private String mitarbeiterId = "";
    /** StatusInfo */
    private String statusInfo = "";
    /** Geocoded */
    private boolean geocoded;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // Datum
    public String getDatum() { return datum; }
    public void setDatum(String datum) { this.datum = datum; }
    public String getDate() { return datum; }
    public void setDate(String datum) { this.datum = datum; }

    // Zeit
    public String getZeit() { return zeit; }
    public void setZeit(String zeit) { this.zeit = zeit; }
    public String getTime() { return zeit; }
    public void setTime(String zeit) { this.zeit = zeit; }

    // AuftragsId
    public String getAuftragsId() { return auftragsId; }
    public void setAuftragsId(String auftragsId) { this.auftragsId = auftragsId; }
    public String getOrderId() { return auftragsId; }
    public void setTourId(String auftragsId) { this.auftragsId = auftragsId; }

    // Latitude
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }

    // Longitude
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }

    // Accuracy
    public String getAccuracy() { return accuracy; }
    public void setAccuracy(String accuracy) { this.accuracy = accuracy; }

    // Speed
    public String getSpeed() { return speed; }
    public void setSpeed(String speed) { this.speed = speed; }

    // Bearing
    public String getBearing() { return bearing; }
    public void setBearing(String bearing) { this.bearing = bearing; }

    // AdresseKomplett
    public String getAdresseKomplett() { return adresseKomplett; }
    public void setAdresseKomplett(String adresseKomplett) { this.adresseKomplett = adresseKomplett; }
    public void setAddress(String adresseKomplett) { this.adresseKomplett = adresseKomplett; }

    // Str
    public String getStr() { return str; }
    public void setStr(String str) { this.str = str; }
    public String getStreet() { return str; }
    public void setStreet(String str) { this.str = str; }

    // StrNr
    public String getStrNr() { return strNr; }
    public void setStrNr(String strNr) { this.strNr = strNr; }
    public String getHouseNumber() { return strNr; }
    public void setHouseNumber(String strNr) { this.strNr = strNr; }

    // Plz
    public String getPlz() { return plz; }
    public void setPlz(String plz) { this.plz = plz; }
    public String getPostalCode() { return plz; }
    public void setPostalCode(String plz) { this.plz = plz; }

    // Ort
    public String getOrt() { return ort; }
    public void setOrt(String ort) { this.ort = ort; }
    public String getCity() { return ort; }
    public void setCity(String ort) { this.ort = ort; }

    // Bundesland
    public String getBundesland() { return bundesland; }
    public void setBundesland(String bundesland) { this.bundesland = bundesland; }
    public String getState() { return bundesland; }
    public void setAdminArea(String bundesland) { this.bundesland = bundesland; }

    // Land
    public String getLand() { return land; }
    public void setLand(String land) { this.land = land; }
    public String getCountry() { return land; }
    public void setCountry(String land) { this.land = land; }

    // LandCode
    public String getLandCode() { return landCode; }
    public void setLandCode(String landCode) { this.landCode = landCode; }
    public String getCountryCode() { return landCode; }
    public void setCountryCode(String landCode) { this.landCode = landCode; }

    // Alias
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public void setUserName(String alias) { this.alias = alias; }

    // Fahrzeug
    public String getFahrzeug() { return fahrzeug; }
    public void setFahrzeug(String fahrzeug) { this.fahrzeug = fahrzeug; }
    public String getVehicle() { return fahrzeug; }
    public void setVehicleName(String fahrzeug) { this.fahrzeug = fahrzeug; }

    // FahrzeugId
    public String getFahrzeugId() { return fahrzeugId; }
    public void setFahrzeugId(String fahrzeugId) { this.fahrzeugId = fahrzeugId; }
    public String getVehicleId() { return fahrzeugId; }
    public void setVehicleCode(String fahrzeugId) { this.fahrzeugId = fahrzeugId; }

    // Imei
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public void setDeviceId(String imei) { this.imei = imei; }

    // MitarbeiterId
    public String getMitarbeiterId() { return mitarbeiterId; }
    public void setMitarbeiterId(String mitarbeiterId) { this.mitarbeiterId = mitarbeiterId; }
    public String getEmployeeId() { return mitarbeiterId; }
    public void setDriverId(String mitarbeiterId) { this.mitarbeiterId = mitarbeiterId; }

    // StatusInfo
    public String getStatusInfo() { return statusInfo; }
    public void setStatusInfo(String statusInfo) { this.statusInfo = statusInfo; }
    public void setType(String statusInfo) { this.statusInfo = statusInfo; }

    // Geocoded
    public boolean isGeocoded() { return geocoded; }
    public void setGeocoded(boolean geocoded) { this.geocoded = geocoded; }
    public void setGeocodeFound(boolean geocoded) { this.geocoded = geocoded; }

    /**
     * Writes the changes of this stored fix.
     */
    public void save(Context context) {
        new GpsRepository(context).update(this);
    }
}

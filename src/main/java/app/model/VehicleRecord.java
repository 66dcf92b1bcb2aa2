package app.model;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import app.dao.VehicleRepository;
import logging.Logger2;

/**
 * A vehicle of the firm, one row of table Fahrzeuge (DB_Fahrzeuge_Database). The row marked Active
 * is the vehicle the user drives now. Callers use several names for one column; those are
 * one-line accessors of the column's field.
 */
public class VehicleRecord implements Serializable {

    private int uid;
    /** Active: the current vehicle */
    private boolean active;
    /** KdNr */
    private String kdNr = "";
    /** ID */
    private String id = "";
    /** Typ */
    private String typ = "";
    /** Kennzeichen */
    private String kennzeichen = "";
    /** Aufbau */
    private String aufbau = "";
    /** Alias */
    private String alias = "";
    /** Fin */
    private String fin = "";
    /** Zu1 */
    private String zu1 = "";
    /** Zu2 */
    private String zu2 = "";
    /** Versbei */
    private String versbei = "";
    /** Versnr */
    private String versnr = "";
    /** Bj */
    private String bj = "";
    /** HU */
    private String hu = "";
    /** AU */
    private String au = "";
    /** SP */
    private String sp = "";
    /** TP */
    private String tp = "";
    /** Lange */
    private String lange = "";
    /** Breite */
    private String breite = "";
    /** Hohe */
    private String hohe = "";
    /** Nutzl */
    private String nutzl = "";
    /** GG */
    private String gg = "";
    /** EK */
    private String ek = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    // KdNr
    public String getKdNr() { return kdNr; }
    public void setKdNr(String kdNr) { this.kdNr = kdNr; }
    public void setCustomerNumber(String kdNr) { this.kdNr = kdNr; }

    // ID
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getVehicleId() { return id; }
    public void setVehicleId(String id) { this.id = id; }
    public String getSearchNumber() { return id; }
    public void setSearchNumber(String id) { this.id = id; }
    public String getVehicleCode() { return id; }
    public String getChecks() { return id; }

    // Typ
    public String getTyp() { return typ; }
    public void setTyp(String typ) { this.typ = typ; }
    public String getType() { return typ; }
    public void setType(String typ) { this.typ = typ; }
    public String getName() { return typ; }
    public void setName(String typ) { this.typ = typ; }
    public String getVehicleName() { return typ; }
    public String getCode() { return typ; }

    // Kennzeichen
    public String getKennzeichen() { return kennzeichen; }
    public void setKennzeichen(String kennzeichen) { this.kennzeichen = kennzeichen; }
    public String getLicensePlate() { return kennzeichen; }
    public void setLicensePlate(String kennzeichen) { this.kennzeichen = kennzeichen; }
    public String getPlate() { return kennzeichen; }
    public void setPlate(String kennzeichen) { this.kennzeichen = kennzeichen; }
    public String getTitle() { return kennzeichen; }
    public void setTitle(String kennzeichen) { this.kennzeichen = kennzeichen; }
    public String getDetails() { return kennzeichen; }

    // Aufbau
    public String getAufbau() { return aufbau; }
    public void setAufbau(String aufbau) { this.aufbau = aufbau; }
    public String getModel() { return aufbau; }
    public void setModel(String aufbau) { this.aufbau = aufbau; }
    public String getDetail() { return aufbau; }
    public void setDetail(String aufbau) { this.aufbau = aufbau; }
    public String getCategory() { return aufbau; }
    public void setCategory(String aufbau) { this.aufbau = aufbau; }
    public void setBody(String aufbau) { this.aufbau = aufbau; }

    // Alias
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getBrand() { return alias; }
    public void setBrand(String alias) { this.alias = alias; }
    public String getSubtitle() { return alias; }
    public void setSubtitle(String alias) { this.alias = alias; }

    // Fin
    public String getFin() { return fin; }
    public void setFin(String fin) { this.fin = fin; }
    public String getRegistrationCode() { return fin; }
    public void setRegistrationCode(String fin) { this.fin = fin; }
    public String getRegistration() { return fin; }
    public void setRegistration(String fin) { this.fin = fin; }

    // Zu1
    public String getZu1() { return zu1; }
    public void setZu1(String zu1) { this.zu1 = zu1; }
    public String getTireWidth() { return zu1; }
    public void setTireWidth(String zu1) { this.zu1 = zu1; }
    public String getSeats() { return zu1; }
    public void setSeats(String zu1) { this.zu1 = zu1; }
    public void setExtra1(String zu1) { this.zu1 = zu1; }

    // Zu2
    public String getZu2() { return zu2; }
    public void setZu2(String zu2) { this.zu2 = zu2; }
    public String getTireHeight() { return zu2; }
    public void setTireHeight(String zu2) { this.zu2 = zu2; }
    public String getStation() { return zu2; }
    public void setStation(String zu2) { this.zu2 = zu2; }
    public void setExtra2(String zu2) { this.zu2 = zu2; }

    // Versbei
    public String getVersbei() { return versbei; }
    public void setVersbei(String versbei) { this.versbei = versbei; }
    public String getOwner() { return versbei; }
    public void setOwner(String versbei) { this.versbei = versbei; }
    public void setInsuredAt(String versbei) { this.versbei = versbei; }

    // Versnr
    public String getVersnr() { return versnr; }
    public void setVersnr(String versnr) { this.versnr = versnr; }
    public String getNotes() { return versnr; }
    public void setNotes(String versnr) { this.versnr = versnr; }
    public String getDoors() { return versnr; }
    public void setDoors(String versnr) { this.versnr = versnr; }
    public void setInsuranceNumber(String versnr) { this.versnr = versnr; }

    // Bj
    public String getBj() { return bj; }
    public void setBj(String bj) { this.bj = bj; }
    public String getFirstRegistration() { return bj; }
    public void setFirstRegistration(String bj) { this.bj = bj; }
    public String getEngineType() { return bj; }
    public void setEngineType(String bj) { this.bj = bj; }
    public String getEngine() { return bj; }
    public void setEngine(String bj) { this.bj = bj; }
    public void setBuildYear(String bj) { this.bj = bj; }

    // HU
    public String getHu() { return hu; }
    public void setHu(String hu) { this.hu = hu; }
    public String getInspectionDate() { return hu; }
    public void setInspectionDate(String hu) { this.hu = hu; }
    public String getInspection() { return hu; }
    public void setInspection(String hu) { this.hu = hu; }
    public String getTransmission() { return hu; }
    public void setTransmission(String hu) { this.hu = hu; }
    public void setMainInspection(String hu) { this.hu = hu; }

    // AU
    public String getAu() { return au; }
    public void setAu(String au) { this.au = au; }
    public String getColor() { return au; }
    public void setColor(String au) { this.au = au; }
    public void setEmissionTest(String au) { this.au = au; }

    // SP
    public String getSp() { return sp; }
    public void setSp(String sp) { this.sp = sp; }
    public String getEquipment() { return sp; }
    public void setEquipment(String sp) { this.sp = sp; }
    public void setSpecialEquipment(String sp) { this.sp = sp; }

    // TP
    public String getTp() { return tp; }
    public void setTp(String tp) { this.tp = tp; }
    public String getCountry() { return tp; }
    public void setTpms(String tp) { this.tp = tp; }

    // Lange
    public String getLange() { return lange; }
    public void setLange(String lange) { this.lange = lange; }
    public String getLength() { return lange; }
    public void setLength(String lange) { this.lange = lange; }

    // Breite
    public String getBreite() { return breite; }
    public void setBreite(String breite) { this.breite = breite; }
    public String getWidth() { return breite; }
    public void setWidth(String breite) { this.breite = breite; }
    public String getWheelbase() { return breite; }
    public void setWheelbase(String breite) { this.breite = breite; }

    // Hohe
    public String getHohe() { return hohe; }
    public void setHohe(String hohe) { this.hohe = hohe; }
    public String getHeight() { return hohe; }
    public void setHeight(String hohe) { this.hohe = hohe; }

    // Nutzl
    public String getNutzl() { return nutzl; }
    public void setNutzl(String nutzl) { this.nutzl = nutzl; }
    public String getPayload() { return nutzl; }
    public void setPayload(String nutzl) { this.nutzl = nutzl; }
    public String getCapacity() { return nutzl; }
    public void setCapacity(String nutzl) { this.nutzl = nutzl; }

    // GG
    public String getGg() { return gg; }
    public void setGg(String gg) { this.gg = gg; }
    public String getWeight() { return gg; }
    public void setGrossWeight(String gg) { this.gg = gg; }

    // EK
    public String getEk() { return ek; }
    public void setEk(String ek) { this.ek = ek; }
    public String getPrice() { return ek; }
    public void setPrice(String ek) { this.ek = ek; }
    public String getFuelType() { return ek; }
    public void setFuelType(String ek) { this.ek = ek; }
    public String getFuel() { return ek; }
    public void setFuel(String ek) { this.ek = ek; }
    public void setEmissionClass(String ek) { this.ek = ek; }

    /**
     * The current (active) vehicle, or an empty record when none is chosen.
     */
    public static VehicleRecord loadCurrent(Context context) {
        VehicleRecord vehicle = null;
        try {
            vehicle = new VehicleRepository(context).loadCurrent();
        } catch (InterruptedException | ExecutionException e) {
            Logger2.logError("VehicleRecord", e.toString(), e);
        }
        return vehicle != null ? vehicle : new VehicleRecord();
    }

    public static VehicleRecord load(Context context) {
        return loadCurrent(context);
    }

    public static VehicleRecord getInstance(Context context) {
        return loadCurrent(context);
    }

    /**
     * The stored vehicle with this ID, or null.
     */
    public static VehicleRecord find(Context context, String id) {
        try {
            return new VehicleRepository(context).findById(id);
        } catch (InterruptedException | ExecutionException e) {
            Logger2.logError("VehicleRecord", e.toString(), e);
            return null;
        }
    }

    /**
     * Makes this vehicle the only active one.
     */
    public void setAsCurrent(Context context) {
        VehicleRepository repository = new VehicleRepository(context);
        repository.clearAll();
        repository.deleteByKey(id);
        active = true;
    }

    public void delete(Context context) {
        new VehicleRepository(context).delete(this);
    }
}

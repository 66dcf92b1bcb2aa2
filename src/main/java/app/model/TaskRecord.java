package app.model;

import android.content.Context;

import java.io.Serializable;

import app.dao.RepairAgreementRepository;

/**
 * One repair agreement (table Reparaturvereinbarung), keyed by the order number (AufNr).
 * Activity_Reparaturvereinbarung edits it and hands it back in its result Intent.
 * Its form names the columns by the screen's fields: owner = Halter, vehicle model = HalterFahrzeug,
 * licence = HalterKennzeichen; the inventory number and VIN fields are kept in HalterStrasseNr and
 * Schadensbeschreibung, the two columns the form has no other field for.
 */
public class TaskRecord implements Serializable {

    private int uid;
    private String aufNr = "";
    // Datum: when the agreement was first saved, epoch milliseconds
    private long datum;
    private String halterName = "";
    private String halterStrasse = "";
    private String halterStrasseNr = "";
    private String halterPlz = "";
    private String halterOrt = "";
    private String halterFahrzeug = "";
    private String halterKennzeichen = "";
    private String halterTelefonnummer = "";
    private String halterEmail = "";
    private String schadensbeschreibung = "";
    private boolean vertragsbedingungen;
    private String standortId = "";
    private boolean valid;

    /** Stores the changed agreement. */
    public void update(Context context) {
        new RepairAgreementRepository(context).update(this);
    }

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getAufNr() { return aufNr; }
    public void setAufNr(String aufNr) { this.aufNr = aufNr; }
    public void setOrderNumber(String orderNumber) { this.aufNr = orderNumber; }

    public long getDatum() { return datum; }
    public long getCreatedAt() { return datum; }
    public void setDatum(long datum) { this.datum = datum; }
    public void setCreatedAt(long createdAt) { this.datum = createdAt; }

    public String getHalterName() { return halterName; }
    public String getOwnerName() { return halterName; }
    public void setHalterName(String halterName) { this.halterName = halterName; }
    public void setOwnerName(String ownerName) { this.halterName = ownerName; }

    public String getHalterStrasse() { return halterStrasse; }
    public String getOwnerStreet() { return halterStrasse; }
    public void setHalterStrasse(String halterStrasse) { this.halterStrasse = halterStrasse; }
    public void setOwnerStreet(String ownerStreet) { this.halterStrasse = ownerStreet; }

    public String getHalterStrasseNr() { return halterStrasseNr; }
    public String getVehicleNumber() { return halterStrasseNr; }
    public void setHalterStrasseNr(String halterStrasseNr) { this.halterStrasseNr = halterStrasseNr; }
    public void setVehicleNumber(String vehicleNumber) { this.halterStrasseNr = vehicleNumber; }

    public String getHalterPlz() { return halterPlz; }
    public String getOwnerZip() { return halterPlz; }
    public void setHalterPlz(String halterPlz) { this.halterPlz = halterPlz; }
    public void setOwnerZip(String ownerZip) { this.halterPlz = ownerZip; }

    public String getHalterOrt() { return halterOrt; }
    public String getOwnerCity() { return halterOrt; }
    public void setHalterOrt(String halterOrt) { this.halterOrt = halterOrt; }
    public void setOwnerCity(String ownerCity) { this.halterOrt = ownerCity; }

    public String getHalterFahrzeug() { return halterFahrzeug; }
    public String getVehicleModel() { return halterFahrzeug; }
    public void setHalterFahrzeug(String halterFahrzeug) { this.halterFahrzeug = halterFahrzeug; }
    public void setVehicleModel(String vehicleModel) { this.halterFahrzeug = vehicleModel; }

    public String getHalterKennzeichen() { return halterKennzeichen; }
    public String getVehicleLicense() { return halterKennzeichen; }
    public void setHalterKennzeichen(String halterKennzeichen) { this.halterKennzeichen = halterKennzeichen; }
    public void setVehicleLicense(String vehicleLicense) { this.halterKennzeichen = vehicleLicense; }

    public String getHalterTelefonnummer() { return halterTelefonnummer; }
    public String getOwnerPhone() { return halterTelefonnummer; }
    public void setHalterTelefonnummer(String halterTelefonnummer) { this.halterTelefonnummer = halterTelefonnummer; }
    public void setOwnerPhone(String ownerPhone) { this.halterTelefonnummer = ownerPhone; }

    public String getHalterEmail() { return halterEmail; }
    public String getOwnerEmail() { return halterEmail; }
    public void setHalterEmail(String halterEmail) { this.halterEmail = halterEmail; }
    public void setOwnerEmail(String ownerEmail) { this.halterEmail = ownerEmail; }

    public String getSchadensbeschreibung() { return schadensbeschreibung; }
    public String getVehicleVin() { return schadensbeschreibung; }
    public void setSchadensbeschreibung(String schadensbeschreibung) { this.schadensbeschreibung = schadensbeschreibung; }
    public void setVehicleVin(String vehicleVin) { this.schadensbeschreibung = vehicleVin; }

    public boolean isVertragsbedingungen() { return vertragsbedingungen; }
    public void setVertragsbedingungen(boolean vertragsbedingungen) { this.vertragsbedingungen = vertragsbedingungen; }

    public String getStandortId() { return standortId; }
    public void setStandortId(String standortId) { this.standortId = standortId; }
    public void setLocationId(String locationId) { this.standortId = locationId; }

    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
}

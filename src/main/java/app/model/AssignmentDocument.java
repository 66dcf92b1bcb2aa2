package app.model;

import android.content.Context;

import java.io.Serializable;

import app.dao.AssignmentStore;

/**
 * One assignment contract (table Abtretung), keyed by the order id (AufNr). AssignmentSender
 * uploads it under the column names.
 * Activity_Abtretungsvertrag binds its 27 form views (ids 0x7F09008C-0x7F0900A6, which follow the
 * alphabetical order of the columns: both check boxes fall on the two boolean columns, the terms box
 * on Vertragsbedingungen, the date-picker field on GeschaedigterErstzulassung) and names each by
 * the field it sits in; those names are the one-line accessors below.
 */
public class AssignmentDocument implements Serializable {

    private int uid;
    private String aufNr = "";
    // Datum, epoch milliseconds
    private long datum;
    private String ort = "";
    private String halterName = "";
    private String halterStrasse = "";
    private String halterStrasseNr = "";
    private String halterPlz = "";
    private String halterOrt = "";
    private String geschaedigterKennzeichen = "";
    private String geschaedigterFahrzeug = "";
    private String geschaedigterFin = "";
    private String geschaedigterKmStand = "";
    private String geschaedigterErstzulassung = "";
    private String geschaedigterVersichertBei = "";
    private boolean geschaedigterVorsteuer;
    private String verursacherKennzeichen = "";
    private String verursacherFahrzeug = "";
    private String verursacherVersichertBei = "";
    private String verursacherVersicherungsnummer = "";
    private String verursacherSchadennummer = "";
    private String verursacherName = "";
    private String verursacherStrasse = "";
    private String verursacherStrasseNr = "";
    private String verursacherPlz = "";
    private String verursacherOrt = "";
    private String verursacherTelefonnummer = "";
    private boolean vertragsbedingungen;
    private String standortId = "";
    private String kundeEmail = "";
    private boolean valid;

    /** Stores the changed contract. */
    public void save(Context context) {
        new AssignmentStore(context).update(this);
    }

    /** The server has the contract: the local copy is removed. */
    public void onSubmitted(Context context) {
        new AssignmentStore(context).delete(this);
    }

    public boolean isComplete() { return valid; }

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getAufNr() { return aufNr; }
    public String getAuftragId() { return aufNr; }
    public void setAufNr(String aufNr) { this.aufNr = aufNr; }
    public void setAuftragId(String auftragId) { this.aufNr = auftragId; }

    public long getDatum() { return datum; }
    public long getDate() { return datum; }
    public long getTimestamp() { return datum; }
    public void setDatum(long datum) { this.datum = datum; }
    public void setDate(long date) { this.datum = date; }

    public String getOrt() { return ort; }
    public String getPlace() { return ort; }
    public String getLocation() { return ort; }
    public void setOrt(String ort) { this.ort = ort; }
    public void setPlace(String place) { this.ort = place; }

    public String getHalterName() { return halterName; }
    public String getMileage() { return halterName; }
    public void setHalterName(String halterName) { this.halterName = halterName; }
    public void setMileage(String mileage) { this.halterName = mileage; }

    public String getHalterStrasse() { return halterStrasse; }
    public String getCity() { return halterStrasse; }
    public void setHalterStrasse(String halterStrasse) { this.halterStrasse = halterStrasse; }
    public void setCity(String city) { this.halterStrasse = city; }

    public String getHalterStrasseNr() { return halterStrasseNr; }
    public String getStreet() { return halterStrasseNr; }
    public void setHalterStrasseNr(String halterStrasseNr) { this.halterStrasseNr = halterStrasseNr; }
    public void setStreet(String street) { this.halterStrasseNr = street; }

    public String getHalterPlz() { return halterPlz; }
    public String getHalterStrassePlz() { return halterPlz; }
    public String getCountry() { return halterPlz; }
    public void setHalterPlz(String halterPlz) { this.halterPlz = halterPlz; }
    public void setCountry(String country) { this.halterPlz = country; }

    public String getHalterOrt() { return halterOrt; }
    public String getHalterStrasseOrt() { return halterOrt; }
    public String getName() { return halterOrt; }
    public void setHalterOrt(String halterOrt) { this.halterOrt = halterOrt; }
    public void setName(String name) { this.halterOrt = name; }

    public String getGeschaedigterKennzeichen() { return geschaedigterKennzeichen; }
    public String getDamagedPlate() { return geschaedigterKennzeichen; }
    public String getVin() { return geschaedigterKennzeichen; }
    public void setGeschaedigterKennzeichen(String geschaedigterKennzeichen) { this.geschaedigterKennzeichen = geschaedigterKennzeichen; }
    public void setVin(String vin) { this.geschaedigterKennzeichen = vin; }

    public String getGeschaedigterFahrzeug() { return geschaedigterFahrzeug; }
    public String getDamagedVehicle() { return geschaedigterFahrzeug; }
    public String getRegistration() { return geschaedigterFahrzeug; }
    public void setGeschaedigterFahrzeug(String geschaedigterFahrzeug) { this.geschaedigterFahrzeug = geschaedigterFahrzeug; }
    public void setRegistration(String registration) { this.geschaedigterFahrzeug = registration; }

    public String getGeschaedigterFin() { return geschaedigterFin; }
    public String getDamagedVin() { return geschaedigterFin; }
    public String getEmail() { return geschaedigterFin; }
    public void setGeschaedigterFin(String geschaedigterFin) { this.geschaedigterFin = geschaedigterFin; }
    public void setEmail(String email) { this.geschaedigterFin = email; }

    public String getGeschaedigterKmStand() { return geschaedigterKmStand; }
    public String getDamagedMileage() { return geschaedigterKmStand; }
    public String getPhone() { return geschaedigterKmStand; }
    public void setGeschaedigterKmStand(String geschaedigterKmStand) { this.geschaedigterKmStand = geschaedigterKmStand; }
    public void setPhone(String phone) { this.geschaedigterKmStand = phone; }

    public String getGeschaedigterErstzulassung() { return geschaedigterErstzulassung; }
    public String getDamagedFirstRegistration() { return geschaedigterErstzulassung; }
    public String getBrand() { return geschaedigterErstzulassung; }
    public void setGeschaedigterErstzulassung(String geschaedigterErstzulassung) { this.geschaedigterErstzulassung = geschaedigterErstzulassung; }
    public void setBrand(String brand) { this.geschaedigterErstzulassung = brand; }

    public String getGeschaedigterVersichertBei() { return geschaedigterVersichertBei; }
    public String getDamagedInsuredAt() { return geschaedigterVersichertBei; }
    public String getModel() { return geschaedigterVersichertBei; }
    public void setGeschaedigterVersichertBei(String geschaedigterVersichertBei) { this.geschaedigterVersichertBei = geschaedigterVersichertBei; }
    public void setModel(String model) { this.geschaedigterVersichertBei = model; }

    public boolean isGeschaedigterVorsteuer() { return geschaedigterVorsteuer; }
    public boolean isDamagedVatDeductible() { return geschaedigterVorsteuer; }
    public boolean isAssigned() { return geschaedigterVorsteuer; }
    public void setGeschaedigterVorsteuer(boolean geschaedigterVorsteuer) { this.geschaedigterVorsteuer = geschaedigterVorsteuer; }
    public void setAssigned(boolean assigned) { this.geschaedigterVorsteuer = assigned; }

    public String getVerursacherKennzeichen() { return verursacherKennzeichen; }
    public String getOffenderPlate() { return verursacherKennzeichen; }
    public String getPrice() { return verursacherKennzeichen; }
    public void setVerursacherKennzeichen(String verursacherKennzeichen) { this.verursacherKennzeichen = verursacherKennzeichen; }
    public void setPrice(String price) { this.verursacherKennzeichen = price; }

    public String getVerursacherFahrzeug() { return verursacherFahrzeug; }
    public String getOffenderVehicle() { return verursacherFahrzeug; }
    public String getCurrency() { return verursacherFahrzeug; }
    public void setVerursacherFahrzeug(String verursacherFahrzeug) { this.verursacherFahrzeug = verursacherFahrzeug; }
    public void setCurrency(String currency) { this.verursacherFahrzeug = currency; }

    public String getVerursacherVersichertBei() { return verursacherVersichertBei; }
    public String getOffenderInsuredAt() { return verursacherVersichertBei; }
    public String getOwnerFirstName() { return verursacherVersichertBei; }
    public void setVerursacherVersichertBei(String verursacherVersichertBei) { this.verursacherVersichertBei = verursacherVersichertBei; }
    public void setOwnerFirstName(String ownerFirstName) { this.verursacherVersichertBei = ownerFirstName; }

    public String getVerursacherVersicherungsnummer() { return verursacherVersicherungsnummer; }
    public String getOffenderInsuranceNumber() { return verursacherVersicherungsnummer; }
    public String getOwnerLastName() { return verursacherVersicherungsnummer; }
    public void setVerursacherVersicherungsnummer(String verursacherVersicherungsnummer) { this.verursacherVersicherungsnummer = verursacherVersicherungsnummer; }
    public void setOwnerLastName(String ownerLastName) { this.verursacherVersicherungsnummer = ownerLastName; }

    public String getVerursacherSchadennummer() { return verursacherSchadennummer; }
    public String getOffenderClaimNumber() { return verursacherSchadennummer; }
    public String getOwnerCity() { return verursacherSchadennummer; }
    public void setVerursacherSchadennummer(String verursacherSchadennummer) { this.verursacherSchadennummer = verursacherSchadennummer; }
    public void setOwnerCity(String ownerCity) { this.verursacherSchadennummer = ownerCity; }

    public String getVerursacherName() { return verursacherName; }
    public String getOffenderName() { return verursacherName; }
    public String getOwnerStreet() { return verursacherName; }
    public void setVerursacherName(String verursacherName) { this.verursacherName = verursacherName; }
    public void setOwnerStreet(String ownerStreet) { this.verursacherName = ownerStreet; }

    public String getVerursacherStrasse() { return verursacherStrasse; }
    public String getOffenderStreet() { return verursacherStrasse; }
    public String getDriverFirstName() { return verursacherStrasse; }
    public void setVerursacherStrasse(String verursacherStrasse) { this.verursacherStrasse = verursacherStrasse; }
    public void setDriverFirstName(String driverFirstName) { this.verursacherStrasse = driverFirstName; }

    public String getVerursacherStrasseNr() { return verursacherStrasseNr; }
    public String getOffenderStreetNr() { return verursacherStrasseNr; }
    public String getDriverLastName() { return verursacherStrasseNr; }
    public void setVerursacherStrasseNr(String verursacherStrasseNr) { this.verursacherStrasseNr = verursacherStrasseNr; }
    public void setDriverLastName(String driverLastName) { this.verursacherStrasseNr = driverLastName; }

    public String getVerursacherPlz() { return verursacherPlz; }
    public String getOffenderPlz() { return verursacherPlz; }
    public String getDriverCity() { return verursacherPlz; }
    public void setVerursacherPlz(String verursacherPlz) { this.verursacherPlz = verursacherPlz; }
    public void setDriverCity(String driverCity) { this.verursacherPlz = driverCity; }

    public String getVerursacherOrt() { return verursacherOrt; }
    public String getOffenderOrt() { return verursacherOrt; }
    public String getDriverStreet() { return verursacherOrt; }
    public void setVerursacherOrt(String verursacherOrt) { this.verursacherOrt = verursacherOrt; }
    public void setDriverStreet(String driverStreet) { this.verursacherOrt = driverStreet; }

    public String getVerursacherTelefonnummer() { return verursacherTelefonnummer; }
    public String getOffenderPhone() { return verursacherTelefonnummer; }
    public String getDriverZipCode() { return verursacherTelefonnummer; }
    public void setVerursacherTelefonnummer(String verursacherTelefonnummer) { this.verursacherTelefonnummer = verursacherTelefonnummer; }
    public void setDriverZipCode(String driverZipCode) { this.verursacherTelefonnummer = driverZipCode; }

    public boolean isVertragsbedingungen() { return vertragsbedingungen; }
    public void setVertragsbedingungen(boolean vertragsbedingungen) { this.vertragsbedingungen = vertragsbedingungen; }

    public String getStandortId() { return standortId; }
    public String getLocationId() { return standortId; }
    public void setStandortId(String standortId) { this.standortId = standortId; }

    public String getKundeEmail() { return kundeEmail; }
    public String getCustomerEmail() { return kundeEmail; }
    public String getZipCode() { return kundeEmail; }
    public void setKundeEmail(String kundeEmail) { this.kundeEmail = kundeEmail; }
    public void setZipCode(String zipCode) { this.kundeEmail = zipCode; }

    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
}

package app.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One dispatch job: a row of table DispoAuftrag (DispoAuftragDaoImpl maps it). One field per
 * column; the DAO uses the German accessors, the screens and sync classes the English ones
 * below each field. DispoStatus: 1 open, 2 dispatched, 3 closed. Times are epoch millis, 0 = none.
 */
public class Job implements Serializable, Cloneable {

    private int uid;
    private String id = "";
    private long eingegangen;
    private String auftragsnummer = "";
    private String anrufer = "";
    private String auftragsGrund = "";
    private String auftragsGrundId = "";
    private String einsatzortKomplett = "";
    private String einsatzortLat = "";
    private String einsatzortLong = "";
    private String einsatzortName = "";
    private String einsatzortStrasse = "";
    private String einsatzortHausnummer = "";
    private String einsatzortPostleitzahl = "";
    private String einsatzortStadt = "";
    private String einsatzortBundesland = "";
    private String einsatzortLand = "";
    private String einsatzortLandCode = "";
    private String zielLat = "";
    private String zielLong = "";
    private String zielAdresseKomplett = "";
    private String zielName = "";
    private String zielStrasse = "";
    private String zielHausnummer = "";
    private String zielPostleitzahl = "";
    private String zielStadt = "";
    private String zielBundesland = "";
    private String zielLand = "";
    private String zielLandCode = "";
    private String fahrzeugHersteller = "";
    private String fahrzeugModell = "";
    private String fahrzeugArt = "";
    private String fahrzeugKennzeichen = "";
    private String auftraggeber = "";
    private String auftraggeberId = "";
    private String havaristVorname = "";
    private String havaristNachname = "";
    private String havaristMitgliedsnummer = "";
    private String havaristMitgliedsTyp = "";
    private String havaristTelefonnummer = "";
    private String fahrer = "";
    private String fahrerId = "";
    private String einsatzfahrzeug = "";
    private String einsatzfahrzeugId = "";
    private long termin;
    private String beschreibung = "";
    private String beschreibungNeu = "";
    private String portaBeschreibung = "";
    private String schaden = "";
    private String standort = "";
    private String aid = "";
    private String fahrzeugLaenge = "";
    private String fahrzeugBreite = "";
    private String fahrzeugHoehe = "";
    private String fahrzeugGesamtGewicht = "";
    private String fahrzeugFin = "";
    private String personen = "";
    private int dispoStatus;
    private String lizenzKundennummer = "";
    private String fahrerStatus = "";
    private String ankunftEinsatzort = "";
    private String dispoStandort = "";
    private String freigabeFestpreis = "";
    private String freigabeTransportKm = "";
    private String fahrerStandort = "";
    private String fahrerStandortLat = "";
    private String fahrerStandortLong = "";
    private boolean auftragBeenden;
    private boolean auftragStonieren;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrderNumber() { return id; }
    public void setOrderNumber(String id) { this.id = id; }
    public String getJobId() { return id; }
    public String getAuftragNr() { return id; }

    public long getEingegangen() { return eingegangen; }
    public void setEingegangen(long eingegangen) { this.eingegangen = eingegangen; }
    public void setDateMillis(long eingegangen) { this.eingegangen = eingegangen; }
    public long getOrderTime() { return eingegangen; }
    public long getCreatedAt() { return eingegangen; }
    public void setCreatedAt(long eingegangen) { this.eingegangen = eingegangen; }

    public String getAuftragsnummer() { return auftragsnummer; }
    public void setAuftragsnummer(String auftragsnummer) { this.auftragsnummer = auftragsnummer; }
    public void setCustomerOrderNumber(String auftragsnummer) { this.auftragsnummer = auftragsnummer; }
    public String getProcessNumber() { return auftragsnummer; }
    public String getContactLastName() { return auftragsnummer; }
    public void setContactLastName(String auftragsnummer) { this.auftragsnummer = auftragsnummer; }

    public String getAnrufer() { return anrufer; }
    public void setAnrufer(String anrufer) { this.anrufer = anrufer; }
    public String getCaller() { return anrufer; }
    public void setCaller(String anrufer) { this.anrufer = anrufer; }
    public String getContactFirstName() { return anrufer; }
    public void setContactFirstName(String anrufer) { this.anrufer = anrufer; }
    public String getSiteContactName() { return anrufer; }

    public String getAuftragsGrund() { return auftragsGrund; }
    public void setAuftragsGrund(String auftragsGrund) { this.auftragsGrund = auftragsGrund; }
    public String getReason() { return auftragsGrund; }
    public void setReason(String auftragsGrund) { this.auftragsGrund = auftragsGrund; }
    public String getAuftragArt() { return auftragsGrund; }
    public void setAuftragArt(String auftragsGrund) { this.auftragsGrund = auftragsGrund; }
    public void setTypeName(String auftragsGrund) { this.auftragsGrund = auftragsGrund; }

    public String getAuftragsGrundId() { return auftragsGrundId; }
    public void setAuftragsGrundId(String auftragsGrundId) { this.auftragsGrundId = auftragsGrundId; }
    public String getReasonId() { return auftragsGrundId; }
    public void setReasonId(String auftragsGrundId) { this.auftragsGrundId = auftragsGrundId; }
    public String getAuftragArtNr() { return auftragsGrundId; }
    public void setAuftragArtNr(String auftragsGrundId) { this.auftragsGrundId = auftragsGrundId; }
    public void setAuftragArtId(String auftragsGrundId) { this.auftragsGrundId = auftragsGrundId; }
    public void setTypeId(String auftragsGrundId) { this.auftragsGrundId = auftragsGrundId; }

    public String getEinsatzortKomplett() { return einsatzortKomplett; }
    public void setEinsatzortKomplett(String einsatzortKomplett) { this.einsatzortKomplett = einsatzortKomplett; }
    public String getEinsatzortDescription() { return einsatzortKomplett; }
    public void setEinsatzortDescription(String einsatzortKomplett) { this.einsatzortKomplett = einsatzortKomplett; }
    public String getSiteDescription() { return einsatzortKomplett; }

    public String getEinsatzortLat() { return einsatzortLat; }
    public void setEinsatzortLat(String einsatzortLat) { this.einsatzortLat = einsatzortLat; }
    public void setPickupLatitude(String einsatzortLat) { this.einsatzortLat = einsatzortLat; }
    public String getSiteLat() { return einsatzortLat; }
    public String getSiteLatitude() { return einsatzortLat; }
    public String getEinsatzortLatitude() { return einsatzortLat; }
    public String getLatitude() { return einsatzortLat; }
    public void setLatitude(String einsatzortLat) { this.einsatzortLat = einsatzortLat; }

    public String getEinsatzortLong() { return einsatzortLong; }
    public void setEinsatzortLong(String einsatzortLong) { this.einsatzortLong = einsatzortLong; }
    public void setPickupLongitude(String einsatzortLong) { this.einsatzortLong = einsatzortLong; }
    public String getSiteLng() { return einsatzortLong; }
    public String getSiteLongitude() { return einsatzortLong; }
    public String getEinsatzortLongitude() { return einsatzortLong; }
    public String getLongitude() { return einsatzortLong; }
    public void setLongitude(String einsatzortLong) { this.einsatzortLong = einsatzortLong; }

    public String getEinsatzortName() { return einsatzortName; }
    public void setEinsatzortName(String einsatzortName) { this.einsatzortName = einsatzortName; }
    public void setPickupName(String einsatzortName) { this.einsatzortName = einsatzortName; }
    public String getSiteName() { return einsatzortName; }
    public String getPlaceName() { return einsatzortName; }
    public void setPlaceName(String einsatzortName) { this.einsatzortName = einsatzortName; }

    // column EinsatzortStraße
    public String getEinsatzortStrasse() { return einsatzortStrasse; }
    public void setEinsatzortStrasse(String einsatzortStrasse) { this.einsatzortStrasse = einsatzortStrasse; }
    public String getSiteStreet() { return einsatzortStrasse; }
    public String getEinsatzortStreet() { return einsatzortStrasse; }
    public void setEinsatzortStreet(String einsatzortStrasse) { this.einsatzortStrasse = einsatzortStrasse; }
    public String getStreet() { return einsatzortStrasse; }
    public void setStreet(String einsatzortStrasse) { this.einsatzortStrasse = einsatzortStrasse; }

    public String getEinsatzortHausnummer() { return einsatzortHausnummer; }
    public void setEinsatzortHausnummer(String einsatzortHausnummer) { this.einsatzortHausnummer = einsatzortHausnummer; }
    public void setPickupStreetNumber(String einsatzortHausnummer) { this.einsatzortHausnummer = einsatzortHausnummer; }
    public String getSiteHouseNumber() { return einsatzortHausnummer; }
    public String getEinsatzortHouseNumber() { return einsatzortHausnummer; }
    public void setEinsatzortHouseNumber(String einsatzortHausnummer) { this.einsatzortHausnummer = einsatzortHausnummer; }
    public String getHouseNumber() { return einsatzortHausnummer; }
    public void setHouseNumber(String einsatzortHausnummer) { this.einsatzortHausnummer = einsatzortHausnummer; }

    public String getEinsatzortPostleitzahl() { return einsatzortPostleitzahl; }
    public void setEinsatzortPostleitzahl(String einsatzortPostleitzahl) { this.einsatzortPostleitzahl = einsatzortPostleitzahl; }
    public String getSiteZip() { return einsatzortPostleitzahl; }
    public String getEinsatzortPostalCode() { return einsatzortPostleitzahl; }
    public void setEinsatzortPostalCode(String einsatzortPostleitzahl) { this.einsatzortPostleitzahl = einsatzortPostleitzahl; }
    public String getPostalCode() { return einsatzortPostleitzahl; }
    public void setPostalCode(String einsatzortPostleitzahl) { this.einsatzortPostleitzahl = einsatzortPostleitzahl; }

    public String getEinsatzortStadt() { return einsatzortStadt; }
    public void setEinsatzortStadt(String einsatzortStadt) { this.einsatzortStadt = einsatzortStadt; }
    public String getSiteCity() { return einsatzortStadt; }
    public String getEinsatzortCity() { return einsatzortStadt; }
    public void setEinsatzortCity(String einsatzortStadt) { this.einsatzortStadt = einsatzortStadt; }
    public String getCity() { return einsatzortStadt; }
    public void setCity(String einsatzortStadt) { this.einsatzortStadt = einsatzortStadt; }

    public String getEinsatzortBundesland() { return einsatzortBundesland; }
    public void setEinsatzortBundesland(String einsatzortBundesland) { this.einsatzortBundesland = einsatzortBundesland; }
    public void setPickupState(String einsatzortBundesland) { this.einsatzortBundesland = einsatzortBundesland; }
    public String getSiteState() { return einsatzortBundesland; }
    public String getState() { return einsatzortBundesland; }
    public void setState(String einsatzortBundesland) { this.einsatzortBundesland = einsatzortBundesland; }
    public void setAdminArea(String einsatzortBundesland) { this.einsatzortBundesland = einsatzortBundesland; }

    public String getEinsatzortLand() { return einsatzortLand; }
    public void setEinsatzortLand(String einsatzortLand) { this.einsatzortLand = einsatzortLand; }
    public String getSiteCountry() { return einsatzortLand; }
    public String getCountry() { return einsatzortLand; }
    public void setCountry(String einsatzortLand) { this.einsatzortLand = einsatzortLand; }

    public String getEinsatzortLandCode() { return einsatzortLandCode; }
    public void setEinsatzortLandCode(String einsatzortLandCode) { this.einsatzortLandCode = einsatzortLandCode; }
    public void setPickupCountryCode(String einsatzortLandCode) { this.einsatzortLandCode = einsatzortLandCode; }
    public String getSiteCountryCode() { return einsatzortLandCode; }
    public String getCountryCode() { return einsatzortLandCode; }
    public void setCountryCode(String einsatzortLandCode) { this.einsatzortLandCode = einsatzortLandCode; }

    public String getZielLat() { return zielLat; }
    public void setZielLat(String zielLat) { this.zielLat = zielLat; }
    public void setDropLatitude(String zielLat) { this.zielLat = zielLat; }
    public String getDestinationLat() { return zielLat; }
    public String getDestinationLatitude() { return zielLat; }
    public String getZielortLatitude() { return zielLat; }

    public String getZielLong() { return zielLong; }
    public void setZielLong(String zielLong) { this.zielLong = zielLong; }
    public void setDropLongitude(String zielLong) { this.zielLong = zielLong; }
    public String getDestinationLng() { return zielLong; }
    public String getDestinationLongitude() { return zielLong; }
    public String getZielortLongitude() { return zielLong; }

    public String getZielAdresseKomplett() { return zielAdresseKomplett; }
    public void setZielAdresseKomplett(String zielAdresseKomplett) { this.zielAdresseKomplett = zielAdresseKomplett; }
    public String getZielortDescription() { return zielAdresseKomplett; }
    public void setZielortDescription(String zielAdresseKomplett) { this.zielAdresseKomplett = zielAdresseKomplett; }
    public String getDestinationDescription() { return zielAdresseKomplett; }

    public String getZielName() { return zielName; }
    public void setZielName(String zielName) { this.zielName = zielName; }
    public void setDropName(String zielName) { this.zielName = zielName; }
    public String getDestinationName() { return zielName; }
    public String getZielortName() { return zielName; }
    public void setZielortName(String zielName) { this.zielName = zielName; }

    // column ZielStraße
    public String getZielStrasse() { return zielStrasse; }
    public void setZielStrasse(String zielStrasse) { this.zielStrasse = zielStrasse; }
    public void setDropStreet(String zielStrasse) { this.zielStrasse = zielStrasse; }
    public String getDestinationStreet() { return zielStrasse; }
    public String getZielortStreet() { return zielStrasse; }
    public void setZielortStreet(String zielStrasse) { this.zielStrasse = zielStrasse; }

    public String getZielHausnummer() { return zielHausnummer; }
    public void setZielHausnummer(String zielHausnummer) { this.zielHausnummer = zielHausnummer; }
    public void setDropStreetNumber(String zielHausnummer) { this.zielHausnummer = zielHausnummer; }
    public String getDestinationHouseNumber() { return zielHausnummer; }
    public String getZielortHouseNumber() { return zielHausnummer; }
    public void setZielortHouseNumber(String zielHausnummer) { this.zielHausnummer = zielHausnummer; }

    public String getZielPostleitzahl() { return zielPostleitzahl; }
    public void setZielPostleitzahl(String zielPostleitzahl) { this.zielPostleitzahl = zielPostleitzahl; }
    public void setDropPostalCode(String zielPostleitzahl) { this.zielPostleitzahl = zielPostleitzahl; }
    public String getDestinationZip() { return zielPostleitzahl; }
    public String getZielortPostalCode() { return zielPostleitzahl; }
    public void setZielortPostalCode(String zielPostleitzahl) { this.zielPostleitzahl = zielPostleitzahl; }

    public String getZielStadt() { return zielStadt; }
    public void setZielStadt(String zielStadt) { this.zielStadt = zielStadt; }
    public void setDropCity(String zielStadt) { this.zielStadt = zielStadt; }
    public String getDestinationCity() { return zielStadt; }
    public String getZielortCity() { return zielStadt; }
    public void setZielortCity(String zielStadt) { this.zielStadt = zielStadt; }

    public String getZielBundesland() { return zielBundesland; }
    public void setZielBundesland(String zielBundesland) { this.zielBundesland = zielBundesland; }
    public void setDropState(String zielBundesland) { this.zielBundesland = zielBundesland; }
    public String getDestinationState() { return zielBundesland; }
    public String getDestinationContactName() { return zielBundesland; }

    public String getZielLand() { return zielLand; }
    public void setZielLand(String zielLand) { this.zielLand = zielLand; }
    public void setDropCountry(String zielLand) { this.zielLand = zielLand; }
    public String getDestinationCountry() { return zielLand; }
    public String getDestinationContactPhone() { return zielLand; }

    public String getZielLandCode() { return zielLandCode; }
    public void setZielLandCode(String zielLandCode) { this.zielLandCode = zielLandCode; }
    public void setDropCountryCode(String zielLandCode) { this.zielLandCode = zielLandCode; }
    public String getDestinationCountryCode() { return zielLandCode; }
    public String getDestinationContactNote() { return zielLandCode; }

    public String getFahrzeugHersteller() { return fahrzeugHersteller; }
    public void setFahrzeugHersteller(String fahrzeugHersteller) { this.fahrzeugHersteller = fahrzeugHersteller; }
    public String getVehicleManufacturer() { return fahrzeugHersteller; }
    public void setVehicleManufacturer(String fahrzeugHersteller) { this.fahrzeugHersteller = fahrzeugHersteller; }
    public String getVehicleMake() { return fahrzeugHersteller; }
    public void setVehicleMake(String fahrzeugHersteller) { this.fahrzeugHersteller = fahrzeugHersteller; }

    public String getFahrzeugModell() { return fahrzeugModell; }
    public void setFahrzeugModell(String fahrzeugModell) { this.fahrzeugModell = fahrzeugModell; }
    public String getVehicleModel() { return fahrzeugModell; }
    public void setVehicleModel(String fahrzeugModell) { this.fahrzeugModell = fahrzeugModell; }

    public String getFahrzeugArt() { return fahrzeugArt; }
    public void setFahrzeugArt(String fahrzeugArt) { this.fahrzeugArt = fahrzeugArt; }
    public String getVehicleType() { return fahrzeugArt; }
    public void setVehicleKind(String fahrzeugArt) { this.fahrzeugArt = fahrzeugArt; }
    public String getOwner() { return fahrzeugArt; }
    public void setOwner(String fahrzeugArt) { this.fahrzeugArt = fahrzeugArt; }

    public String getFahrzeugKennzeichen() { return fahrzeugKennzeichen; }
    public void setFahrzeugKennzeichen(String fahrzeugKennzeichen) { this.fahrzeugKennzeichen = fahrzeugKennzeichen; }
    public String getLicensePlate() { return fahrzeugKennzeichen; }
    public void setLicensePlate(String fahrzeugKennzeichen) { this.fahrzeugKennzeichen = fahrzeugKennzeichen; }
    public void setRemark(String fahrzeugKennzeichen) { this.fahrzeugKennzeichen = fahrzeugKennzeichen; }
    public String getVehicle() { return fahrzeugKennzeichen; }

    public String getAuftraggeber() { return auftraggeber; }
    public void setAuftraggeber(String auftraggeber) { this.auftraggeber = auftraggeber; }
    public String getClientName() { return auftraggeber; }
    public void setClient(String auftraggeber) { this.auftraggeber = auftraggeber; }

    public String getAuftraggeberId() { return auftraggeberId; }
    public void setAuftraggeberId(String auftraggeberId) { this.auftraggeberId = auftraggeberId; }
    public String getClientId() { return auftraggeberId; }
    public void setClientId(String auftraggeberId) { this.auftraggeberId = auftraggeberId; }
    public String getAuftraggeberNr() { return auftraggeberId; }
    public void setAuftraggeberNr(String auftraggeberId) { this.auftraggeberId = auftraggeberId; }

    public String getHavaristVorname() { return havaristVorname; }
    public void setHavaristVorname(String havaristVorname) { this.havaristVorname = havaristVorname; }
    public String getMemberFirstName() { return havaristVorname; }
    public void setCustomerFirstName(String havaristVorname) { this.havaristVorname = havaristVorname; }
    public String getFirstName() { return havaristVorname; }
    public String getPickupHouseNumber() { return havaristVorname; }
    public void setPickupHouseNumber(String havaristVorname) { this.havaristVorname = havaristVorname; }

    public String getHavaristNachname() { return havaristNachname; }
    public void setHavaristNachname(String havaristNachname) { this.havaristNachname = havaristNachname; }
    public String getMemberLastName() { return havaristNachname; }
    public String getCustomerName() { return havaristNachname; }
    public void setCustomerName(String havaristNachname) { this.havaristNachname = havaristNachname; }
    public String getLastName() { return havaristNachname; }
    public String getPickupStreet() { return havaristNachname; }
    public void setPickupStreet(String havaristNachname) { this.havaristNachname = havaristNachname; }

    public String getHavaristMitgliedsnummer() { return havaristMitgliedsnummer; }
    public void setHavaristMitgliedsnummer(String havaristMitgliedsnummer) { this.havaristMitgliedsnummer = havaristMitgliedsnummer; }
    public String getMemberNumber() { return havaristMitgliedsnummer; }
    public void setCustomerEmployeeNumber(String havaristMitgliedsnummer) { this.havaristMitgliedsnummer = havaristMitgliedsnummer; }
    public String getPickupPostalCode() { return havaristMitgliedsnummer; }
    public void setPickupPostalCode(String havaristMitgliedsnummer) { this.havaristMitgliedsnummer = havaristMitgliedsnummer; }

    public String getHavaristMitgliedsTyp() { return havaristMitgliedsTyp; }
    public void setHavaristMitgliedsTyp(String havaristMitgliedsTyp) { this.havaristMitgliedsTyp = havaristMitgliedsTyp; }
    public void setCustomerType(String havaristMitgliedsTyp) { this.havaristMitgliedsTyp = havaristMitgliedsTyp; }
    public String getNameSuffix() { return havaristMitgliedsTyp; }
    public String getPickupCity() { return havaristMitgliedsTyp; }
    public void setPickupCity(String havaristMitgliedsTyp) { this.havaristMitgliedsTyp = havaristMitgliedsTyp; }

    public String getHavaristTelefonnummer() { return havaristTelefonnummer; }
    public void setHavaristTelefonnummer(String havaristTelefonnummer) { this.havaristTelefonnummer = havaristTelefonnummer; }
    public String getMemberPhone() { return havaristTelefonnummer; }
    public void setCustomerPhone(String havaristTelefonnummer) { this.havaristTelefonnummer = havaristTelefonnummer; }
    public String getHavaristPhone() { return havaristTelefonnummer; }
    public void setHavaristPhone(String havaristTelefonnummer) { this.havaristTelefonnummer = havaristTelefonnummer; }
    public String getSiteContactPhone() { return havaristTelefonnummer; }

    public String getFahrer() { return fahrer; }
    public void setFahrer(String fahrer) { this.fahrer = fahrer; }
    public void setDriver(String fahrer) { this.fahrer = fahrer; }
    public String getDriverName() { return fahrer; }
    public void setUserKey(String fahrer) { this.fahrer = fahrer; }
    public String getRecipient() { return fahrer; }

    public String getFahrerId() { return fahrerId; }
    public void setFahrerId(String fahrerId) { this.fahrerId = fahrerId; }
    public String getDriverId() { return fahrerId; }
    public void setDriverId(String fahrerId) { this.fahrerId = fahrerId; }
    public void setUserId(String fahrerId) { this.fahrerId = fahrerId; }

    public String getEinsatzfahrzeug() { return einsatzfahrzeug; }
    public void setEinsatzfahrzeug(String einsatzfahrzeug) { this.einsatzfahrzeug = einsatzfahrzeug; }
    public void setDeployment(String einsatzfahrzeug) { this.einsatzfahrzeug = einsatzfahrzeug; }
    public String getVehicleName() { return einsatzfahrzeug; }
    public void setVehicleCode(String einsatzfahrzeug) { this.einsatzfahrzeug = einsatzfahrzeug; }
    public String getReference() { return einsatzfahrzeug; }

    public String getEinsatzfahrzeugId() { return einsatzfahrzeugId; }
    public void setEinsatzfahrzeugId(String einsatzfahrzeugId) { this.einsatzfahrzeugId = einsatzfahrzeugId; }
    public String getVehicleId() { return einsatzfahrzeugId; }
    public void setVehicleId(String einsatzfahrzeugId) { this.einsatzfahrzeugId = einsatzfahrzeugId; }

    public long getTermin() { return termin; }
    public void setTermin(long termin) { this.termin = termin; }
    public long getAppointmentTime() { return termin; }
    public void setAppointmentTime(long termin) { this.termin = termin; }
    public void setAppointmentMillis(long termin) { this.termin = termin; }
    public long getScheduledTime() { return termin; }

    public String getBeschreibung() { return beschreibung; }
    public void setBeschreibung(String beschreibung) { this.beschreibung = beschreibung; }
    public String getDescription() { return beschreibung; }
    public void setDescription(String beschreibung) { this.beschreibung = beschreibung; }
    public String getNoteHistory() { return beschreibung; }
    public void setNoteHistory(String beschreibung) { this.beschreibung = beschreibung; }

    // column Beschreibung_Neu
    public String getBeschreibungNeu() { return beschreibungNeu; }
    public void setBeschreibungNeu(String beschreibungNeu) { this.beschreibungNeu = beschreibungNeu; }
    public String getNewDescription() { return beschreibungNeu; }
    public void setLatestNote(String beschreibungNeu) { this.beschreibungNeu = beschreibungNeu; }

    public String getPortaBeschreibung() { return portaBeschreibung; }
    public void setPortaBeschreibung(String portaBeschreibung) { this.portaBeschreibung = portaBeschreibung; }
    public void setPortDescription(String portaBeschreibung) { this.portaBeschreibung = portaBeschreibung; }
    public String getRemarks() { return portaBeschreibung; }

    public String getSchaden() { return schaden; }
    public void setSchaden(String schaden) { this.schaden = schaden; }
    public String getDamage() { return schaden; }
    public void setDamage(String schaden) { this.schaden = schaden; }
    public String getEinsatzortContact() { return schaden; }
    public void setEinsatzortContact(String schaden) { this.schaden = schaden; }
    public String getSiteContactNote() { return schaden; }

    public String getStandort() { return standort; }
    public void setStandort(String standort) { this.standort = standort; }
    public void setLocation(String standort) { this.standort = standort; }
    public String getDeployLocation() { return standort; }

    // column AID
    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public String getAdditionalInfo() { return aid; }

    public String getFahrzeugLaenge() { return fahrzeugLaenge; }
    public void setFahrzeugLaenge(String fahrzeugLaenge) { this.fahrzeugLaenge = fahrzeugLaenge; }
    public String getVehicleLength() { return fahrzeugLaenge; }
    public void setVehicleLength(String fahrzeugLaenge) { this.fahrzeugLaenge = fahrzeugLaenge; }
    public String getVehicleYear() { return fahrzeugLaenge; }
    public void setVehicleYear(String fahrzeugLaenge) { this.fahrzeugLaenge = fahrzeugLaenge; }

    public String getFahrzeugBreite() { return fahrzeugBreite; }
    public void setFahrzeugBreite(String fahrzeugBreite) { this.fahrzeugBreite = fahrzeugBreite; }
    public String getVehicleWidth() { return fahrzeugBreite; }
    public void setVehicleWidth(String fahrzeugBreite) { this.fahrzeugBreite = fahrzeugBreite; }
    public String getFuelType() { return fahrzeugBreite; }
    public void setFuelType(String fahrzeugBreite) { this.fahrzeugBreite = fahrzeugBreite; }

    public String getFahrzeugHoehe() { return fahrzeugHoehe; }
    public void setFahrzeugHoehe(String fahrzeugHoehe) { this.fahrzeugHoehe = fahrzeugHoehe; }
    public String getVehicleHeight() { return fahrzeugHoehe; }
    public void setVehicleHeight(String fahrzeugHoehe) { this.fahrzeugHoehe = fahrzeugHoehe; }
    public String getEngine() { return fahrzeugHoehe; }
    public void setEngine(String fahrzeugHoehe) { this.fahrzeugHoehe = fahrzeugHoehe; }

    public String getFahrzeugGesamtGewicht() { return fahrzeugGesamtGewicht; }
    public void setFahrzeugGesamtGewicht(String fahrzeugGesamtGewicht) { this.fahrzeugGesamtGewicht = fahrzeugGesamtGewicht; }
    public String getVehicleGrossWeight() { return fahrzeugGesamtGewicht; }
    public void setVehicleWeight(String fahrzeugGesamtGewicht) { this.fahrzeugGesamtGewicht = fahrzeugGesamtGewicht; }
    public String getVehicleColor() { return fahrzeugGesamtGewicht; }
    public void setVehicleColor(String fahrzeugGesamtGewicht) { this.fahrzeugGesamtGewicht = fahrzeugGesamtGewicht; }

    public String getFahrzeugFin() { return fahrzeugFin; }
    public void setFahrzeugFin(String fahrzeugFin) { this.fahrzeugFin = fahrzeugFin; }
    public String getVehicleVin() { return fahrzeugFin; }
    public void setVehicleVin(String fahrzeugFin) { this.fahrzeugFin = fahrzeugFin; }
    public String getVehicleSubtype() { return fahrzeugFin; }
    public void setVehicleSubtype(String fahrzeugFin) { this.fahrzeugFin = fahrzeugFin; }

    public String getPersonen() { return personen; }
    public void setPersonen(String personen) { this.personen = personen; }
    public String getPersonCount() { return personen; }
    public void setPersons(String personen) { this.personen = personen; }
    public String getPickupCountry() { return personen; }
    public void setPickupCountry(String personen) { this.personen = personen; }

    public int getDispoStatus() { return dispoStatus; }
    public void setDispoStatus(int dispoStatus) { this.dispoStatus = dispoStatus; }
    public int getStatus() { return dispoStatus; }
    public void setStatus(int dispoStatus) { this.dispoStatus = dispoStatus; }
    public void setType(int dispoStatus) { this.dispoStatus = dispoStatus; }
    public int getTypeCode() { return dispoStatus; }

    public String getLizenzKundennummer() { return lizenzKundennummer; }
    public void setLizenzKundennummer(String lizenzKundennummer) { this.lizenzKundennummer = lizenzKundennummer; }
    public void setUserName(String lizenzKundennummer) { this.lizenzKundennummer = lizenzKundennummer; }

    public String getFahrerStatus() { return fahrerStatus; }
    public void setFahrerStatus(String fahrerStatus) { this.fahrerStatus = fahrerStatus; }
    public String getPositionInfo() { return fahrerStatus; }

    public String getAnkunftEinsatzort() { return ankunftEinsatzort; }
    public void setAnkunftEinsatzort(String ankunftEinsatzort) { this.ankunftEinsatzort = ankunftEinsatzort; }
    public void setArrival(String ankunftEinsatzort) { this.ankunftEinsatzort = ankunftEinsatzort; }
    public String getPositionDetail() { return ankunftEinsatzort; }

    public String getDispoStandort() { return dispoStandort; }
    public void setDispoStandort(String dispoStandort) { this.dispoStandort = dispoStandort; }

    public String getFreigabeFestpreis() { return freigabeFestpreis; }
    public void setFreigabeFestpreis(String freigabeFestpreis) { this.freigabeFestpreis = freigabeFestpreis; }
    public void setFixedPrice(String freigabeFestpreis) { this.freigabeFestpreis = freigabeFestpreis; }

    // column FreigabeTransportKM
    public String getFreigabeTransportKm() { return freigabeTransportKm; }
    public void setFreigabeTransportKm(String freigabeTransportKm) { this.freigabeTransportKm = freigabeTransportKm; }
    public void setTransportKm(String freigabeTransportKm) { this.freigabeTransportKm = freigabeTransportKm; }
    public String getZielortContact() { return freigabeTransportKm; }
    public void setZielortContact(String freigabeTransportKm) { this.freigabeTransportKm = freigabeTransportKm; }

    public String getFahrerStandort() { return fahrerStandort; }
    public void setFahrerStandort(String fahrerStandort) { this.fahrerStandort = fahrerStandort; }
    public void setDriverLocation(String fahrerStandort) { this.fahrerStandort = fahrerStandort; }
    public String getPositionText() { return fahrerStandort; }

    public String getFahrerStandortLat() { return fahrerStandortLat; }
    public void setFahrerStandortLat(String fahrerStandortLat) { this.fahrerStandortLat = fahrerStandortLat; }
    public String getDriverLatitude() { return fahrerStandortLat; }
    public void setDriverLatitude(String fahrerStandortLat) { this.fahrerStandortLat = fahrerStandortLat; }

    public String getFahrerStandortLong() { return fahrerStandortLong; }
    public void setFahrerStandortLong(String fahrerStandortLong) { this.fahrerStandortLong = fahrerStandortLong; }
    public String getDriverLongitude() { return fahrerStandortLong; }
    public void setDriverLongitude(String fahrerStandortLong) { this.fahrerStandortLong = fahrerStandortLong; }

    public boolean isAuftragBeenden() { return auftragBeenden; }
    public void setAuftragBeenden(boolean auftragBeenden) { this.auftragBeenden = auftragBeenden; }
    public boolean isFinishRequested() { return auftragBeenden; }
    public void setFinished(boolean auftragBeenden) { this.auftragBeenden = auftragBeenden; }

    public boolean isAuftragStonieren() { return auftragStonieren; }
    public void setAuftragStonieren(boolean auftragStonieren) { this.auftragStonieren = auftragStonieren; }
    public boolean isCancelRequested() { return auftragStonieren; }
    public void setCancelled(boolean auftragStonieren) { this.auftragStonieren = auftragStonieren; }

    /** A field-by-field copy; the editor keeps one to tell whether anything was changed. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private Object[] values() {
        return new Object[]{uid, id, eingegangen, auftragsnummer, anrufer, auftragsGrund,
                auftragsGrundId, einsatzortKomplett, einsatzortLat, einsatzortLong, einsatzortName,
                einsatzortStrasse, einsatzortHausnummer, einsatzortPostleitzahl, einsatzortStadt,
                einsatzortBundesland, einsatzortLand, einsatzortLandCode, zielLat, zielLong,
                zielAdresseKomplett, zielName, zielStrasse, zielHausnummer, zielPostleitzahl,
                zielStadt, zielBundesland, zielLand, zielLandCode, fahrzeugHersteller,
                fahrzeugModell, fahrzeugArt, fahrzeugKennzeichen, auftraggeber, auftraggeberId,
                havaristVorname, havaristNachname, havaristMitgliedsnummer, havaristMitgliedsTyp,
                havaristTelefonnummer, fahrer, fahrerId, einsatzfahrzeug, einsatzfahrzeugId,
                termin, beschreibung, beschreibungNeu, portaBeschreibung, schaden, standort, aid,
                fahrzeugLaenge, fahrzeugBreite, fahrzeugHoehe, fahrzeugGesamtGewicht, fahrzeugFin,
                personen, dispoStatus, lizenzKundennummer, fahrerStatus, ankunftEinsatzort,
                dispoStandort, freigabeFestpreis, freigabeTransportKm, fahrerStandort,
                fahrerStandortLat, fahrerStandortLong, auftragBeenden, auftragStonieren};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Job && Arrays.equals(values(), ((Job) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}

package app.model;

import app.constants.LevelCodes;
import app.constants.TypeCodes;

import android.content.Context;

import app.dao.OrderStore;
import app.network.OrderUploader;
import callback.AuftragCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row of the Auftrag table (DB_Auftrag_Database, 221 columns): a driver's order with its
 * addresses, vehicle and trailer data, the Porta status times and the form fields uploaded by
 * OrderUploader. One field per column, in column order; AuftragDaoImpl maps them. The screens
 * name many columns in more than one way: each further name is a one-line accessor of the same
 * field. Text fields start as "" because they are sent and appended without null checks.
 */
public class Auftrag implements Serializable {
    /** uid */
    private int uid;
    /** JobState */
    private int count;
    /** Id */
    private String id = "";
    /** Filename */
    private String fileName = "";
    /** Gestartet */
    private long startedAt;
    /** Eingegangen */
    private long received;
    /** Erhalten */
    private long delivered;
    /** Beendet */
    private long finished;
    /** Auftragsnummer */
    private String orderNumber = "";
    /** Anrufer */
    private String caller = "";
    /** Grund */
    private String reason = "";
    /** GrundId */
    private String reasonId = "";
    /** EinsatzortKomplett */
    private String deployFullAddress = "";
    /** EinsatzortLat */
    private String deployLat = "";
    /** EinsatzortLong */
    private String deployLong = "";
    /** EinsatzortName */
    private String deployName = "";
    /** EinsatzortStraße */
    private String deployStreet = "";
    /** EinsatzortHausnummer */
    private String deployHouseNumber = "";
    /** EinsatzortPostleitzahl */
    private String deployZip = "";
    /** EinsatzortStadt */
    private String deployCity = "";
    /** EinsatzortBundesland */
    private String deployState = "";
    /** EinsatzortLand */
    private String deployCountry = "";
    /** EinsatzortLandCode */
    private String deployCountryCode = "";
    /** Fahrzeug */
    private String vehicle = "";
    /** FahrzeugModell */
    private String vehicleModel = "";
    /** FahrradModell */
    private String bikeModel = "";
    /** FahrzeugArt */
    private String vehicleKind = "";
    /** FahrzeugHSN */
    private String vehicleHsn = "";
    /** FahrzeugTSN */
    private String vehicleTsn = "";
    /** FahrzeugKilometerstand */
    private String vehicleMileage = "";
    /** FahrzeugSonderkennzeichen */
    private boolean vehicleSpecialMark;
    /** Kennzeichen */
    private String licensePlate = "";
    /** FahrzeugFarbe */
    private String vehicleColor = "";
    /** Auftraggeber */
    private String client = "";
    /** AuftraggeberId */
    private String clientId = "";
    /** MitgliedVorname */
    private String memberFirstName = "";
    /** MitgliedNachname */
    private String memberLastName = "";
    /** Mitgliedsnummer */
    private String memberNumber = "";
    /** Mitgliedstyp */
    private String memberType = "";
    /** ZielLat */
    private String targetLat = "";
    /** ZielLong */
    private String targetLong = "";
    /** ZielAdresseKomplett */
    private String targetFullAddress = "";
    /** ZielName */
    private String targetName = "";
    /** ZielStraße */
    private String targetStreet = "";
    /** ZielHausnummer */
    private String targetHouseNumber = "";
    /** ZielPostleitzahl */
    private String targetZip = "";
    /** ZielStadt */
    private String targetCity = "";
    /** ZielBundesland */
    private String targetState = "";
    /** ZielLand */
    private String targetCountry = "";
    /** ZielLandCode */
    private String targetCountryCode = "";
    /** Telefonnummer */
    private String phoneNumber = "";
    /** Fahrer */
    private String driver = "";
    /** Einsatzfahrzeug */
    private String deployVehicle = "";
    /** Termin */
    private long appointment;
    /** Beschreibung */
    private String description = "";
    /** Beschreibung_Neu */
    private String newDescription = "";
    /** PortaBeschreibung */
    private String portaDescription = "";
    /** Schaden */
    private String damage = "";
    /** Status */
    private int status;
    /** StatusDateTime */
    private long statusDateTime;
    /** StatusText */
    private String statusText = "";
    /** StatusTyp */
    private String statusType = "";
    /** StatusPortaHavaristInformiert */
    private long deployVehicleId;
    /** StatusPortaAmEinsatzort */
    private long deployTime;
    /** StatusPortaWeiterfahrtMoeglich */
    private long deployDate;
    /** StatusPortaWeiterfahrtMoeglichBergung */
    private long targetTime;
    /** StatusPortaKeineWeitereAktion */
    private long targetDate;
    /** StatusPortaKeineWeitereAktionBergung */
    private long locationTime;
    /** StatusPortaWeiterfahrtEingeschraenktMoeglich */
    private long locationDate;
    /** StatusPortaWeiterfahrtEingeschraenktMoeglichBergung */
    private long waitDate;
    /** StatusPortaAbschleppenErforderlich */
    private long waitNote;
    /** StatusPortaAbschleppenErforderlichBergung */
    private long recoveryDate;
    /** StatusPortaFahrzeugEingestellt */
    private long recoveryNote;
    /** StatusPortaStartZweitschleppen */
    private long extraPDate;
    /** StatusPortaAbschleppenAbgeschlossen */
    private long extraPNote;
    /** StatusPortaAbgeholt */
    private long extraEDate;
    /** StatusPortaAufgeladen */
    private long extraENote;
    /** StatusPortaPickupAbgeschlossen */
    private long otherNote;
    /** StatusPortaHavaristVorabInformiert */
    private long signatureRoleNote;
    /** StatusPortaFahrradEingestellt */
    private long portaPriorityNote;
    /** StatusPortaFahrradUebergeben */
    private long portaAppointmentDate;
    /** StatusPortaFahrradInAnfahrt */
    private long vehicleRollDate;
    /** AktuellerStandort */
    private String currentLocation = "";
    /** StatusStart */
    private long statusStart;
    /** StatusEinsatzortAn */
    private long statusLocationArrive;
    /** StatusEinsatzortAb */
    private long statusLocationDepart;
    /** StatusZielortAn */
    private long statusTargetArrive;
    /** StatusZielortAb */
    private long statusTargetDepart;
    /** StatusEnde */
    private long statusEnd;
    /** StatusUpload */
    private boolean uploadPending;
    /** StatusRueckgaengig */
    private boolean undoLastStatus;
    /** Fotos */
    private int photos;
    /** Einsatznotizen */
    private int deployNotes;
    /** Logs */
    private String logs = "";
    /** Maut */
    private Boolean toll;
    /** MautInfo */
    private String tollInfo = "";
    /** Con1 */
    private boolean confirmation;
    /** Con2 */
    private boolean confirmation2;
    /** Con3 */
    private boolean confirmation3;
    /** Uberstunden */
    private boolean overtime;
    /** BesitzerId */
    private String userId = "";
    /** AID */
    private String aId = "";
    /** FZGRollf */
    private boolean vehicleRollf;
    /** FZGNeutral */
    private boolean vehicleNeutral;
    /** FZGAutomatik */
    private boolean vehicleAutomatic;
    /** FZGLang */
    private String vehicleLength = "";
    /** FZGBreit */
    private String vehicleWidth = "";
    /** FZGHoch */
    private String vehicleHeight = "";
    /** FZGZGG */
    private String vehicleZgg = "";
    /** FZGEZ */
    private long vehicleEz;
    /** FZGFIN */
    private String vehicleFin = "";
    /** AHLang */
    private String ahLength = "";
    /** AHBreit */
    private String ahWidth = "";
    /** AHHoch */
    private String ahHeight = "";
    /** AHZGG */
    private String ahZgg = "";
    /** AHEZ */
    private long ahEz;
    /** AHTyp */
    private String ahType = "";
    /** AHKennz */
    private String ahKennz = "";
    /** AHRollf */
    private boolean ahRollf;
    /** AHHersteller */
    private String ahManufacturer = "";
    /** AHModell */
    private String ahModel = "";
    /** AHArt */
    private String ahKind = "";
    /** AHSonderkennzeichen */
    private boolean ahSpecialMark;
    /** FahrradAnhaenger */
    private boolean bikeTrailer;
    /** Personen */
    private String persons = "";
    /** Unterbrochen */
    private boolean interrupted;
    /** StatusAlt */
    private int statusOld;
    /** RueckfahrtMin */
    private int returnMinutes;
    /** RueckfahrtKM */
    private int returnKm;
    /** RueckfahrtName */
    private String returnName = "";
    /** RueckfahrtLat */
    private String returnLat = "";
    /** RueckfahrtLong */
    private String returnLong = "";
    /** HinfahrtMin */
    private int outboundMinutes;
    /** HinfahrtKM */
    private int outboundKm;
    /** HinfahrtName */
    private String outboundName = "";
    /** HinfahrtLat */
    private String outboundLat = "";
    /** HinfahrtLong */
    private String outboundLong = "";
    /** Fehlercode */
    private String errorCode = "";
    /** FahrerKennung */
    private String driverId = "";
    /** HalterKennung */
    private String keeperId = "";
    /** ErfolgreichePannenhilfe */
    private boolean successBreakdown;
    /** SchuldfrageKennung */
    private String faultMark = "";
    /** FZGRollfText */
    private String vehicleRollText = "";
    /** ZugaenglichKennung */
    private boolean accessible;
    /** ZugaenglichKennungText */
    private String accessibleText = "";
    /** WartezeitKennung */
    private boolean waiting;
    /** WartezeitKennungText */
    private String waitText = "";
    /** BergungKennung */
    private boolean recovery;
    /** BergungKennungText */
    private String recoveryText = "";
    /** SonstigeBemerkungen */
    private String otherRemark = "";
    /** FahrerKennungName */
    private String driverIdName = "";
    /** HalterKennungName */
    private String keeperIdName = "";
    /** PortaAuftragArt */
    private String portaJobKind = "";
    /** PortaAuftragTyp */
    private String portaJobType = "";
    /** ErfolgreichePannenhilfeText */
    private String successBreakdownText = "";
    /** ErfolgreichePannenhilfeZeit */
    private int successBreakdownTime;
    /** FZGRollfZeit */
    private int vehicleRollTime;
    /** WartezeitZeit */
    private int waitTime;
    /** ZugaenglichZeit */
    private int vehicleAccessTime;
    /** BergungZeit */
    private int recoveryTime;
    /** UnterschriftFehltGrund */
    private int signatureMissingReason;
    /** UnterschriftRolle */
    private String signatureRole = "";
    /** UnterschriftRolleName */
    private String signatureRoleName = "";
    /** UnterschriftRolleVorName */
    private String signatureRoleFirstName = "";
    /** Starthilfe */
    private boolean jumpStart;
    /** TBUpload */
    private boolean tbUpload;
    /** Beschaedigungsrisiko */
    private boolean damageRisk;
    /** NaechsteWerkstatt */
    private boolean nextWorkshop;
    /** Radschrauben */
    private boolean wheelBolts;
    /** Schadensfrei */
    private boolean damageFree;
    /** DokumentierteVorschaeden */
    private boolean documentedDamage;
    /** Abtretung */
    private boolean assignment;
    /** Vorsteuerabzugsberechtigt */
    private boolean inputTaxDeduction;
    /** WeiterOhneKunde */
    private boolean continueWithoutClient;
    /** DatenVollstaendigErfasst */
    private boolean dataComplete;
    /** Schadenursache */
    private String damageCause = "";
    /** AuftragLA */
    private String orderLa = "";
    /** PortaHilfeart */
    private String helpType = "";
    /** Storno */
    private boolean cancellation;
    /** Fehlfahrt */
    private boolean wrongTrip;
    /** Unterschrift */
    private String signature = "";
    /** SFotoHash */
    private String signaturePhotoHash = "{}";
    /** PortaHash */
    private String situationPhotos = "[]";
    /** UnterschriftFotoNr */
    private String signingId = "";
    /** PortaAuftraggeber */
    private String portaClient = "";
    /** PortaHashBelege */
    private String receiptPhotos = "[]";
    /** ZusatzPZeit */
    private int extraPTime;
    /** ZusatzPText */
    private String extraPText = "";
    /** ZusatzEZeit */
    private int extraETime;
    /** ZusatzEText */
    private String extraEText = "";
    /** LeistungsnehmerArt */
    private String serviceTakerType = "";
    /** PlusMitglied */
    private boolean plusMember;
    /** WichtigeInfo */
    private String importantInfo = "";
    /** WichtigeInfoState */
    private int statusLevel;
    /** Festpreis */
    private String releaseFp = "";
    /** TransportKM */
    private String transportKm = "";
    /** Zweitschleppen */
    private boolean secondTow;
    /** AnzahlKinderFahrraeder */
    private int childBikes;
    /** AnzahlPersonenU14 */
    private int personCount;
    /** ErsatzFahrradschlauchAnzahl */
    private int spareTubeCount;
    /** ErsatzFahrradschlauchBeschreibung */
    private String spareTubeText = "";
    /** ErsatzFahrradventielAnzahl */
    private int spareValveCount;
    /** ErsatzFahrradventielBeschreibung */
    private String spareValveText = "";
    /** ErsatzFahrradketteGewechselt */
    private boolean spareChainChanged;
    /** ErsatzFahrradketteGewechseltBeschreibung */
    private String spareChainText = "";
    /** ErinnerungFotos */
    private boolean reminderSent;
    /** ErinnerungFotosZeit */
    private long reminderTime;
    /** ErinnerungFotosAnzahl */
    private int maxLoadCount;
    /** StandortId */
    private String locationId = "";
    /** AufStandplatzGesetzt */
    private boolean assigned;
    /** AufStandplatzStart */
    private long startTime;
    /** AufStandplatzEnde */
    private long endTime;
    /** AufStandplatzStandort */
    private String parkingLocationName = "";
    /** AufStandplatzStandortId */
    private String parkingLocationId = "";
    /** AufStandplatzStellplatz */
    private String spaceName = "";
    /** AufStandplatzStellplatzId */
    private String spaceId = "";
    /** AufStandplatzSichergestellt */
    private boolean confirmed;
    /** AufStandplatzVerwarngeld */
    private double mileage;
    /** StatusViaRest */
    private boolean statusViaRest;
    /** PortaPrio */
    private int portaPriority;
    /** PortaTerminEdit */
    private boolean portaAppointmentEdit;

    /** Not stored: set by the upload and the JSON reader, read by nothing else. */
    private long uploadedAt;
    private boolean signatureSent;
    private boolean signatureRequired;
    private boolean lockedFlag;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void setCounter(int count) { this.count = count; }

    public String getId() { return id; }
    public String getOrderId() { return id; }
    public String getAuftragNumber() { return id; }
    public String getTourId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setRecordId(String id) { this.id = id; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public long getStartedAt() { return startedAt; }
    public long getRangeStartMillis() { return startedAt; }
    public void setStartedAt(long startedAt) { this.startedAt = startedAt; }

    public long getReceived() { return received; }
    public long getReceivedAt() { return received; }
    public long getDateMillis() { return received; }
    public void setReceived(long received) { this.received = received; }

    public long getDelivered() { return delivered; }
    public long getAcceptedAt() { return delivered; }
    public void setDelivered(long delivered) { this.delivered = delivered; }

    public long getFinished() { return finished; }
    public long getEndedAt() { return finished; }
    public long getRangeEndMillis() { return finished; }
    public void setFinished(long finished) { this.finished = finished; }
    public void setCompletedAt(long finished) { this.finished = finished; }

    public String getOrderNumber() { return orderNumber; }
    public String getAufnr() { return orderNumber; }
    public String getCode() { return orderNumber; }
    public String getEntries() { return orderNumber; }
    public String getSummary() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }

    public String getCaller() { return caller; }
    public String getContact() { return caller; }
    public void setCaller(String caller) { this.caller = caller; }

    public String getReason() { return reason; }
    public String getTitle() { return reason; }
    public void setReason(String reason) { this.reason = reason; }

    public String getReasonId() { return reasonId; }
    public void setReasonId(String reasonId) { this.reasonId = reasonId; }

    public String getDeployFullAddress() { return deployFullAddress; }
    public String getAddress() { return deployFullAddress; }
    public String getLocation() { return deployFullAddress; }
    public void setDeployFullAddress(String deployFullAddress) { this.deployFullAddress = deployFullAddress; }

    public String getDeployLat() { return deployLat; }
    public String getLocationLat() { return deployLat; }
    public String getLocationLatitude() { return deployLat; }
    public String getDestLatitude() { return deployLat; }
    public void setDeployLat(String deployLat) { this.deployLat = deployLat; }
    public void setLocationLatitude(String deployLat) { this.deployLat = deployLat; }

    public String getDeployLong() { return deployLong; }
    public String getLocationLong() { return deployLong; }
    public String getLocationLongitude() { return deployLong; }
    public String getDestLongitude() { return deployLong; }
    public void setDeployLong(String deployLong) { this.deployLong = deployLong; }
    public void setLocationLongitude(String deployLong) { this.deployLong = deployLong; }

    public String getDeployName() { return deployName; }
    public String getLocationName() { return deployName; }
    public String getCompanyName() { return deployName; }
    public void setDeployName(String deployName) { this.deployName = deployName; }
    public void setLocationName(String deployName) { this.deployName = deployName; }

    public String getDeployStreet() { return deployStreet; }
    public String getLocationStreet() { return deployStreet; }
    public String getStreet() { return deployStreet; }
    public String getStreetName() { return deployStreet; }
    public String getStartZone() { return deployStreet; }
    public void setDeployStreet(String deployStreet) { this.deployStreet = deployStreet; }
    public void setLocationStreet(String deployStreet) { this.deployStreet = deployStreet; }

    public String getDeployHouseNumber() { return deployHouseNumber; }
    public String getLocationHouseNumber() { return deployHouseNumber; }
    public String getHouseNumber() { return deployHouseNumber; }
    public String getStartNumber() { return deployHouseNumber; }
    public void setDeployHouseNumber(String deployHouseNumber) { this.deployHouseNumber = deployHouseNumber; }
    public void setLocationHouseNumber(String deployHouseNumber) { this.deployHouseNumber = deployHouseNumber; }

    public String getDeployZip() { return deployZip; }
    public String getLocationPostalCode() { return deployZip; }
    public String getZip() { return deployZip; }
    public String getRouteFromZip() { return deployZip; }
    public void setDeployZip(String deployZip) { this.deployZip = deployZip; }
    public void setLocationPostalCode(String deployZip) { this.deployZip = deployZip; }

    public String getDeployCity() { return deployCity; }
    public String getLocationCity() { return deployCity; }
    public String getCity() { return deployCity; }
    public String getCityName() { return deployCity; }
    public String getRouteFromCity() { return deployCity; }
    public void setDeployCity(String deployCity) { this.deployCity = deployCity; }
    public void setLocationCity(String deployCity) { this.deployCity = deployCity; }

    public String getDeployState() { return deployState; }
    public String getLocationState() { return deployState; }
    public void setDeployState(String deployState) { this.deployState = deployState; }
    public void setLocationState(String deployState) { this.deployState = deployState; }

    public String getDeployCountry() { return deployCountry; }
    public String getLocationCountry() { return deployCountry; }
    public String getCountry() { return deployCountry; }
    public void setDeployCountry(String deployCountry) { this.deployCountry = deployCountry; }
    public void setLocationCountry(String deployCountry) { this.deployCountry = deployCountry; }

    public String getDeployCountryCode() { return deployCountryCode; }
    public String getLocationCountryCode() { return deployCountryCode; }
    public void setDeployCountryCode(String deployCountryCode) { this.deployCountryCode = deployCountryCode; }
    public void setLocationCountryCode(String deployCountryCode) { this.deployCountryCode = deployCountryCode; }

    public String getVehicle() { return vehicle; }
    public String getVehicleMake() { return vehicle; }
    public String getExtra1() { return vehicle; }
    public void setVehicle(String vehicle) { this.vehicle = vehicle; }

    public String getVehicleModel() { return vehicleModel; }
    public String getExtra2() { return vehicleModel; }
    public void setVehicleModel(String vehicleModel) { this.vehicleModel = vehicleModel; }

    public String getBikeModel() { return bikeModel; }
    public void setBikeModel(String bikeModel) { this.bikeModel = bikeModel; }

    public String getVehicleKind() { return vehicleKind; }
    public String getVehicleType() { return vehicleKind; }
    public void setVehicleKind(String vehicleKind) { this.vehicleKind = vehicleKind; }

    public String getVehicleHsn() { return vehicleHsn; }
    public void setVehicleHsn(String vehicleHsn) { this.vehicleHsn = vehicleHsn; }

    public String getVehicleTsn() { return vehicleTsn; }
    public void setVehicleTsn(String vehicleTsn) { this.vehicleTsn = vehicleTsn; }

    public String getVehicleMileage() { return vehicleMileage; }
    public void setVehicleMileage(String vehicleMileage) { this.vehicleMileage = vehicleMileage; }

    public boolean isVehicleSpecialMark() { return vehicleSpecialMark; }
    public boolean getSpecialPlateFlag() { return vehicleSpecialMark; }
    public void setVehicleSpecialMark(boolean vehicleSpecialMark) { this.vehicleSpecialMark = vehicleSpecialMark; }

    public String getLicensePlate() { return licensePlate; }
    public String getPlate() { return licensePlate; }
    public String getSubtitle() { return licensePlate; }
    public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }

    public String getVehicleColor() { return vehicleColor; }
    public void setVehicleColor(String vehicleColor) { this.vehicleColor = vehicleColor; }

    public String getClient() { return client; }
    public void setClient(String client) { this.client = client; }

    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }

    public String getMemberFirstName() { return memberFirstName; }
    public String getFirstName() { return memberFirstName; }
    public String getCustomerFirstName() { return memberFirstName; }
    public void setMemberFirstName(String memberFirstName) { this.memberFirstName = memberFirstName; }

    public String getMemberLastName() { return memberLastName; }
    public String getLastName() { return memberLastName; }
    public String getCustomerLastName() { return memberLastName; }
    public void setMemberLastName(String memberLastName) { this.memberLastName = memberLastName; }

    public String getMemberNumber() { return memberNumber; }
    public void setMemberNumber(String memberNumber) { this.memberNumber = memberNumber; }

    public String getMemberType() { return memberType; }
    public String getDepartment() { return memberType; }
    public void setMemberType(String memberType) { this.memberType = memberType; }

    public String getTargetLat() { return targetLat; }
    public String getDestinationLatitude() { return targetLat; }
    public String getLoadLatitude() { return targetLat; }
    public void setTargetLat(String targetLat) { this.targetLat = targetLat; }
    public void setDestinationLatitude(String targetLat) { this.targetLat = targetLat; }

    public String getTargetLong() { return targetLong; }
    public String getDestinationLongitude() { return targetLong; }
    public String getLoadLongitude() { return targetLong; }
    public void setTargetLong(String targetLong) { this.targetLong = targetLong; }
    public void setDestinationLongitude(String targetLong) { this.targetLong = targetLong; }

    public String getTargetFullAddress() { return targetFullAddress; }
    public void setTargetFullAddress(String targetFullAddress) { this.targetFullAddress = targetFullAddress; }

    public String getTargetName() { return targetName; }
    public String getDestinationName() { return targetName; }
    public void setTargetName(String targetName) { this.targetName = targetName; }
    public void setDestinationName(String targetName) { this.targetName = targetName; }

    public String getTargetStreet() { return targetStreet; }
    public String getDestinationStreet() { return targetStreet; }
    public String getEndZone() { return targetStreet; }
    public void setTargetStreet(String targetStreet) { this.targetStreet = targetStreet; }
    public void setDestinationStreet(String targetStreet) { this.targetStreet = targetStreet; }

    public String getTargetHouseNumber() { return targetHouseNumber; }
    public String getDestinationHouseNumber() { return targetHouseNumber; }
    public String getEndNumber() { return targetHouseNumber; }
    public void setTargetHouseNumber(String targetHouseNumber) { this.targetHouseNumber = targetHouseNumber; }
    public void setDestinationHouseNumber(String targetHouseNumber) { this.targetHouseNumber = targetHouseNumber; }

    public String getTargetZip() { return targetZip; }
    public String getTargetPostalCode() { return targetZip; }
    public String getDestinationPostalCode() { return targetZip; }
    public String getRouteToZip() { return targetZip; }
    public void setTargetZip(String targetZip) { this.targetZip = targetZip; }
    public void setDestinationPostalCode(String targetZip) { this.targetZip = targetZip; }

    public String getTargetCity() { return targetCity; }
    public String getDestinationCity() { return targetCity; }
    public String getRouteToCity() { return targetCity; }
    public void setTargetCity(String targetCity) { this.targetCity = targetCity; }
    public void setDestinationCity(String targetCity) { this.targetCity = targetCity; }

    public String getTargetState() { return targetState; }
    public String getDestinationState() { return targetState; }
    public void setTargetState(String targetState) { this.targetState = targetState; }
    public void setDestinationState(String targetState) { this.targetState = targetState; }

    public String getTargetCountry() { return targetCountry; }
    public String getDestinationCountry() { return targetCountry; }
    public void setTargetCountry(String targetCountry) { this.targetCountry = targetCountry; }
    public void setDestinationCountry(String targetCountry) { this.targetCountry = targetCountry; }

    public String getTargetCountryCode() { return targetCountryCode; }
    public String getDestinationCountryCode() { return targetCountryCode; }
    public void setTargetCountryCode(String targetCountryCode) { this.targetCountryCode = targetCountryCode; }
    public void setDestinationCountryCode(String targetCountryCode) { this.targetCountryCode = targetCountryCode; }

    public String getPhoneNumber() { return phoneNumber; }
    public String getPhone() { return phoneNumber; }
    public String getContactPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public void setContactPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getDriver() { return driver; }
    public String getWorker() { return driver; }
    public void setDriver(String driver) { this.driver = driver; }

    public String getDeployVehicle() { return deployVehicle; }
    public String getServiceVehicle() { return deployVehicle; }
    public void setDeployVehicle(String deployVehicle) { this.deployVehicle = deployVehicle; }

    public long getAppointment() { return appointment; }
    public long getAppointmentAt() { return appointment; }
    public long getTimeMillis() { return appointment; }
    public void setAppointment(long appointment) { this.appointment = appointment; }

    public String getDescription() { return description; }
    public String getNote() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getNewDescription() { return newDescription; }
    public String getDescriptionNew() { return newDescription; }
    public void setNewDescription(String newDescription) { this.newDescription = newDescription; }

    public String getPortaDescription() { return portaDescription; }
    public String getFaultDescription() { return portaDescription; }
    public void setPortaDescription(String portaDescription) { this.portaDescription = portaDescription; }

    public String getDamage() { return damage; }
    public void setDamage(String damage) { this.damage = damage; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public long getStatusDateTime() { return statusDateTime; }
    public long getTimestamp() { return statusDateTime; }
    public void setStatusDateTime(long statusDateTime) { this.statusDateTime = statusDateTime; }

    public String getStatusText() { return statusText; }
    public void setStatusText(String statusText) { this.statusText = statusText; }

    public String getStatusType() { return statusType; }
    public void setStatusType(String statusType) { this.statusType = statusType; }

    public long getDeployVehicleId() { return deployVehicleId; }
    public long getStep1Time() { return deployVehicleId; }
    public void setDeployVehicleId(long deployVehicleId) { this.deployVehicleId = deployVehicleId; }
    public void setStep1Time(long deployVehicleId) { this.deployVehicleId = deployVehicleId; }

    public long getDeployTime() { return deployTime; }
    public long getStep2Time() { return deployTime; }
    public void setDeployTime(long deployTime) { this.deployTime = deployTime; }
    public void setStep2Time(long deployTime) { this.deployTime = deployTime; }
    public void setCompletionTimestamp(long deployTime) { this.deployTime = deployTime; }

    public long getDeployDate() { return deployDate; }
    public long getStep4Time() { return deployDate; }
    public void setDeployDate(long deployDate) { this.deployDate = deployDate; }
    public void setStep4Time(long deployDate) { this.deployDate = deployDate; }

    public long getTargetTime() { return targetTime; }
    public long getStep4RecoveryTime() { return targetTime; }
    public void setTargetTime(long targetTime) { this.targetTime = targetTime; }
    public void setStep4RecoveryTime(long targetTime) { this.targetTime = targetTime; }

    public long getTargetDate() { return targetDate; }
    public long getStep5Time() { return targetDate; }
    public void setTargetDate(long targetDate) { this.targetDate = targetDate; }
    public void setStep5Time(long targetDate) { this.targetDate = targetDate; }

    public long getLocationTime() { return locationTime; }
    public long getStep5RecoveryTime() { return locationTime; }
    public void setLocationTime(long locationTime) { this.locationTime = locationTime; }
    public void setStep5RecoveryTime(long locationTime) { this.locationTime = locationTime; }

    public long getLocationDate() { return locationDate; }
    public long getStep6Time() { return locationDate; }
    public void setLocationDate(long locationDate) { this.locationDate = locationDate; }
    public void setStep6Time(long locationDate) { this.locationDate = locationDate; }

    public long getWaitDate() { return waitDate; }
    public long getStep6RecoveryTime() { return waitDate; }
    public void setWaitDate(long waitDate) { this.waitDate = waitDate; }
    public void setStep6RecoveryTime(long waitDate) { this.waitDate = waitDate; }

    public long getWaitNote() { return waitNote; }
    public long getStep9Time() { return waitNote; }
    public void setWaitNote(long waitNote) { this.waitNote = waitNote; }
    public void setStep9Time(long waitNote) { this.waitNote = waitNote; }

    public long getRecoveryDate() { return recoveryDate; }
    public long getStep9RecoveryTime() { return recoveryDate; }
    public void setRecoveryDate(long recoveryDate) { this.recoveryDate = recoveryDate; }
    public void setStep9RecoveryTime(long recoveryDate) { this.recoveryDate = recoveryDate; }

    public long getRecoveryNote() { return recoveryNote; }
    public long getStep10Time() { return recoveryNote; }
    public void setRecoveryNote(long recoveryNote) { this.recoveryNote = recoveryNote; }
    public void setStep10Time(long recoveryNote) { this.recoveryNote = recoveryNote; }

    public long getExtraPDate() { return extraPDate; }
    public long getStep8Time() { return extraPDate; }
    public void setExtraPDate(long extraPDate) { this.extraPDate = extraPDate; }
    public void setStep8Time(long extraPDate) { this.extraPDate = extraPDate; }

    public long getExtraPNote() { return extraPNote; }
    public long getStep11Time() { return extraPNote; }
    public void setExtraPNote(long extraPNote) { this.extraPNote = extraPNote; }
    public void setStep11Time(long extraPNote) { this.extraPNote = extraPNote; }

    public long getExtraEDate() { return extraEDate; }
    public void setExtraEDate(long extraEDate) { this.extraEDate = extraEDate; }

    public long getExtraENote() { return extraENote; }
    public long getStep3Time() { return extraENote; }
    public void setExtraENote(long extraENote) { this.extraENote = extraENote; }
    public void setStep3Time(long extraENote) { this.extraENote = extraENote; }

    public long getOtherNote() { return otherNote; }
    public long getStep7Time() { return otherNote; }
    public void setOtherNote(long otherNote) { this.otherNote = otherNote; }
    public void setStep7Time(long otherNote) { this.otherNote = otherNote; }

    public long getSignatureRoleNote() { return signatureRoleNote; }
    public long getStep1RecoveryTime() { return signatureRoleNote; }
    public void setSignatureRoleNote(long signatureRoleNote) { this.signatureRoleNote = signatureRoleNote; }

    public long getPortaPriorityNote() { return portaPriorityNote; }
    public long getStep10BicycleTime() { return portaPriorityNote; }
    public void setPortaPriorityNote(long portaPriorityNote) { this.portaPriorityNote = portaPriorityNote; }
    public void setStep10BicycleTime(long portaPriorityNote) { this.portaPriorityNote = portaPriorityNote; }

    public long getPortaAppointmentDate() { return portaAppointmentDate; }
    public void setPortaAppointmentDate(long portaAppointmentDate) { this.portaAppointmentDate = portaAppointmentDate; }

    public long getVehicleRollDate() { return vehicleRollDate; }
    public void setVehicleRollDate(long vehicleRollDate) { this.vehicleRollDate = vehicleRollDate; }

    public String getCurrentLocation() { return currentLocation; }
    public void setCurrentLocation(String currentLocation) { this.currentLocation = currentLocation; }

    public long getStatusStart() { return statusStart; }
    public void setStatusStart(long statusStart) { this.statusStart = statusStart; }

    public long getStatusLocationArrive() { return statusLocationArrive; }
    public long getStartTimestamp() { return statusLocationArrive; }
    public void setStatusLocationArrive(long statusLocationArrive) { this.statusLocationArrive = statusLocationArrive; }
    public void setArriveTimestamp(long statusLocationArrive) { this.statusLocationArrive = statusLocationArrive; }
    public void setStartTimestamp(long statusLocationArrive) { this.statusLocationArrive = statusLocationArrive; }

    public long getStatusLocationDepart() { return statusLocationDepart; }
    public long getArrivalTimestamp() { return statusLocationDepart; }
    public void setStatusLocationDepart(long statusLocationDepart) { this.statusLocationDepart = statusLocationDepart; }
    public void setArrivalTimestamp(long statusLocationDepart) { this.statusLocationDepart = statusLocationDepart; }

    public long getStatusTargetArrive() { return statusTargetArrive; }
    public long getLoadTimestamp() { return statusTargetArrive; }
    public void setStatusTargetArrive(long statusTargetArrive) { this.statusTargetArrive = statusTargetArrive; }
    public void setLoadTimestamp(long statusTargetArrive) { this.statusTargetArrive = statusTargetArrive; }

    public long getStatusTargetDepart() { return statusTargetDepart; }
    public long getUnloadTimestamp() { return statusTargetDepart; }
    public void setStatusTargetDepart(long statusTargetDepart) { this.statusTargetDepart = statusTargetDepart; }
    public void setUnloadTimestamp(long statusTargetDepart) { this.statusTargetDepart = statusTargetDepart; }

    public long getStatusEnd() { return statusEnd; }
    public void setStatusEnd(long statusEnd) { this.statusEnd = statusEnd; }

    public boolean isUploadPending() { return uploadPending; }
    public boolean getStatusUpload() { return uploadPending; }
    public void setUploadPending(boolean uploadPending) { this.uploadPending = uploadPending; }

    public boolean isUndoLastStatus() { return undoLastStatus; }
    public boolean getUndoLastStatus() { return undoLastStatus; }
    public void setUndoLastStatus(boolean undoLastStatus) { this.undoLastStatus = undoLastStatus; }

    public int getPhotos() { return photos; }
    public int getPhotoCount() { return photos; }
    public int getLoadCount() { return photos; }
    public void setPhotos(int photos) { this.photos = photos; }
    public void setPhotoCount(int photos) { this.photos = photos; }
    public void setLoadCount(int photos) { this.photos = photos; }

    public int getDeployNotes() { return deployNotes; }
    public int getServiceNotes() { return deployNotes; }
    public void setDeployNotes(int deployNotes) { this.deployNotes = deployNotes; }

    public String getLogs() { return logs; }
    public void setLogs(String logs) { this.logs = logs; }

    public Boolean getToll() { return toll; }
    public void setToll(Boolean toll) { this.toll = toll; }

    public String getTollInfo() { return tollInfo; }
    public void setTollInfo(String tollInfo) { this.tollInfo = tollInfo; }

    public boolean getConfirmation() { return confirmation; }
    public void setConfirmation(boolean confirmation) { this.confirmation = confirmation; }

    public boolean isConfirmation2() { return confirmation2; }
    public void setConfirmation2(boolean confirmation2) { this.confirmation2 = confirmation2; }

    public boolean isConfirmation3() { return confirmation3; }
    public void setConfirmation3(boolean confirmation3) { this.confirmation3 = confirmation3; }

    public boolean getOvertime() { return overtime; }
    public void setOvertime(boolean overtime) { this.overtime = overtime; }
    public void setOvertimeSubmitted(boolean overtime) { this.overtime = overtime; }

    public String getUserId() { return userId; }
    public String getEmployeeId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public String getAId() { return aId; }
    public String getStatusNote() { return aId; }
    public void setAId(String aId) { this.aId = aId; }

    public boolean isVehicleRollf() { return vehicleRollf; }
    public void setVehicleRollf(boolean vehicleRollf) { this.vehicleRollf = vehicleRollf; }

    public boolean isVehicleNeutral() { return vehicleNeutral; }
    public void setVehicleNeutral(boolean vehicleNeutral) { this.vehicleNeutral = vehicleNeutral; }

    public boolean isVehicleAutomatic() { return vehicleAutomatic; }
    public void setVehicleAutomatic(boolean vehicleAutomatic) { this.vehicleAutomatic = vehicleAutomatic; }

    public String getVehicleLength() { return vehicleLength; }
    public void setVehicleLength(String vehicleLength) { this.vehicleLength = vehicleLength; }

    public String getVehicleWidth() { return vehicleWidth; }
    public void setVehicleWidth(String vehicleWidth) { this.vehicleWidth = vehicleWidth; }

    public String getVehicleHeight() { return vehicleHeight; }
    public void setVehicleHeight(String vehicleHeight) { this.vehicleHeight = vehicleHeight; }

    public String getVehicleZgg() { return vehicleZgg; }
    public void setVehicleZgg(String vehicleZgg) { this.vehicleZgg = vehicleZgg; }

    public long getVehicleEz() { return vehicleEz; }
    public long getVehicleRegDate() { return vehicleEz; }
    public void setVehicleEz(long vehicleEz) { this.vehicleEz = vehicleEz; }

    public String getVehicleFin() { return vehicleFin; }
    public String getVehicleVin() { return vehicleFin; }
    public String getVehicleNumber() { return vehicleFin; }
    public void setVehicleFin(String vehicleFin) { this.vehicleFin = vehicleFin; }

    public String getAhLength() { return ahLength; }
    public void setAhLength(String ahLength) { this.ahLength = ahLength; }

    public String getAhWidth() { return ahWidth; }
    public void setAhWidth(String ahWidth) { this.ahWidth = ahWidth; }

    public String getAhHeight() { return ahHeight; }
    public void setAhHeight(String ahHeight) { this.ahHeight = ahHeight; }

    public String getAhZgg() { return ahZgg; }
    public String getTrailerWeight() { return ahZgg; }
    public void setAhZgg(String ahZgg) { this.ahZgg = ahZgg; }

    public long getAhEz() { return ahEz; }
    public void setAhEz(long ahEz) { this.ahEz = ahEz; }

    public String getAhType() { return ahType; }
    public void setAhType(String ahType) { this.ahType = ahType; }

    public String getAhKennz() { return ahKennz; }
    public String getTrailerPlate() { return ahKennz; }
    public void setAhKennz(String ahKennz) { this.ahKennz = ahKennz; }

    public boolean isAhRollf() { return ahRollf; }
    public void setAhRollf(boolean ahRollf) { this.ahRollf = ahRollf; }

    public String getAhManufacturer() { return ahManufacturer; }
    public String getTrailerManufacturer() { return ahManufacturer; }
    public void setAhManufacturer(String ahManufacturer) { this.ahManufacturer = ahManufacturer; }
    public void setAhTypeKey(String ahManufacturer) { this.ahManufacturer = ahManufacturer; }

    public String getAhModel() { return ahModel; }
    public String getTrailerModel() { return ahModel; }
    public void setAhModel(String ahModel) { this.ahModel = ahModel; }

    public String getAhKind() { return ahKind; }
    public String getTrailerType() { return ahKind; }
    public void setAhKind(String ahKind) { this.ahKind = ahKind; }

    public boolean isAhSpecialMark() { return ahSpecialMark; }
    public boolean getTrailerSpecialPlate() { return ahSpecialMark; }
    public void setAhSpecialMark(boolean ahSpecialMark) { this.ahSpecialMark = ahSpecialMark; }

    public boolean getBikeTrailer() { return bikeTrailer; }
    public void setBikeTrailer(boolean bikeTrailer) { this.bikeTrailer = bikeTrailer; }

    public String getPersons() { return persons; }
    public void setPersons(String persons) { this.persons = persons; }

    public boolean isInterrupted() { return interrupted; }
    public void setInterrupted(boolean interrupted) { this.interrupted = interrupted; }

    public int getStatusOld() { return statusOld; }
    public void setStatusOld(int statusOld) { this.statusOld = statusOld; }

    public int getReturnMinutes() { return returnMinutes; }
    public void setReturnMinutes(int returnMinutes) { this.returnMinutes = returnMinutes; }

    public int getReturnKm() { return returnKm; }
    public void setReturnKm(int returnKm) { this.returnKm = returnKm; }

    public String getReturnName() { return returnName; }
    public void setReturnName(String returnName) { this.returnName = returnName; }

    public String getReturnLat() { return returnLat; }
    public void setReturnLat(String returnLat) { this.returnLat = returnLat; }

    public String getReturnLong() { return returnLong; }
    public void setReturnLong(String returnLong) { this.returnLong = returnLong; }

    public int getOutboundMinutes() { return outboundMinutes; }
    public void setOutboundMinutes(int outboundMinutes) { this.outboundMinutes = outboundMinutes; }

    public int getOutboundKm() { return outboundKm; }
    public void setOutboundKm(int outboundKm) { this.outboundKm = outboundKm; }

    public String getOutboundName() { return outboundName; }
    public void setOutboundName(String outboundName) { this.outboundName = outboundName; }

    public String getOutboundLat() { return outboundLat; }
    public void setOutboundLat(String outboundLat) { this.outboundLat = outboundLat; }

    public String getOutboundLong() { return outboundLong; }
    public void setOutboundLong(String outboundLong) { this.outboundLong = outboundLong; }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public void setFehlercode(String errorCode) { this.errorCode = errorCode; }

    public String getDriverId() { return driverId; }
    public String getDriverIdentifier() { return driverId; }
    public void setDriverId(String driverId) { this.driverId = driverId; }

    public String getKeeperId() { return keeperId; }
    public String getHolderIdentifier() { return keeperId; }
    public void setKeeperId(String keeperId) { this.keeperId = keeperId; }

    public boolean isSuccessBreakdown() { return successBreakdown; }
    public void setSuccessBreakdown(boolean successBreakdown) { this.successBreakdown = successBreakdown; }

    public String getFaultMark() { return faultMark; }
    public String getFaultIdentifier() { return faultMark; }
    public void setFaultMark(String faultMark) { this.faultMark = faultMark; }

    public String getVehicleRollText() { return vehicleRollText; }
    public String getRollfText() { return vehicleRollText; }
    public void setVehicleRollText(String vehicleRollText) { this.vehicleRollText = vehicleRollText; }

    public boolean isAccessible() { return accessible; }
    public void setAccessible(boolean accessible) { this.accessible = accessible; }

    public String getAccessibleText() { return accessibleText; }
    public void setAccessibleText(String accessibleText) { this.accessibleText = accessibleText; }
    public void setVehicleRollTimeRaw(String accessibleText) { this.accessibleText = accessibleText; }

    public boolean isWaiting() { return waiting; }
    public void setWaiting(boolean waiting) { this.waiting = waiting; }

    public String getWaitText() { return waitText; }
    public void setWaitText(String waitText) { this.waitText = waitText; }

    public boolean isRecovery() { return recovery; }
    public void setRecovery(boolean recovery) { this.recovery = recovery; }

    public String getRecoveryText() { return recoveryText; }
    public void setRecoveryText(String recoveryText) { this.recoveryText = recoveryText; }

    public String getOtherRemark() { return otherRemark; }
    public String getRemark() { return otherRemark; }
    public String getNotes() { return otherRemark; }
    public void setOtherRemark(String otherRemark) { this.otherRemark = otherRemark; }

    public String getDriverIdName() { return driverIdName; }
    public String getDriverIdentifierName() { return driverIdName; }
    public void setDriverIdName(String driverIdName) { this.driverIdName = driverIdName; }

    public String getKeeperIdName() { return keeperIdName; }
    public String getHolderIdentifierName() { return keeperIdName; }
    public void setKeeperIdName(String keeperIdName) { this.keeperIdName = keeperIdName; }

    public String getPortaJobKind() { return portaJobKind; }
    public String getPortaOrderKind() { return portaJobKind; }
    public String getSignalCode() { return portaJobKind; }
    public void setPortaJobKind(String portaJobKind) { this.portaJobKind = portaJobKind; }

    public String getPortaJobType() { return portaJobType; }
    public String getPortaOrderType() { return portaJobType; }
    public String getJobCode() { return portaJobType; }
    public void setPortaJobType(String portaJobType) { this.portaJobType = portaJobType; }

    public String getSuccessBreakdownText() { return successBreakdownText; }
    public String getHelpText() { return successBreakdownText; }
    public void setSuccessBreakdownText(String successBreakdownText) { this.successBreakdownText = successBreakdownText; }

    public int getSuccessBreakdownTime() { return successBreakdownTime; }
    public int getHelpTime() { return successBreakdownTime; }
    public void setSuccessBreakdownTime(int successBreakdownTime) { this.successBreakdownTime = successBreakdownTime; }

    public int getVehicleRollTime() { return vehicleRollTime; }
    public int getRollfTime() { return vehicleRollTime; }
    public void setVehicleRollTime(int vehicleRollTime) { this.vehicleRollTime = vehicleRollTime; }

    public int getWaitTime() { return waitTime; }
    public void setWaitTime(int waitTime) { this.waitTime = waitTime; }

    public int getVehicleAccessTime() { return vehicleAccessTime; }
    public int getAccessibleTime() { return vehicleAccessTime; }
    public void setVehicleAccessTime(int vehicleAccessTime) { this.vehicleAccessTime = vehicleAccessTime; }

    public int getRecoveryTime() { return recoveryTime; }
    public void setRecoveryTime(int recoveryTime) { this.recoveryTime = recoveryTime; }

    public int getSignatureMissingReason() { return signatureMissingReason; }
    public void setSignatureMissingReason(int signatureMissingReason) { this.signatureMissingReason = signatureMissingReason; }

    public String getSignatureRole() { return signatureRole; }
    public void setSignatureRole(String signatureRole) { this.signatureRole = signatureRole; }

    public String getSignatureRoleName() { return signatureRoleName; }
    public void setSignatureRoleName(String signatureRoleName) { this.signatureRoleName = signatureRoleName; }

    public String getSignatureRoleFirstName() { return signatureRoleFirstName; }
    public void setSignatureRoleFirstName(String signatureRoleFirstName) { this.signatureRoleFirstName = signatureRoleFirstName; }

    public boolean getJumpStart() { return jumpStart; }
    public void setJumpStart(boolean jumpStart) { this.jumpStart = jumpStart; }

    public boolean getTbUpload() { return tbUpload; }
    public void setTbUpload(boolean tbUpload) { this.tbUpload = tbUpload; }
    public void setModified(boolean tbUpload) { this.tbUpload = tbUpload; }

    public boolean getDamageRisk() { return damageRisk; }
    public void setDamageRisk(boolean damageRisk) { this.damageRisk = damageRisk; }

    public boolean getNextWorkshop() { return nextWorkshop; }
    public void setNextWorkshop(boolean nextWorkshop) { this.nextWorkshop = nextWorkshop; }

    public boolean getWheelBolts() { return wheelBolts; }
    public void setWheelBolts(boolean wheelBolts) { this.wheelBolts = wheelBolts; }

    public boolean getDamageFree() { return damageFree; }
    public void setDamageFree(boolean damageFree) { this.damageFree = damageFree; }

    public boolean getDocumentDamage() { return documentedDamage; }
    public void setDocumentedDamage(boolean documentedDamage) { this.documentedDamage = documentedDamage; }

    public boolean getAssignment() { return assignment; }
    public void setAssignment(boolean assignment) { this.assignment = assignment; }

    public boolean getVatDeductible() { return inputTaxDeduction; }
    public void setInputTaxDeduction(boolean inputTaxDeduction) { this.inputTaxDeduction = inputTaxDeduction; }

    public boolean getWithoutCustomer() { return continueWithoutClient; }
    public void setContinueWithoutClient(boolean continueWithoutClient) { this.continueWithoutClient = continueWithoutClient; }

    public boolean getDataComplete() { return dataComplete; }
    public void setDataComplete(boolean dataComplete) { this.dataComplete = dataComplete; }

    public String getDamageCause() { return damageCause; }
    public void setDamageCause(String damageCause) { this.damageCause = damageCause; }

    public String getOrderLa() { return orderLa; }
    public String getServiceDetail() { return orderLa; }
    public void setOrderLa(String orderLa) { this.orderLa = orderLa; }
    public void setServiceDetail(String orderLa) { this.orderLa = orderLa; }

    public String getHelpType() { return helpType; }
    public String getType() { return helpType; }
    public void setHelpType(String helpType) { this.helpType = helpType; }
    public void setServiceType(String helpType) { this.helpType = helpType; }

    public boolean getCancellation() { return cancellation; }
    public boolean isCancelled() { return cancellation; }
    public void setCancellation(boolean cancellation) { this.cancellation = cancellation; }

    public boolean isWrongTrip() { return wrongTrip; }
    public boolean hasReducedPhotoLimit() { return wrongTrip; }
    public void setWrongTrip(boolean wrongTrip) { this.wrongTrip = wrongTrip; }

    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public void setSignatureData(String signature) { this.signature = signature; }

    public String getSignaturePhotoHash() { return signaturePhotoHash; }
    public void setSignaturePhotoHash(String signaturePhotoHash) { this.signaturePhotoHash = signaturePhotoHash; }

    public String getSituationPhotos() { return situationPhotos; }
    public String getPortaHash() { return situationPhotos; }
    public void setSituationPhotos(String situationPhotos) { this.situationPhotos = situationPhotos; }

    public String getSignaturePhotoNumber() { return signingId; }
    public void setSignaturePhotoNumber(String signingId) { this.signingId = signingId; }

    public String getPortaClient() { return portaClient; }
    public void setPortaClient(String portaClient) { this.portaClient = portaClient; }

    public String getReceiptPhotos() { return receiptPhotos; }
    public String getPortaHashReceipts() { return receiptPhotos; }
    public void setReceiptPhotos(String receiptPhotos) { this.receiptPhotos = receiptPhotos; }

    public int getExtraPTime() { return extraPTime; }
    public void setExtraPTime(int extraPTime) { this.extraPTime = extraPTime; }

    public String getExtraPText() { return extraPText; }
    public void setExtraPText(String extraPText) { this.extraPText = extraPText; }

    public int getExtraETime() { return extraETime; }
    public void setExtraETime(int extraETime) { this.extraETime = extraETime; }

    public String getExtraEText() { return extraEText; }
    public void setExtraEText(String extraEText) { this.extraEText = extraEText; }

    public String getServiceTakerType() { return serviceTakerType; }
    public void setServiceTakerType(String serviceTakerType) { this.serviceTakerType = serviceTakerType; }

    public boolean isPlusMember() { return plusMember; }
    public void setPlusMember(boolean plusMember) { this.plusMember = plusMember; }

    public String getImportantInfo() { return importantInfo; }
    public String getRemarks() { return importantInfo; }
    public String getInfo() { return importantInfo; }
    public void setImportantInfo(String importantInfo) { this.importantInfo = importantInfo; }

    public int getStatusLevel() { return statusLevel; }
    public void setStatusLevel(int statusLevel) { this.statusLevel = statusLevel; }

    public String getReleaseFp() { return releaseFp; }
    public void setReleaseFp(String releaseFp) { this.releaseFp = releaseFp; }

    public String getTransportKm() { return transportKm; }
    public void setTransportKm(String transportKm) { this.transportKm = transportKm; }

    public boolean isSecondTow() { return secondTow; }
    public void setSecondTow(boolean secondTow) { this.secondTow = secondTow; }

    public int getChildBikes() { return childBikes; }
    public void setChildBikes(int childBikes) { this.childBikes = childBikes; }

    public int getPersonCount() { return personCount; }
    public void setPersonCount(int personCount) { this.personCount = personCount; }

    public int getSpareTubeCount() { return spareTubeCount; }
    public void setSpareTubeCount(int spareTubeCount) { this.spareTubeCount = spareTubeCount; }

    public String getSpareTubeText() { return spareTubeText; }
    public void setSpareTubeText(String spareTubeText) { this.spareTubeText = spareTubeText; }

    public int getSpareValveCount() { return spareValveCount; }
    public void setSpareValveCount(int spareValveCount) { this.spareValveCount = spareValveCount; }

    public String getSpareValveText() { return spareValveText; }
    public void setSpareValveText(String spareValveText) { this.spareValveText = spareValveText; }

    public boolean getSpareChainChanged() { return spareChainChanged; }
    public void setSpareChainChanged(boolean spareChainChanged) { this.spareChainChanged = spareChainChanged; }

    public String getSpareChainText() { return spareChainText; }
    public void setSpareChainText(String spareChainText) { this.spareChainText = spareChainText; }

    public boolean isReminderSent() { return reminderSent; }
    public void setReminderSent(boolean reminderSent) { this.reminderSent = reminderSent; }

    public long getReminderTime() { return reminderTime; }
    public void setReminderTime(long reminderTime) { this.reminderTime = reminderTime; }

    public int getMaxLoadCount() { return maxLoadCount; }
    public void setMaxLoadCount(int maxLoadCount) { this.maxLoadCount = maxLoadCount; }

    public String getLocationId() { return locationId; }
    public void setLocationId(String locationId) { this.locationId = locationId; }

    public boolean isAssigned() { return assigned; }
    public void setAssigned(boolean assigned) { this.assigned = assigned; }

    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }

    public String getParkingLocationName() { return parkingLocationName; }
    public void setParkingLocationName(String parkingLocationName) { this.parkingLocationName = parkingLocationName; }

    public String getParkingLocationId() { return parkingLocationId; }
    public void setParkingLocationId(String parkingLocationId) { this.parkingLocationId = parkingLocationId; }

    public String getSpaceName() { return spaceName; }
    public void setSpaceName(String spaceName) { this.spaceName = spaceName; }

    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }

    public boolean isConfirmed() { return confirmed; }
    public void setConfirmed(boolean confirmed) { this.confirmed = confirmed; }

    public double getMileage() { return mileage; }
    public void setMileage(double mileage) { this.mileage = mileage; }

    public boolean isStatusViaRest() { return statusViaRest; }
    public void setStatusViaRest(boolean statusViaRest) { this.statusViaRest = statusViaRest; }

    public int getPortaPriority() { return portaPriority; }
    public void setPortaPriority(int portaPriority) { this.portaPriority = portaPriority; }

    public boolean isPortaAppointmentEdit() { return portaAppointmentEdit; }
    public void setPortaAppointmentEdit(boolean portaAppointmentEdit) { this.portaAppointmentEdit = portaAppointmentEdit; }

    /** An order counts as completed once it has an end time. */
    public boolean isCompleted() { return finished != 0; }

    /** Started orders show the status icon in the order list. */
    public boolean isActive() { return startedAt != 0; }

    /** New important information (WichtigeInfoState 1) flags the order in the list. */
    public boolean isFlagged() { return statusLevel == LevelCodes.codeOne; }

    public boolean hasStartTime() { return startTime != 0; }

    /** The appointment as text for the widget, "" when there is none. */
    public String getPlannedTime() {
        return appointment == 0 ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(appointment));
    }

    public void setUploadedAt(long uploadedAt) { this.uploadedAt = uploadedAt; }
    public void setSignatureSent(boolean signatureSent) { this.signatureSent = signatureSent; }
    public void setSignatureRequired(boolean signatureRequired) { this.signatureRequired = signatureRequired; }
    public void setLockedFlag(boolean lockedFlag) { this.lockedFlag = lockedFlag; }

    /**
     * Records a status step: code and time become the current status (sent as STATUS and
     * STATUS_DATETIME), type says who set it (TypeCodes.typeM by hand, typeA by the location
     * service). upload marks it for the next upload (StatusUpload); keepPrevious keeps the status
     * it replaces as StatusAlt, so revertLastStatus can go back to it. The order is stored and sent
     * by the save call that follows.
     */
    public void addStatus(Context context, long time, int code, boolean upload, boolean keepPrevious, String type) {
        if (keepPrevious) statusOld = status;
        status = code;
        statusDateTime = time;
        statusType = type;
        uploadPending = upload;
        undoLastStatus = false;
    }

    public void updateStatus(Context context, long time, int code, boolean upload, boolean keepPrevious, String type) { addStatus(context, time, code, upload, keepPrevious, type); }

    /** True once a status step has been recorded. */
    public boolean hasStatusMessages() { return status != 0; }

    /** Only a step set by hand can be taken back, and only once (one StatusAlt is kept). */
    public boolean isRevertAllowed() { return TypeCodes.typeM.equals(statusType) && !undoLastStatus; }

    /**
     * Takes back the last status step: StatusAlt becomes the status again, the step's time is
     * cleared so the status screen opens that step again, and UNDO_LAST_STATUS tells the server
     * with the next upload.
     */
    public void revertLastStatus(Context context) {
        switch (status) {
            case 1001: setStep1Time(0); setSignatureRoleNote(0); break;
            case 1002: setStep2Time(0); break;
            case 1048: setStep3Time(0); break;
            case 1003: case 1038: setStep4Time(0); setStep4RecoveryTime(0); break;
            case 1006: case 1039: setStep5Time(0); setStep5RecoveryTime(0); break;
            case 1004: case 1040: setStep6Time(0); setStep6RecoveryTime(0); break;
            case 1049: setStep7Time(0); break;
            case 1046: setStep8Time(0); break;
            case 1007: case 1041: setStep9Time(0); setStep9RecoveryTime(0); break;
            case 1009: case 1062: setStep10Time(0); setStep10BicycleTime(0); break;
            case 1018: setStep11Time(0); break;
        }
        status = statusOld;
        statusDateTime = new Date().getTime();
        uploadPending = true;
        undoLastStatus = true;
    }


    /**
     * Stores the order (OrderStore, keyed by its order number); with upload, OrderUploader then
     * sends it to the server, and finish closes it there. The callback hears about the upload.
     */
    public void save(Context context, boolean upload, boolean finish, AuftragCallback callback) {
        new OrderStore(context).update(this);
        if (upload) {
            new OrderUploader(context, this, null, finish, callback);
        }
    }

    public void persist(Context context, boolean upload, boolean finish, AuftragCallback callback) { save(context, upload, finish, callback); }

    public void updateAttachments(Context context, boolean upload, boolean finish, AuftragCallback callback) { save(context, upload, finish, callback); }

}

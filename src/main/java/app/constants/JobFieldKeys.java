/*
 * Holds the key names of job record fields, mostly German and in mixed case. Related keys, such as
 * the target address, the deployment location, the status times and the vehicle details, are
 * interleaved across the class rather than grouped. The keys are compared as exact text, so case
 * and spelling must match.
 */
package app.constants;

/**
 * Job field name keys.
 */
public abstract class JobFieldKeys {
    /**
     * client and clientId form a name and identifier pair, as do reason with reasonId and
     * deployVehicle with deployVehicleId; in each pair the Id variant adds only the Id suffix.
     */
    public static String client = "Auftraggeber";
    /**
     * Every ah-prefixed key starts with upper-case AH, for example AHEZ, AHKennz, AHRollf, AHLang
     * and AHZGG, and sits beside similar vehicle keys that use FZG instead.
     */
    public static String ahEz = "AHEZ";
    public static String dataComplete = "DatenVollstaendig";
    public static String clientId = "AuftraggeberId";
    public static String ahType = "AHTyp";
    public static String damageCause = "Schadenursache";

    public static String portaClient = "PortaAuftraggeber";
    public static String ahKennz = "AHKennz";
    public static String cancellation = "Storno";
    public static String memberNumber = "Mitgliedsnummer";
    public static String ahRollf = "AHRollf";

    public static String serviceTakerType = "LeistungsnehmerArt";
    public static String memberType = "MitgliedsTyp";
    public static String persons = "Personen";
    public static String plusMember = "PlusMitglied";
    /**
     * Target address keys share the Ziel prefix and are mirrored by deploy keys with the
     * Einsatzort prefix: ZielLat pairs with EinsatzortLat and ZielPostleitzahl with
     * EinsatzortPostleitzahl, and both sets include a full-address key and a country code key.
     */
    public static String targetLat = "ZielLat";
    /**
     * Status keys run from StatusStart, through arrive and depart keys for the deployment location
     * and the target, to StatusEnde, with StatusViaRest as a separate entry.
     */
    public static String statusStart = "StatusStart";
    public static String importantInfo = "WichtigeInfo";
    public static String targetLong = "ZielLong";
    public static String statusLocationArrive = "StatusEinsatzortAn";
    /**
     * Unlike most keys, this one starts in lower case, as do zweitschleppen and standortid; a
     * mixed-case spelling would not match.
     */
    public static String overtime = "uberstunden";
    public static String targetFullAddress = "ZielAdresseKomplett";
    public static String statusLocationDepart = "StatusEinsatzortAb";
    public static String secondTow = "zweitschleppen";
    public static String targetName = "ZielName";
    public static String statusTargetArrive = "StatusZielortAn";
    public static String wrongTrip = "Fehlfahrt";
    public static String targetStreet = "ZielStrasse";
    public static String statusTargetDepart = "StatusZielortAb";

    public static String locationId = "standortid";
    public static String targetHouseNumber = "ZielHausnummer";
    public static String statusEnd = "StatusEnde";
    public static String statusViaRest = "StatusViaRest";
    public static String targetZip = "ZielPostleitzahl";
    public static String memberFirstName = "MitgliedVorname";

    public static String portaPriority = "PortaPrio";
    public static String targetCity = "ZielStadt";
    public static String memberLastName = "MitgliedNachname";
    public static String portaAppointmentEdit = "PortaTerminEdit";
    public static String targetState = "ZielBundesland";
    public static String ahTypeKey = "AHTyp";
    public static String targetCountry = "ZielLand";
    public static String ahModel = "AHModell";
    public static String targetCountryCode = "ZielLandCode";
    public static String ahKind = "AHArt";
    public static String phoneNumber = "Telefonnummer";
    public static String ahSpecialMark = "AHSonderKennz";

    public static String tollBooked = "MautGebucht";
    public static String errorCode = "Fehlercode";
    public static String tollInfo = "MautInfo";
    /**
     * The driver and keeper identifiers each come as a key plus a Name variant, for example
     * FahrerKennung and FahrerKennungName.
     */
    public static String driverId = "FahrerKennung";
    public static String driver = "Fahrer";
    public static String driverIdName = "FahrerKennungName";
    public static String deployVehicle = "EinsatzFahrzeug";
    public static String keeperId = "HalterKennung";
    public static String deployVehicleId = "EinsatzFahrzeugId";
    public static String keeperIdName = "HalterKennungName";
    public static String appointment = "Termin";

    public static String portaJobKind = "PortaAuftragArt";
    public static String description = "Beschreibung";
    public static String portaJobType = "PortaAuftragTyp";
    /**
     * newDescription is description with a _Neu suffix, and it is the only key here that contains
     * an underscore.
     */
    public static String newDescription = "Beschreibung_Neu";
    /**
     * Time and text keys come in pairs that differ only in the Zeit or Text suffix, as
     * ErfolgPannenHZeit and ErfolgPannenHText do; the same holds for FzgRollf, Wartezeit, Bergung,
     * ZusatzP and ZusatzE.
     */
    public static String successBreakdownTime = "ErfolgPannenHZeit";
    public static String portaDescription = "PortaBeschreibung";
    public static String successBreakdownText = "ErfolgPannenHText";
    /**
     * recordId maps to the bare key ID while aId uses AId; the two strings differ and are not
     * interchangeable.
     */
    public static String recordId = "ID";

    public static String damage = "Schaden";
    public static String faultMark = "SchuldfrageKennung";
    public static String fileName = "Filename";
    public static String status = "Status";
    /**
     * This key spells the prefix Fzg, while vehicleRollf and most vehicle keys below use FZG or
     * Fahrzeug; each must be kept exactly as written.
     */
    public static String vehicleRollTime = "FzgRollfZeit";
    public static String received = "Eingegangen";
    public static String photos = "Fotos";
    public static String vehicleRollText = "FzgRollfText";
    public static String delivered = "Erhalten";
    public static String deployNotes = "Einsatznotizen";
    public static String vehicleAccessTime = "FzgZugaenglichZeit";
    public static String finished = "Beendet";
    public static String logs = "Logs";
    public static String waitTime = "WartezeitZeit";

    public static String orderNumber = "Auftragsnummer";
    public static String lock = "Lock";
    public static String waitText = "WartezeitText";
    public static String releaseFp = "FreigabeFP";
    public static String aId = "AId";
    public static String recoveryTime = "BergungZeit";
    public static String caller = "Anrufer";
    public static String vehicleRollf = "FZGRollf";
    public static String recoveryText = "BergungText";
    public static String orderLa = "AuftragsLA";
    public static String vehicleNeutral = "FZGNeutral";
    public static String extraPTime = "ZusatzPZeit";
    public static String helpType = "Hilfeart";
    public static String vehicleAutomatic = "FZGAutomatik";
    public static String extraPText = "ZusatzPText";
    public static String reason = "Grund";
    public static String vehicleLength = "FZGLang";
    public static String extraETime = "ZusatzEZeit";
    public static String reasonId = "GrundId";
    public static String vehicleWidth = "FZGBreit";
    public static String extraEText = "ZusatzEText";
    public static String deployFullAddress = "EinsatzortKomplett";
    public static String vehicleHeight = "FZGHoch";
    public static String otherRemark = "SonstigeBemerkung";
    public static String deployLat = "EinsatzortLat";
    public static String vehicleZgg = "FZGZGG";
    /**
     * The signature keys cover the reason a signature is missing and the signer's role, name and
     * first name.
     */
    public static String signatureMissingReason = "UnterschriftFehltGrund";
    public static String deployLong = "EinsatzortLong";
    public static String vehicleEz = "FZGEZ";
    public static String signatureRole = "UnterschriftRolle";
    public static String deployName = "EinsatzortName";
    public static String vehicleFin = "FZGFIN";
    public static String signatureRoleName = "UnterschriftRolleName";
    public static String deployStreet = "EinsatzortStrasse";
    public static String vehicleModel = "FahrzeugModell";
    public static String signatureRoleFirstName = "UnterschriftRolleVorname";
    public static String deployHouseNumber = "EinsatzortHausnummer";
    public static String vehicleKind = "FahrzeugArt";
    public static String jumpStart = "Starthilfe";
    public static String deployZip = "EinsatzortPostleitzahl";
    public static String vehicleHsn = "FahrzeugHSN";
    public static String damageRisk = "Beschaedigungsrisiko";
    public static String deployCity = "EinsatzortStadt";
    public static String vehicleTsn = "FahrzeugTSN";
    public static String nextWorkshop = "NaechsteWerkstatt";
    public static String deployState = "EinsatzortBundesland";
    public static String vehicleMileage = "FahrzeugKilometer";
    public static String wheelBolts = "Radschrauben";
    public static String deployCountry = "EinsatzortLand";
    public static String vehicleSpecialMark = "FahrzeugSonderKenn";
    public static String damageFree = "Schadensfrei";
    public static String deployCountryCode = "EinsatzortLandCode";
    public static String ahLength = "AHLang";
    public static String documentedDamage = "DokumentierteVorschaeden";
    public static String vehicle = "Fahrzeug";
    public static String ahWidth = "AHBreit";
    public static String assignment = "Abtretung";
    public static String licensePlate = "Kennzeichen";
    public static String ahHeight = "AHHoch";
    public static String inputTaxDeduction = "Vorsteuerabzug";
    public static String vehicleColor = "FahrzeugFarbe";
    public static String ahZgg = "AHZGG";
    /**
     * continueWithoutClient relates to the client keys only by meaning; its text WeiterOhneKunde
     * shares no prefix with Auftraggeber.
     */
    public static String continueWithoutClient = "WeiterOhneKunde";
}

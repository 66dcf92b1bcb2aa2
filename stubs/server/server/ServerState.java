// Stand-in for the towing firm's server (which can't be had here): its data, held in memory, seeded from data.json beside it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Everything the server knows: the sections of data.json (changed in place by the calls), the open
 * sessions and what the app uploaded ("received", by kind). Every method is synchronized, because
 * the HTTP threads and a test read and write it at the same time; getters hand out copies.
 */
public final class ServerState {

    /** Driver-order timestamps (Auftrag JSON). */
    static final DateTimeFormatter ORDER_TS = DateTimeFormatter.ofPattern("dd-MM-yyyy-HH:mm");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?");
    private static final Pattern ORDER_DATE = Pattern.compile("\\d{2}-\\d{2}-\\d{4}(-\\d{2}:\\d{2})?");

    final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonArray> received = new LinkedHashMap<>();

    ServerState(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        long weeks = Math.floorDiv(ChronoUnit.DAYS.between(LocalDate.parse(str(data, "stichtag")), LocalDate.now()), 7);
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals("feiertage")) e.setValue(shift(e.getValue(), weeks));
        }
        for (JsonElement o : arr(data, "auftraege")) completeOrder(o.getAsJsonObject());
        for (JsonElement j : arr(data, "dispoAuftraege")) completeJob(j.getAsJsonObject());
    }

    // ---- what tests and the host read -------------------------------------------------------

    /** Uploads of one kind, oldest first (kinds: see TowServer's class comment). */
    public synchronized JsonArray received(String kind) {
        return received.computeIfAbsent(kind, k -> new JsonArray()).deepCopy();
    }

    /** One section of the data, e.g. "auftraege", "dispoAuftraege", "schaeden", "arbeitszeiten". */
    public synchronized JsonElement section(String name) {
        JsonElement e = data.get(name);
        return e == null ? null : e.deepCopy();
    }

    public synchronized JsonObject order(String id) {
        JsonObject o = find(arr(data, "auftraege"), "ID", id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonObject job(String aufnr) {
        JsonObject j = find(arr(data, "dispoAuftraege"), "aufnr", aufnr);
        return j == null ? null : j.deepCopy();
    }

    public synchronized boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    /** The whole state as one JSON object (GET /stub/state). */
    public synchronized JsonObject snapshot() {
        JsonObject all = data.deepCopy();
        JsonObject up = new JsonObject();
        received.forEach((k, v) -> up.add(k, v.deepCopy()));
        all.add("empfangen", up);
        JsonObject s = new JsonObject();
        sessions.forEach(s::addProperty);
        all.add("sitzungen", s);
        return all;
    }

    // ---- customer, employees, sessions --------------------------------------------------------

    synchronized JsonObject customer() {
        return obj(data, "kunde");
    }

    synchronized JsonObject employee(String id) {
        return find(arr(data, "mitarbeiter"), "id", id);
    }

    synchronized JsonObject employeeByAuth(String auth) {
        return auth.isEmpty() ? null : find(arr(data, "mitarbeiter"), "authentifizierung", auth);
    }

    synchronized String openSession(String employeeId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, employeeId);
        return token;
    }

    /** The employee of a session, or null when the token is unknown or ended. */
    synchronized JsonObject sessionUser(String token) {
        String id = sessions.get(token);
        return id == null ? null : employee(id);
    }

    synchronized boolean closeSession(String token) {
        return sessions.remove(token) != null;
    }

    static String name(JsonObject employee) {
        return str(employee, "vorname") + " " + str(employee, "nachname");
    }

    // ---- uploads ------------------------------------------------------------------------------

    synchronized void store(String kind, JsonObject entry) {
        entry.addProperty("empfangen", LocalDateTime.now().format(DATE_TIME));
        received.computeIfAbsent(kind, k -> new JsonArray()).add(entry);
    }

    /** Stores a GPS row unless the same row (device, date, time, position) came before; the app re-sends rows. */
    synchronized boolean storeGps(JsonObject row) {
        for (JsonElement e : received.computeIfAbsent("gps", k -> new JsonArray())) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "imei").equals(str(row, "imei")) && str(o, "datum").equals(str(row, "datum"))
                    && str(o, "zeit").equals(str(row, "zeit")) && str(o, "lat").equals(str(row, "lat"))
                    && str(o, "long").equals(str(row, "long"))) {
                return false;
            }
        }
        store("gps", row);
        return true;
    }

    // ---- lists --------------------------------------------------------------------------------

    synchronized JsonArray list(String section) {
        return arr(data, section);
    }

    /** A new number one above the highest number under key in the section ("PV-7" counts as 7). */
    synchronized String nextNumber(String section, String key) {
        long max = 0;
        for (JsonElement e : arr(data, section)) {
            String digits = str(e.getAsJsonObject(), key).replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Long.parseLong(digits));
        }
        return String.valueOf(max + 1);
    }

    /** A new 8-digit order number, shared by dispatch jobs and driver orders (the app acts only on 8 digits). */
    private String newOrderNumber() {
        long next = Math.max(Long.parseLong(nextNumber("dispoAuftraege", "aufnr")), Long.parseLong(nextNumber("auftraege", "Auftragsnummer")));
        return String.format("%08d", next);
    }

    // ---- orders (Auftrag JSON) and dispatch jobs (Job JSON) -------------------------------------

    private static final String[] ORDER_STRINGS = {"ID", "Filename", "Eingegangen", "Erhalten", "Beendet", "Auftragsnummer",
            "FreigabeFP", "Anrufer", "AuftragsLA", "Hilfeart", "Grund", "GrundId", "EinsatzortKomplett", "EinsatzortLat",
            "EinsatzortLong", "EinsatzortName", "EinsatzortStrasse", "EinsatzortHausnummer", "EinsatzortPostleitzahl",
            "EinsatzortStadt", "EinsatzortBundesland", "EinsatzortLand", "EinsatzortLandCode", "Fahrzeug", "Kennzeichen",
            "FahrzeugFarbe", "Auftraggeber", "AuftraggeberId", "PortaAuftraggeber", "Mitgliedsnummer", "MitgliedsTyp",
            "ZielLat", "ZielLong", "ZielAdresseKomplett", "ZielName", "ZielStrasse", "ZielHausnummer", "ZielPostleitzahl",
            "ZielStadt", "ZielBundesland", "ZielLand", "ZielLandCode", "Telefonnummer", "MautInfo", "Fahrer",
            "EinsatzFahrzeug", "EinsatzFahrzeugId", "MitarbeiterId", "Beschreibung", "Beschreibung_Neu", "PortaBeschreibung",
            "Schaden", "Logs", "AId", "FZGLang", "FZGBreit", "FZGHoch", "FZGZGG", "FZGFIN", "AHLang", "AHBreit", "AHHoch",
            "AHZGG", "AHTyp", "AHKennz", "Personen", "FahrzeugModell", "FahrzeugArt", "FahrzeugHSN", "FahrzeugTSN",
            "FahrzeugKilometer", "AHModell", "AHArt", "MitgliedVorname", "MitgliedNachname", "Fehlercode", "FahrerKennung",
            "FahrerKennungName", "HalterKennung", "HalterKennungName", "PortaAuftragArt", "PortaAuftragTyp",
            "ErfolgPannenHText", "SchuldfrageKennung", "FzgRollfZeit", "FzgRollfText", "FzgZugaenglichZeit",
            "WartezeitZeit", "WartezeitText", "BergungZeit", "BergungText", "ZusatzPZeit", "ZusatzPText", "ZusatzEZeit",
            "ZusatzEText", "SonstigeBemerkung", "UnterschriftRolle", "UnterschriftRolleName", "UnterschriftRolleVorname",
            "Schadenursache", "LeistungsnehmerArt", "WichtigeInfo", "standortid", "StatusStart", "StatusEinsatzortAn",
            "StatusEinsatzortAb", "StatusZielortAn", "StatusZielortAb", "StatusEnde"};
    private static final String[] ORDER_INTS = {"Status", "Fotos", "Einsatznotizen", "ErfolgPannenHZeit",
            "UnterschriftFehltGrund", "PortaPrio"};
    private static final String[] ORDER_BOOLS = {"MautGebucht", "FZGRollf", "FZGNeutral", "FZGAutomatik", "AHRollf",
            "FahrzeugSonderKenn", "AHSonderKennz", "Starthilfe", "Beschaedigungsrisiko", "NaechsteWerkstatt", "Radschrauben",
            "Schadensfrei", "DokumentierteVorschaeden", "Abtretung", "Vorsteuerabzug", "WeiterOhneKunde", "DatenVollstaendig",
            "Storno", "PlusMitglied", "zweitschleppen", "Fehlfahrt", "StatusViaRest", "PortaTerminEdit"};

    /** Gives an order every key the app requires, with the defaults the app reads as "none". */
    static JsonObject completeOrder(JsonObject o) {
        for (String k : ORDER_STRINGS) if (!o.has(k)) o.addProperty(k, "");
        for (String k : ORDER_INTS) if (!o.has(k)) o.addProperty(k, 0);
        for (String k : ORDER_BOOLS) if (!o.has(k)) o.addProperty(k, false);
        if (!o.has("uberstunden")) o.addProperty("uberstunden", "false");
        if (str(o, "Termin").isEmpty()) o.addProperty("Termin", "null");
        if (str(o, "FZGEZ").isEmpty()) o.addProperty("FZGEZ", "  ");
        if (str(o, "AHEZ").isEmpty()) o.addProperty("AHEZ", "  ");
        if (str(o, "Filename").isEmpty()) o.addProperty("Filename", str(o, "Auftragsnummer") + ".xml");
        if (str(o, "EinsatzortKomplett").isEmpty()) o.addProperty("EinsatzortKomplett", address(str(o, "EinsatzortStrasse"),
                str(o, "EinsatzortHausnummer"), str(o, "EinsatzortPostleitzahl"), str(o, "EinsatzortStadt")));
        if (str(o, "ZielAdresseKomplett").isEmpty()) o.addProperty("ZielAdresseKomplett", address(str(o, "ZielStrasse"),
                str(o, "ZielHausnummer"), str(o, "ZielPostleitzahl"), str(o, "ZielStadt")));
        // The app reads StatusEnde after Beendet and takes "" there as "not finished".
        if (str(o, "StatusEnde").isEmpty()) o.addProperty("StatusEnde", str(o, "Beendet"));
        return o;
    }

    private static final String[] JOB_STRINGS = {"aufnr", "aid", "datum", "zeit", "anrufer", "kdaufnr", "grund", "grundid",
            "eortname", "eortstr", "eortstrnr", "eortplz", "eortort", "eortbland", "eortland", "eortlandcode", "eortlat",
            "eortlon", "zortname", "zortstr", "zortstrnr", "zortplz", "zortort", "zortbland", "zortland", "zortlandcode",
            "zortlat", "zortlon", "fzgtyp", "fzgmodell", "fzgart", "fzgkennzeichen", "fzggewicht", "fzgfin", "fzglaenge",
            "fzgbreite", "fzghoehe", "schaden", "fahrer", "fahrerId", "einsatzf", "einsatzfId", "auftraggeber",
            "auftraggeberid", "kundename", "kundevorname", "kundemitnr", "personen", "kundemittyp", "kundetel", "status",
            "ankunft", "standort", "festpreis", "transportkm", "beschreibung", "portabeschreibung", "fahrerstandort",
            "fahrerstandortlat", "fahrerstandortlng", "termindatum", "terminzeit", "beendetdatum", "beendetzeit"};

    /** Gives a dispatch job every key the app requires. */
    static JsonObject completeJob(JsonObject j) {
        for (String k : JOB_STRINGS) if (!j.has(k)) j.addProperty(k, "");
        if (!j.has("typ")) j.addProperty("typ", 1);
        return j;
    }

    /** Fields of a jobCreate/jobEdit customData, each into its Job JSON key (only those sent). */
    private static final String[][] JOB_FIELDS = {{"anrufer", "anrufer"}, {"auftraggeber", "auftraggeber"},
            {"auftraggeberId", "auftraggeberid"}, {"grund", "grund"}, {"grundId", "grundid"},
            {"einsatzortName", "eortname"}, {"einsatzortStrasse", "eortstr"}, {"einsatzortHausnummer", "eortstrnr"},
            {"einsatzortPlz", "eortplz"}, {"einsatzortStadt", "eortort"}, {"einsatzortBundesland", "eortbland"},
            {"einsatzortLand", "eortland"}, {"einsatzortLandCode", "eortlandcode"}, {"einsatzortLat", "eortlat"},
            {"einsatzortLng", "eortlon"}, {"zielortName", "zortname"}, {"zielortStrasse", "zortstr"},
            {"zielortHausnummer", "zortstrnr"}, {"zielortPlz", "zortplz"}, {"zielortStadt", "zortort"},
            {"zielortBundesland", "zortbland"}, {"zielortLand", "zortland"}, {"zielortLandCode", "zortlandcode"},
            {"zielortLat", "zortlat"}, {"zielortLng", "zortlon"}, {"fahrzeugHersteller", "fzgtyp"},
            {"fahrzeugModell", "fzgmodell"}, {"fahrzeugArt", "fzgart"}, {"fahrzeugFin", "fzgfin"},
            {"fahrzeugZgg", "fzggewicht"}, {"fahrzeugLaenge", "fzglaenge"}, {"fahrzeugBreite", "fzgbreite"},
            {"fahrzeugHoehe", "fzghoehe"}, {"kennzeichen", "fzgkennzeichen"}, {"schaden", "schaden"},
            {"mitgliedVorname", "kundevorname"}, {"mitgliedNachname", "kundename"}, {"mitgliedTel", "kundetel"},
            {"mitgliedMitgliedsnummer", "kundemitnr"}, {"anzahlPersonen", "personen"}, {"beschreibung", "beschreibung"}};

    /** disposition/jobCreate: a new open job; the server gives it its number. */
    synchronized JsonObject createJob(JsonObject in, JsonObject creator) {
        JsonObject job = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        job.addProperty("typ", 1);
        job.addProperty("aufnr", newOrderNumber());
        job.addProperty("datum", now.format(DATE));
        job.addProperty("zeit", now.format(TIME));
        // Before the server has numbered the job, an order number the dispatcher typed is the client's.
        job.addProperty("kdaufnr", str(in, "auftragsnummer"));
        applyJobFields(job, in);
        if (in.has("porta2Schadenursache")) {
            job.addProperty("portabeschreibung", "Schadendatum " + str(in, "porta2Schadendatum") + ", Partner "
                    + str(in, "porta2PartnerNr") + ", Ursache " + str(in, "porta2Schadenursache") + ", Leistung "
                    + str(in, "porta2Leistungsart") + ", Fahrzeugart " + str(in, "porta2FahrzeugArt"));
        }
        completeJob(job);
        job.addProperty("angelegtVon", name(creator));
        arr(data, "dispoAuftraege").add(job);
        return job.deepCopy();
    }

    /**
     * disposition/jobEdit: changes the job's fields; finishes, cancels, withdraws or assigns it.
     * Returns {dispo: job, fahrer: order (only when assigned)}, or null when the job, the employee
     * or the vehicle is unknown.
     */
    synchronized JsonObject editJob(JsonObject in) {
        JsonObject job = find(arr(data, "dispoAuftraege"), "aufnr", str(in, "id"));
        if (job == null) job = find(arr(data, "dispoAuftraege"), "aufnr", str(in, "auftragsnummer"));
        boolean assigning = in.has("mitarbeiterId") && in.has("einsatzfahrzeugId");
        if (job == null || assigning && (employee(str(in, "mitarbeiterId")) == null
                || find(arr(data, "fahrzeuge"), "suchnr", str(in, "einsatzfahrzeugId")) == null)) {
            return null;
        }
        applyJobFields(job, in);
        String note = str(in, "beschreibungNeu");
        if (!note.isEmpty()) job.addProperty("beschreibung", str(job, "beschreibung") + note);
        JsonObject reply = new JsonObject();
        if (bool(in, "auftragStornieren") || bool(in, "auftragEntziehen")) {
            // The driver's order is taken back.
            JsonObject order = find(arr(data, "auftraege"), "Auftragsnummer", str(job, "aufnr"));
            if (order != null && str(order, "Beendet").isEmpty()) order.addProperty("Storno", true);
        }
        if (bool(in, "auftragBeenden") || bool(in, "auftragStornieren")) {
            close(job, bool(in, "auftragStornieren") ? "storniert" : "beendet");
        } else if (bool(in, "auftragEntziehen")) {
            job.addProperty("typ", 1);
            job.addProperty("fahrer", "");
            job.addProperty("fahrerId", "");
            job.addProperty("einsatzf", "");
            job.addProperty("einsatzfId", "");
            job.addProperty("status", "");
        } else if (assigning) {
            reply.add("fahrer", assign(job, str(in, "mitarbeiterId"), str(in, "einsatzfahrzeugId")));
        }
        reply.add("dispo", job.deepCopy());
        return reply;
    }

    /** disposition/jobCopy: a copy of the job as a new open job, sent to the user's vehicle when selfSend. */
    synchronized JsonObject copyJob(String aufnr, boolean selfSend, String employeeId, String vehicleId) {
        JsonObject source = find(arr(data, "dispoAuftraege"), "aufnr", aufnr);
        if (source == null || selfSend && find(arr(data, "fahrzeuge"), "suchnr", vehicleId) == null) return null;
        JsonObject job = source.deepCopy();
        job.addProperty("aufnr", newOrderNumber());
        LocalDateTime now = LocalDateTime.now();
        job.addProperty("datum", now.format(DATE));
        job.addProperty("zeit", now.format(TIME));
        for (String k : new String[]{"fahrer", "fahrerId", "einsatzf", "einsatzfId", "status", "ankunft",
                "beendetdatum", "beendetzeit", "fahrerstandort", "fahrerstandortlat", "fahrerstandortlng"}) {
            job.addProperty(k, "");
        }
        job.addProperty("typ", 1);
        arr(data, "dispoAuftraege").add(job);
        JsonObject reply = new JsonObject();
        if (selfSend) reply.add("fahrer", assign(job, employeeId, vehicleId));
        reply.add("dispo", job.deepCopy());
        return reply;
    }

    /** The dispatch lists of jobSyncAll and toggle. */
    synchronized JsonObject jobLists() {
        JsonObject lists = new JsonObject();
        String[] names = {"offen", "disponiert", "abgeschlossen"};
        for (String n : names) lists.add(n, new JsonArray());
        for (JsonElement e : arr(data, "dispoAuftraege")) {
            int typ = e.getAsJsonObject().get("typ").getAsInt();
            if (typ >= 1 && typ <= 3) lists.getAsJsonArray(names[typ - 1]).add(e.deepCopy());
        }
        return lists;
    }

    private static void applyJobFields(JsonObject job, JsonObject in) {
        for (String[] f : JOB_FIELDS) if (in.has(f[0])) job.addProperty(f[1], str(in, f[0]));
        if (in.has("termin")) {
            String termin = str(in, "termin"); // "yyyy-MM-dd HH:mm" or ""
            job.addProperty("termindatum", termin.isEmpty() ? "" : termin.substring(0, 10));
            job.addProperty("terminzeit", termin.isEmpty() ? "" : termin.substring(11));
        }
    }

    private static void close(JsonObject job, String status) {
        LocalDateTime now = LocalDateTime.now();
        job.addProperty("typ", 3);
        job.addProperty("status", status);
        job.addProperty("beendetdatum", now.format(DATE));
        job.addProperty("beendetzeit", now.format(TIME));
    }

    /** Dispatches the job to an employee and vehicle (both known, the callers checked) and makes the driver's order from it. */
    private JsonObject assign(JsonObject job, String employeeId, String vehicleId) {
        JsonObject employee = employee(employeeId);
        JsonObject vehicle = find(arr(data, "fahrzeuge"), "suchnr", vehicleId);
        job.addProperty("typ", 2);
        job.addProperty("fahrer", name(employee));
        job.addProperty("fahrerId", employeeId);
        job.addProperty("einsatzf", str(vehicle, "alias"));
        job.addProperty("einsatzfId", vehicleId);
        job.addProperty("status", "disponiert");
        JsonObject order = orderFromJob(job, employee, vehicle);
        arr(data, "auftraege").add(order);
        return order.deepCopy();
    }

    private JsonObject orderFromJob(JsonObject job, JsonObject employee, JsonObject vehicle) {
        JsonObject o = new JsonObject();
        String now = LocalDateTime.now().format(ORDER_TS);
        o.addProperty("ID", nextNumber("auftraege", "ID"));
        o.addProperty("Auftragsnummer", str(job, "aufnr"));
        o.addProperty("AId", str(job, "aid"));
        o.addProperty("MitarbeiterId", str(employee, "id"));
        o.addProperty("Fahrer", name(employee));
        o.addProperty("EinsatzFahrzeug", str(vehicle, "alias"));
        o.addProperty("EinsatzFahrzeugId", str(vehicle, "suchnr"));
        o.addProperty("Eingegangen", now);
        o.addProperty("Erhalten", now);
        String[][] copy = {{"anrufer", "Anrufer"}, {"grund", "Grund"}, {"grund", "Hilfeart"}, {"grundid", "GrundId"},
                {"eortname", "EinsatzortName"}, {"eortstr", "EinsatzortStrasse"}, {"eortstrnr", "EinsatzortHausnummer"},
                {"eortplz", "EinsatzortPostleitzahl"}, {"eortort", "EinsatzortStadt"}, {"eortbland", "EinsatzortBundesland"},
                {"eortland", "EinsatzortLand"}, {"eortlandcode", "EinsatzortLandCode"}, {"eortlat", "EinsatzortLat"},
                {"eortlon", "EinsatzortLong"}, {"zortname", "ZielName"}, {"zortstr", "ZielStrasse"},
                {"zortstrnr", "ZielHausnummer"}, {"zortplz", "ZielPostleitzahl"}, {"zortort", "ZielStadt"},
                {"zortbland", "ZielBundesland"}, {"zortland", "ZielLand"}, {"zortlandcode", "ZielLandCode"},
                {"zortlat", "ZielLat"}, {"zortlon", "ZielLong"}, {"fzgtyp", "Fahrzeug"}, {"fzgmodell", "FahrzeugModell"},
                {"fzgart", "FahrzeugArt"}, {"fzgkennzeichen", "Kennzeichen"}, {"fzggewicht", "FZGZGG"},
                {"fzgfin", "FZGFIN"}, {"fzglaenge", "FZGLang"}, {"fzgbreite", "FZGBreit"}, {"fzghoehe", "FZGHoch"},
                {"schaden", "Schaden"}, {"auftraggeber", "Auftraggeber"}, {"auftraggeberid", "AuftraggeberId"},
                {"kundevorname", "MitgliedVorname"}, {"kundename", "MitgliedNachname"}, {"kundemitnr", "Mitgliedsnummer"},
                {"kundemittyp", "MitgliedsTyp"}, {"kundetel", "Telefonnummer"}, {"personen", "Personen"},
                {"festpreis", "FreigabeFP"}, {"beschreibung", "Beschreibung"}, {"portabeschreibung", "PortaBeschreibung"}};
        for (String[] c : copy) o.addProperty(c[1], str(job, c[0]));
        o.addProperty("standortid", locationOf(o));
        if (!str(job, "termindatum").isEmpty() && !str(job, "terminzeit").isEmpty()) {
            o.addProperty("Termin", LocalDateTime.parse(str(job, "termindatum") + " " + str(job, "terminzeit"),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).format(ORDER_TS));
        }
        return completeOrder(o);
    }

    /** The firm's location an order belongs to: the one in the town of its site, else the first. */
    private String locationOf(JsonObject order) {
        JsonObject found = find(arr(data, "standorte"), "Ort", str(order, "EinsatzortStadt"));
        return str(found != null ? found : arr(data, "standorte").get(0).getAsJsonObject(), "StandortId");
    }

    /** job/create (express order): a new order for the driver, received now. */
    synchronized JsonObject createOrder(JsonObject in, JsonObject employee) {
        JsonObject o = new JsonObject();
        String now = LocalDateTime.now().format(ORDER_TS);
        o.addProperty("ID", nextNumber("auftraege", "ID"));
        o.addProperty("Auftragsnummer", newOrderNumber());
        o.addProperty("Eingegangen", now);
        o.addProperty("Erhalten", now);
        o.addProperty("MitarbeiterId", str(in, "fahrerId").isEmpty() ? str(employee, "id") : str(in, "fahrerId"));
        String[][] copy = {{"auftraggeber", "Auftraggeber"}, {"auftraggeberId", "AuftraggeberId"}, {"grund", "Grund"},
                {"grund", "Hilfeart"}, {"grundId", "GrundId"}, {"einsatzortName", "EinsatzortName"},
                {"einsatzortStrasse", "EinsatzortStrasse"}, {"einsatzortHausnummer", "EinsatzortHausnummer"},
                {"einsatzortPlz", "EinsatzortPostleitzahl"}, {"einsatzortStadt", "EinsatzortStadt"},
                {"einsatzortBundesland", "EinsatzortBundesland"}, {"einsatzortLand", "EinsatzortLand"},
                {"einsatzortLandCode", "EinsatzortLandCode"}, {"einsatzortLat", "EinsatzortLat"},
                {"einsatzortLng", "EinsatzortLong"}, {"kennzeichen", "Kennzeichen"}, {"fahrer", "Fahrer"},
                {"einsatzfahrzeug", "EinsatzFahrzeug"}, {"einsatzfahrzeugId", "EinsatzFahrzeugId"}};
        for (String[] c : copy) o.addProperty(c[1], str(in, c[0]));
        o.addProperty("standortid", locationOf(o));
        o.addProperty("Logs", "Blitzauftrag angelegt mit App " + str(in, "appVersion"));
        completeOrder(o);
        arr(data, "auftraege").add(o);
        return o.deepCopy();
    }

    /**
     * jobReceiver.php: the app's order form after a status step. The order takes the status, counts,
     * times and texts; a finished order closes its dispatch job. False when the order is unknown.
     */
    synchronized boolean receiveOrderForm(Map<String, String> form) {
        JsonObject o = find(arr(data, "auftraege"), "ID", form.getOrDefault("ID", ""));
        if (o == null) return false;
        String[][] texts = {{"BESCHREIBUNG_NEU", "Beschreibung_Neu"}, {"LOGS", "Logs"}, {"KENNZEICHEN", "Kennzeichen"},
                {"FAHRZEUG_MODELL", "FahrzeugModell"}, {"FAHRZEUG_FIN", "FZGFIN"}, {"FAHRZEUG_KMSTAND", "FahrzeugKilometer"},
                {"SCHADEN", "Schaden"}, {"SCHADENURSACHE", "Schadenursache"}, {"UBERSTUNDEN", "uberstunden"},
                {"SONSTIGE_BEMERKUNG", "SonstigeBemerkung"}};
        for (String[] t : texts) if (form.containsKey(t[0])) o.addProperty(t[1], form.get(t[0]));
        String[][] ints = {{"STATUS", "Status"}, {"FOTOS", "Fotos"}, {"EINSATZNOTIZEN", "Einsatznotizen"}};
        for (String[] t : ints) {
            try {
                if (form.containsKey(t[0])) o.addProperty(t[1], Integer.parseInt(form.get(t[0]).trim()));
            } catch (NumberFormatException ignored) {
                // keep the stored value
            }
        }
        // "dd-MM-yyyy-HH:mm:ss" in the form, "dd-MM-yyyy-HH:mm" in the order
        String[][] times = {{"GESTARTET", "StatusStart"}, {"EINGEGANGEN", "Eingegangen"}, {"ERHALTEN", "Erhalten"},
                {"BEENDET", "Beendet"}, {"BEENDET", "StatusEnde"}};
        for (String[] t : times) {
            String v = form.getOrDefault(t[0], "");
            if (v.length() >= 16) o.addProperty(t[1], v.substring(0, 16));
        }
        JsonObject job = find(arr(data, "dispoAuftraege"), "aufnr", str(o, "Auftragsnummer"));
        if (job != null && job.get("typ").getAsInt() != 3) {
            if (!str(o, "Beendet").isEmpty()) close(job, "beendet");
            else job.addProperty("status", form.getOrDefault("STATUS_TEXT", str(job, "status")));
        }
        return true;
    }

    /** checkJobOrRe.php: whether an order number (aufnr) or invoice number (renr) exists. */
    synchronized boolean numberExists(String aufnr, String renr) {
        if (!aufnr.isEmpty()) {
            return find(arr(data, "auftraege"), "Auftragsnummer", aufnr) != null
                    || find(arr(data, "dispoAuftraege"), "aufnr", aufnr) != null;
        }
        return !renr.isEmpty() && find(arr(data, "stellplatzbelegung"), "renr", renr) != null;
    }

    /** responsePortaAlarm.php: the first answer to an open alarm takes it; later ones are refused. */
    synchronized boolean answerPortaAlarm(JsonObject answer) {
        JsonObject alarm = find(arr(data, "portaAlarme"), "aid", str(answer, "aid"));
        if (alarm == null || !str(alarm, "status").equals("offen")) return false;
        alarm.addProperty("status", str(answer, "action"));
        alarm.addProperty("antwortPartnernr", str(answer, "partnernr"));
        alarm.addProperty("antwortFehlernr", str(answer, "fehlernr"));
        return true;
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        return str(o, key).equalsIgnoreCase("true");
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(key, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String address(String street, String no, String zip, String city) {
        String s = (street + " " + no).trim();
        String c = (zip + " " + city).trim();
        return s.isEmpty() ? c : c.isEmpty() ? s : s + ", " + c;
    }

    /** Moves every date in the element forward by whole weeks (see data.json "_hinweis"). */
    private static JsonElement shift(JsonElement e, long weeks) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(shift(m.getValue(), weeks));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shift(a.get(i), weeks));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (ISO_DATE.matcher(s).matches()) {
                return new JsonPrimitive(LocalDate.parse(s.substring(0, 10)).plusWeeks(weeks) + s.substring(10));
            }
            if (ORDER_DATE.matcher(s).matches()) {
                DateTimeFormatter f = DateTimeFormatter.ofPattern("dd-MM-yyyy");
                return new JsonPrimitive(LocalDate.parse(s.substring(0, 10), f).plusWeeks(weeks).format(f) + s.substring(10));
            }
        }
        return e;
    }
}

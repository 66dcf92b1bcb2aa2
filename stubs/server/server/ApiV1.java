// Stand-in for the towing firm's server (which can't be had here): the JSON API under api/v1.0/.
package server;

import static server.ServerState.DATE;
import static server.ServerState.DATE_TIME;
import static server.ServerState.arr;
import static server.ServerState.bool;
import static server.ServerState.find;
import static server.ServerState.name;
import static server.ServerState.obj;
import static server.ServerState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.TowServer.Call;
import server.TowServer.Endpoint;
import server.TowServer.Reply;

/**
 * Requests are {"user": {"id", "sessionToken", "customerNumber"}, ...}. Every call but login and
 * connectionCheck needs the sessionToken of an open session, else
 * {"result": false, "message": ..., "sessionExpired": true}. Replies are
 * {"result": bool, "message" (when false), "data"}.
 */
final class ApiV1 {

    interface UserEndpoint {
        Reply handle(Call call, JsonObject user) throws IOException;
    }

    private final ServerState state;

    private ApiV1(ServerState state) {
        this.state = state;
    }

    static void register(Map<String, Endpoint> routes, ServerState state) {
        ApiV1 api = new ApiV1(state);
        String v = "api/v1.0/";
        routes.put(v + "user/login", api::login);
        routes.put(v + "server/connectionCheck", api::connectionCheck);
        routes.put(v + "user/logout", api.user(api::logout));
        routes.put(v + "user/dataIntegrityCheck", api.user(api::dataIntegrityCheck));
        routes.put(v + "user/syncJobs", api.user(api::syncJobs));
        routes.put(v + "user/workplan", api.user(api::workplan));
        routes.put(v + "user/updateFirebaseToken", api.user(api::updateFirebaseToken));
        routes.put(v + "notification/getPeriod", api.user(api::notifications));
        routes.put(v + "notification/getId", api.user(api::notification));
        routes.put(v + "provision/get", api.user(api::provisions));
        routes.put(v + "provision/create", api.user(api::createProvision));
        routes.put(v + "fleet/getDamageList", api.user(api::damageList));
        routes.put(v + "fleet/reportDamage", api.user(api::reportDamage));
        routes.put(v + "form/createAbtretung", api.user(api::assignmentContract));
        routes.put(v + "form/createReparaturvereinbarung", api.user((c, u) -> api.stored(c, u, "reparaturvereinbarung")));
        routes.put(v + "overtime/create", api.user((c, u) -> api.stored(c, u, "ueberstunden")));
        routes.put(v + "workingTime/controlUser", api.user(api::controlWorkingTime));
        routes.put(v + "workingTime/getUser", api.user(api::workingTimes));
        routes.put(v + "job/create", api.user(api::expressOrder));
        routes.put(v + "disposition/jobCreate", api.dispatcher(api::jobCreate));
        routes.put(v + "disposition/jobEdit", api.dispatcher(api::jobEdit));
        routes.put(v + "disposition/jobReceive", api.dispatcher(api::jobReceive));
        routes.put(v + "disposition/jobSyncAll", api.dispatcher((c, u) -> Reply.ok(state.jobLists())));
        routes.put(v + "disposition/jobCopy", api.dispatcher(api::jobCopy));
        routes.put(v + "disposition/jobReceiveImages", api.dispatcher(api::scanList));
        routes.put(v + "disposition/jobReceiveImageData", api.dispatcher(api::scanImage));
        routes.put(v + "disposition/toggle", api.dispatcher(api::toggle));
    }

    /** Calls that need an open session; the endpoint gets the session's employee. */
    private Endpoint user(UserEndpoint endpoint) {
        return call -> {
            JsonObject user = state.sessionUser(str(obj(call.json(), "user"), "sessionToken"));
            if (user == null) {
                JsonObject o = new JsonObject();
                o.addProperty("result", false);
                o.addProperty("message", "Ihre Sitzung ist abgelaufen, bitte melden Sie sich neu an");
                o.addProperty("sessionExpired", true);
                return Reply.json(o);
            }
            return endpoint.handle(call, user);
        };
    }

    /** Calls of the dispatch screens: a session of an employee with the Disponent permission. */
    private Endpoint dispatcher(UserEndpoint endpoint) {
        return user((call, user) -> bool(obj(user, "permission"), "disponent") ? endpoint.handle(call, user)
                : Reply.fail("Keine Berechtigung für die Disposition"));
    }

    private static JsonObject custom(Call call) {
        return obj(call.json(), "customData");
    }

    // ---- user ---------------------------------------------------------------------------------

    /**
     * user/login: {"user": {"authentification", "customerNumber"}, "device": {...}, "server": {...}}.
     * The authentification is the employee's code from the registration result (FIREBASEAUTH).
     */
    private Reply login(Call call) {
        JsonObject user = obj(call.json(), "user");
        JsonObject device = obj(call.json(), "device");
        JsonObject kunde = state.customer();
        if (!str(user, "customerNumber").equals(str(kunde, "kundennummer"))) {
            return Reply.fail("Die Kundennummer ist diesem Server nicht bekannt");
        }
        JsonObject employee = state.employeeByAuth(str(user, "authentification"));
        if (employee == null) {
            return Reply.fail("Anmeldung fehlgeschlagen: Zugangsdaten ungültig, bitte das Gerät neu registrieren");
        }
        String id = str(employee, "id");
        String token = state.openSession(id);
        if (!str(device, "firebaseToken").isEmpty()) employee.addProperty("firebaseToken", str(device, "firebaseToken"));
        JsonObject record = device.deepCopy();
        record.addProperty("mitarbeiterId", id);
        state.store("login", record);

        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("sessionToken", token);
        d.addProperty("customerNumber", str(kunde, "kundennummer"));
        d.addProperty("serverName", str(kunde, "servername"));
        d.addProperty("mitarbId", id);
        d.addProperty("vorname", str(employee, "vorname"));
        d.addProperty("nachname", str(employee, "nachname"));
        d.addProperty("alias", name(employee));
        d.addProperty("aliasReverse", str(employee, "nachname") + " " + str(employee, "vorname"));
        d.addProperty("email", str(employee, "email"));
        d.add("permission", obj(employee, "permission").deepCopy());
        d.add("gps", obj(employee, "gps").deepCopy());
        d.add("firma", obj(kunde, "firma").deepCopy());
        d.add("google", obj(kunde, "google").deepCopy());
        JsonObject order = new JsonObject();
        order.addProperty("blitzauftrag", bool(employee, "blitzauftrag"));
        d.add("auftrag", order);
        JsonObject dispo = new JsonObject();
        dispo.addProperty("aktiv", bool(employee, "dispoAktiv"));
        d.add("disposition", dispo);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        reply.addProperty("message", "Willkommen " + name(employee));
        reply.add("data", d);
        return Reply.json(reply);
    }

    /** server/connectionCheck: Basic auth alone; tells the app the customer number of this server. */
    private Reply connectionCheck(Call call) {
        JsonObject d = new JsonObject();
        d.addProperty("kundennummer", str(state.customer(), "kundennummer"));
        d.addProperty("servername", str(state.customer(), "servername"));
        return Reply.ok(d);
    }

    private Reply logout(Call call, JsonObject user) {
        state.closeSession(str(obj(call.json(), "user"), "sessionToken"));
        return Reply.ok(null);
    }

    /** Request section key and app version key of each list, and where its data lives. */
    private static final String[][] SECTIONS = {
            {"fahrzeugliste", "fahrzeuglisteVersion", "fahrzeuge"}, {"preisliste", "preislisteVersion", "preisliste"},
            {"feiertage", "feiertaglisteVersion", "feiertage"}, {"standorte", "standortlisteVersion", "standorte"},
            {"provisionart", "provisionsartlisteVersion", "provisionsarten"},
            {"schnellwahl", "schnellwahllisteVersion", "schnellwahl"},
            {"auftraggeber", "auftraggeberlisteVersion", "auftraggeber"},
            {"portafehler", "portafehlerlisteVersion", "portafehler"}, {"mainconfig", "mainconfigVersion", ""},
            {"wiederarbeit", "wiederkehrendearbeitlisteVersion", "wiederkehrendeArbeiten"}};

    /**
     * user/dataIntegrityCheck: every list whose version here is newer than the app's (all with
     * forceDownload) comes with update, version and data; the others with update false. The quick
     * dial list is left out while the app turned its sync off.
     */
    private Reply dataIntegrityCheck(Call call, JsonObject user) {
        JsonObject sync = obj(call.json(), "syncData");
        JsonObject in = obj(call.json(), "user");
        employeeVehicle(user, in);
        JsonObject versions = obj(state.data, "versionen");
        JsonObject out = new JsonObject();
        for (String[] s : SECTIONS) {
            boolean update = bool(sync, "forceDownload") || newer(str(versions, s[0]), str(sync, s[1]));
            if (s[0].equals("schnellwahl") && sync.has("schnellwahllisteSync") && !bool(sync, "schnellwahllisteSync")) {
                update = false;
            }
            JsonObject section = new JsonObject();
            section.addProperty("update", update);
            if (update) {
                section.addProperty("version", str(versions, s[0]));
                section.add("data", s[0].equals("mainconfig") ? mainConfig(call, user) : state.data.get(s[2]).deepCopy());
            }
            out.add(s[0], section);
        }
        JsonObject app = new JsonObject();
        int latest = obj(state.customer(), "appupdate").get("version").getAsInt();
        int installed;
        try {
            installed = Integer.parseInt(str(obj(call.json(), "device"), "appVersionCode"));
        } catch (NumberFormatException e) {
            installed = 0;
        }
        app.addProperty("update", latest > installed);
        app.addProperty("version", latest);
        out.add("appupdate", app);
        return Reply.ok(out);
    }

    private static void employeeVehicle(JsonObject employee, JsonObject in) {
        if (in.has("fahrerModus")) employee.addProperty("fahrerModus", bool(in, "fahrerModus"));
        if (in.has("einsatzfahrzeugId")) employee.addProperty("einsatzfahrzeugId", str(in, "einsatzfahrzeugId"));
    }

    private static boolean newer(String server, String app) {
        try {
            return Long.parseLong(server) > Long.parseLong(app);
        } catch (NumberFormatException e) {
            return !server.equals(app);
        }
    }

    private JsonObject mainConfig(Call call, JsonObject user) {
        JsonObject kunde = state.customer();
        JsonObject m = new JsonObject();
        m.add("gps", obj(user, "gps").deepCopy());
        m.add("firma", obj(kunde, "firma").deepCopy());
        JsonObject order = new JsonObject();
        order.addProperty("blitzauftrag", bool(user, "blitzauftrag"));
        m.add("auftrag", order);
        m.add("google", obj(kunde, "google").deepCopy());
        // After a departure check of the employee the next one is due a day after it came in.
        JsonObject check = obj(kunde, "abfahrtskontrolle").deepCopy();
        for (JsonElement e : state.received("abfahrtskontrolle")) {
            if (str(e.getAsJsonObject(), "MitarbeiterId").equals(str(user, "id"))) {
                check.addProperty("time", LocalDateTime.parse(str(e.getAsJsonObject(), "empfangen"), DATE_TIME).plusDays(1).format(DATE_TIME));
            }
        }
        m.add("abfahrtskontrolle", check);
        JsonObject intranet = obj(kunde, "intranet").deepCopy();
        if (!str(intranet, "url").startsWith("http")) intranet.addProperty("url", call.base() + str(intranet, "url"));
        m.add("intranet", intranet);
        JsonObject other = new JsonObject();
        other.addProperty("provisionerlauben", bool(user, "provisionerlauben"));
        m.add("sonstiges", other);
        return m;
    }

    /** user/syncJobs: the employee's finished orders whose end lies in data.von..data.bis (yyyyMMdd). */
    private Reply syncJobs(Call call, JsonObject user) {
        JsonObject period = obj(call.json(), "data");
        LocalDate from = day(str(period, "von"), LocalDate.MIN);
        LocalDate to = day(str(period, "bis"), LocalDate.MAX);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(state.data, "auftraege")) {
            JsonObject o = e.getAsJsonObject();
            String end = str(o, "Beendet");
            if (!str(o, "MitarbeiterId").equals(str(user, "id")) || end.length() < 10) continue;
            LocalDate ended = LocalDate.parse(end.substring(0, 10), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            if (!ended.isBefore(from) && !ended.isAfter(to)) out.add(o.deepCopy());
        }
        return Reply.ok(out);
    }

    private static LocalDate day(String yyyyMMdd, LocalDate otherwise) {
        try {
            return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** user/workplan: the employee's duty plan, by date. */
    private Reply workplan(Call call, JsonObject user) {
        return Reply.ok(sorted(mine("dienstplan", user, false), "datum", "von"));
    }

    /** user/updateFirebaseToken: the employee's push token (customData.firebaseToken, else device.firebaseToken). */
    private Reply updateFirebaseToken(Call call, JsonObject user) {
        String token = str(custom(call), "firebaseToken");
        if (token.isEmpty()) token = str(obj(call.json(), "device"), "firebaseToken");
        if (token.isEmpty()) return Reply.fail("Kein Token übermittelt");
        user.addProperty("firebaseToken", token);
        JsonObject record = new JsonObject();
        record.addProperty("mitarbeiterId", str(user, "id"));
        record.addProperty("firebaseToken", token);
        state.store("firebaseToken", record);
        return Reply.ok(null);
    }

    // ---- notifications, commissions -----------------------------------------------------------

    /** notification/getPeriod: the employee's and everyone's notifications of the last 30 days. */
    private Reply notifications(Call call, JsonObject user) {
        String since = LocalDate.now().minusDays(30).format(DATE);
        JsonArray out = new JsonArray();
        for (JsonElement e : mine("benachrichtigungen", user, true)) {
            if (str(e.getAsJsonObject(), "datum").compareTo(since) >= 0) out.add(e);
        }
        return Reply.ok(sorted(out, "datum", "zeit"));
    }

    /** notification/getId: customData.notificationId, if it is meant for the employee. */
    private Reply notification(Call call, JsonObject user) {
        String id = str(custom(call), "notificationId");
        for (JsonElement e : mine("benachrichtigungen", user, true)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return Reply.ok(e);
        }
        return Reply.fail("Benachrichtigung " + id + " nicht gefunden");
    }

    /** provision/get: the employee's commissions. */
    private Reply provisions(Call call, JsonObject user) {
        return Reply.ok(sorted(mine("provisionen", user, false), "datum", "zeit"));
    }

    /**
     * provision/create: customData {provisionsartId, mitarbeiterId?, aufnr, kennzeichen, vorgangnr,
     * betrag?}; a new open commission (status 0) of that type. Needs provisionerlauben.
     */
    private Reply createProvision(Call call, JsonObject user) {
        if (!bool(user, "provisionerlauben")) return Reply.fail("Provisionen sind für Sie nicht freigeschaltet");
        JsonObject in = custom(call);
        JsonObject type = find(arr(state.data, "provisionsarten"), "id", str(in, "provisionsartId"));
        if (type == null) return Reply.fail("Provisionsart unbekannt");
        JsonObject employee = state.employee(str(in, "mitarbeiterId"));
        if (employee == null) employee = user;
        LocalDateTime now = LocalDateTime.now();
        JsonObject p = new JsonObject();
        p.addProperty("id", "PV-" + state.nextNumber("provisionen", "id"));
        p.addProperty("datum", now.format(DATE));
        p.addProperty("zeit", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        p.addProperty("mitarbeiter", name(employee));
        p.addProperty("mitarbeiterId", str(employee, "id"));
        p.addProperty("angelegtname", name(user));
        p.addProperty("angelegtId", str(user, "id"));
        p.addProperty("betrag", in.has("betrag") ? in.get("betrag").getAsDouble() : type.get("betrag").getAsDouble());
        p.addProperty("provisionsart", str(type, "name"));
        p.addProperty("provisionsartId", str(type, "id"));
        p.addProperty("status", 0);
        p.addProperty("statusgrund", "");
        p.addProperty("aufnr", str(in, "aufnr"));
        p.addProperty("kennzeichen", str(in, "kennzeichen"));
        p.addProperty("vorgangnr", str(in, "vorgangnr"));
        p.addProperty("auszahlungzulassen", false);
        p.addProperty("ausgezahlt", false);
        p.addProperty("ausgezahltam", "");
        p.addProperty("kasseid", "");
        p.addProperty("ausgezahltArt", 0);
        p.addProperty("lohnexportmonat", "");
        arr(state.data, "provisionen").add(p);
        return Reply.ok(p.deepCopy());
    }

    // ---- fleet, forms -------------------------------------------------------------------------

    /** fleet/getDamageList: customData.fahrzeugId (the vehicle's suchnr); newest first. */
    private Reply damageList(Call call, JsonObject user) {
        String vehicle = str(custom(call), "fahrzeugId");
        if (find(arr(state.data, "fahrzeuge"), "suchnr", vehicle) == null) return Reply.fail("Fahrzeug unbekannt");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state.data, "schaeden")) {
            if (str(e.getAsJsonObject(), "fahrzeugId").equals(vehicle)) list.add(e.getAsJsonObject().deepCopy());
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "angelegtdatum")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return Reply.ok(out);
    }

    /** fleet/reportDamage: customData {fahrzeugId, mitarbeiterId, schadenArt, kilometer, beschreibung}; an open damage. */
    private Reply reportDamage(Call call, JsonObject user) {
        JsonObject in = custom(call);
        if (find(arr(state.data, "fahrzeuge"), "suchnr", str(in, "fahrzeugId")) == null) return Reply.fail("Fahrzeug unbekannt");
        if (str(in, "beschreibung").isEmpty()) return Reply.fail("Bitte den Schaden beschreiben");
        JsonObject reporter = state.employee(str(in, "mitarbeiterId"));
        JsonObject d = new JsonObject();
        d.addProperty("fahrzeugId", str(in, "fahrzeugId"));
        d.addProperty("angelegtdatum", LocalDate.now().format(DATE));
        d.addProperty("angelegtvon", name(reporter == null ? user : reporter));
        d.addProperty("art", str(in, "schadenArt"));
        d.addProperty("schaden", str(in, "beschreibung"));
        d.addProperty("kmstand", str(in, "kilometer"));
        d.addProperty("erledigtdatum", "");
        d.addProperty("erledigtvon", "");
        d.addProperty("text", "");
        arr(state.data, "schaeden").add(d);
        return Reply.ok(null);
    }

    /** form/createAbtretung: kept; the order (by ID or number = customData.auftragId) is marked as assigned. */
    private Reply assignmentContract(Call call, JsonObject user) {
        JsonObject in = custom(call);
        JsonObject order = find(arr(state.data, "auftraege"), "ID", str(in, "auftragId"));
        if (order == null) order = find(arr(state.data, "auftraege"), "Auftragsnummer", str(in, "auftragId"));
        if (order != null) order.addProperty("Abtretung", true);
        return stored(call, user, "abtretung");
    }

    /** Keeps customData (with the employee's id) under kind. */
    private Reply stored(Call call, JsonObject user, String kind) {
        JsonObject record = custom(call).deepCopy();
        record.addProperty("angelegtVonId", str(user, "id"));
        state.store(kind, record);
        return Reply.ok(null);
    }

    // ---- working time -------------------------------------------------------------------------

    /**
     * workingTime/controlUser: customData.typ 1 starts a working time (pause=true: a break) with
     * the recurring work wiederarbeitId and the start place; typ 2 ends the one named by stundenId,
     * else the employee's open one, with the end place.
     */
    private Reply controlWorkingTime(Call call, JsonObject user) {
        JsonObject in = custom(call);
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject open = null;
        for (JsonElement e : arr(state.data, "arbeitszeiten")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "mitarbeiterId").equals(str(user, "id")) && str(t, "ende").isEmpty()
                    && (str(in, "stundenId").isEmpty() || str(t, "stundenId").equals(str(in, "stundenId")))
                    && (!str(in, "typ").equals("1") || bool(t, "pause") == bool(in, "pause"))) {
                open = t;
            }
        }
        if (str(in, "typ").equals("2")) {
            if (open == null) return Reply.fail("Es läuft keine Arbeitszeit");
            open.addProperty("ende", now);
            copyPlace(in, open, "Ende_");
            return Reply.ok(open.deepCopy());
        }
        if (open != null) return Reply.fail(bool(in, "pause") ? "Die Pause läuft bereits" : "Die Arbeitszeit läuft bereits");
        JsonObject work = find(arr(state.data, "wiederkehrendeArbeiten"), "id", str(in, "wiederarbeitId"));
        JsonObject t = new JsonObject();
        t.addProperty("stundenId", "AZ-" + state.nextNumber("arbeitszeiten", "stundenId"));
        t.addProperty("mitarbeiterId", str(user, "id"));
        t.addProperty("wiederarbeitId", str(in, "wiederarbeitId"));
        t.addProperty("wiederarbeitName", str(work, "name"));
        t.addProperty("typ", 1);
        t.addProperty("aufnr", str(in, "aufnr"));
        t.addProperty("pause", bool(in, "pause"));
        t.addProperty("start", now);
        t.addProperty("ende", "");
        copyPlace(in, t, "Start_");
        arr(state.data, "arbeitszeiten").add(t);
        return Reply.ok(t.deepCopy());
    }

    private static void copyPlace(JsonObject in, JsonObject out, String prefix) {
        for (String k : new String[]{"Lat", "Lng", "Strasse", "StrasseNr", "Plz", "Ort", "Bundesland", "Land", "LandCode"}) {
            if (in.has(prefix + k)) out.add(prefix + k, in.get(prefix + k));
        }
    }

    /** workingTime/getUser: the employee's working times, newest first. */
    private Reply workingTimes(Call call, JsonObject user) {
        JsonArray list = sorted(mine("arbeitszeiten", user, false), "start", "start");
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return Reply.ok(out);
    }

    // ---- orders and dispatch ------------------------------------------------------------------

    /** job/create: an express order (Blitzauftrag) for customData.fahrerId; needs the blitzauftrag right. */
    private Reply expressOrder(Call call, JsonObject user) {
        if (!bool(user, "blitzauftrag")) return Reply.fail("Blitzaufträge sind für Sie nicht freigeschaltet");
        JsonObject in = custom(call);
        if (str(in, "auftraggeber").isEmpty() || str(in, "grund").isEmpty()) {
            return Reply.fail("Auftraggeber und Grund sind Pflichtangaben");
        }
        return Reply.ok(state.createOrder(in, user));
    }

    private Reply jobCreate(Call call, JsonObject user) {
        return Reply.ok(state.createJob(custom(call), user));
    }

    private Reply jobEdit(Call call, JsonObject user) {
        JsonObject reply = state.editJob(custom(call));
        return reply == null ? Reply.fail("Auftrag, Mitarbeiter oder Fahrzeug unbekannt") : Reply.ok(reply);
    }

    private Reply jobReceive(Call call, JsonObject user) {
        JsonObject job = find(arr(state.data, "dispoAuftraege"), "aufnr", str(custom(call), "jobId"));
        return job == null ? Reply.fail("Auftrag unbekannt") : Reply.ok(job.deepCopy());
    }

    /** disposition/jobCopy: customData {aufnr, selbstSenden, einsatzfahrzeug, einsatzfahrzeugId}. */
    private Reply jobCopy(Call call, JsonObject user) {
        JsonObject in = custom(call);
        JsonObject reply = state.copyJob(str(in, "aufnr"), bool(in, "selbstSenden"), str(user, "id"), str(in, "einsatzfahrzeugId"));
        return reply == null ? Reply.fail("Auftrag oder Fahrzeug unbekannt") : Reply.ok(reply);
    }

    /** disposition/jobReceiveImages: the scans of customData.jobId (hash = SHA-256 of the image). */
    private Reply scanList(Call call, JsonObject user) {
        String jobId = str(custom(call), "jobId");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(state.data, "scans")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "jobId").equals(jobId)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"scanid", "name", "datum", "zeit", "username"}) o.addProperty(k, str(s, k));
            o.addProperty("hash", sha256(Base64.getDecoder().decode(str(s, "bild"))));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** disposition/jobReceiveImageData: customData {jobId, scanId} → {scanid, image (Base64 JPEG)}. */
    private Reply scanImage(Call call, JsonObject user) {
        JsonObject in = custom(call);
        for (JsonElement e : arr(state.data, "scans")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "jobId").equals(str(in, "jobId")) && str(s, "scanid").equals(str(in, "scanId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("scanid", str(s, "scanid"));
                o.addProperty("image", str(s, "bild"));
                return Reply.ok(o);
            }
        }
        return Reply.fail("Bild nicht gefunden");
    }

    /** disposition/toggle: customData.toggle signs the dispatcher on or off; the lists come along. */
    private Reply toggle(Call call, JsonObject user) {
        boolean on = bool(custom(call), "toggle");
        user.addProperty("dispoAktiv", on);
        JsonObject d = new JsonObject();
        d.addProperty("toggle", on);
        d.addProperty("message", on ? "Sie sind für die Disposition angemeldet" : "Sie sind von der Disposition abgemeldet");
        d.add("jobs", state.jobLists());
        return Reply.ok(d);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Entries of a section whose mitarbeiterId is the employee's (or empty, when forAll). */
    private JsonArray mine(String section, JsonObject user, boolean forAll) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(state.data, section)) {
            String owner = str(e.getAsJsonObject(), "mitarbeiterId");
            if (owner.equals(str(user, "id")) || (forAll && owner.isEmpty())) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonArray sorted(JsonArray in, String key, String then) {
        List<JsonObject> list = new ArrayList<>();
        in.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, key)).thenComparing(o -> str(o, then)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

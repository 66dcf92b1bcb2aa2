// Stand-in for the towing firm's server (which can't be had here): the PHP receivers under media/files/php/, the static files and pages.
package server;

import static server.ServerState.arr;
import static server.ServerState.find;
import static server.ServerState.name;
import static server.ServerState.obj;
import static server.ServerState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.TowServer.Call;
import server.TowServer.Endpoint;
import server.TowServer.Reply;

/** POST multipart/form-data; receivers answer {"result": bool} (the app mostly looks at the HTTP status only). */
final class Php {

    private static final String PHP = "media/files/php/";

    private Php() {
    }

    static void register(Map<String, Endpoint> routes, ServerState state) {
        routes.put(PHP + "receiver/jobReceiver.php", call -> orderForm(call, state));
        routes.put(PHP + "lookup/jobCheck.php", call -> jobCheck(call, state));
        routes.put(PHP + "receiver/gpsReceiver.php", call -> {
            state.storeGps(fields(call));
            return result(true);
        });
        routes.put(PHP + "receiver/abfahrtskontrolleReceiver.php", call -> {
            state.store("abfahrtskontrolle", fields(call));
            return result(true);
        });
        routes.put(PHP + "media/checkJobOrRe.php", call -> {
            JsonObject q = decoded(call);
            return result(q != null && state.numberExists(str(q, "aufnr"), str(q, "renr")));
        });
        routes.put(PHP + "disposition/responsePortaAlarm.php", call -> portaAnswer(call, state));
        routes.put(PHP + "receiver/logoutReceiver.php", call -> logout(call, state));
        routes.put(PHP + "receiver/regReceiver.php", call -> registration(call, state));
        routes.put(PHP + "receiver/attachmentReceiver.php", call -> attachment(call, state));
        routes.put(PHP + "media/receiveStandplatz.php", call -> spots(call, state));
        routes.put(PHP + "content/standplatzUpload.php", call -> spotUpload(call, state));
        routes.put("media/files/download/data/mitarbeiter.json", call -> employees(state));
        routes.put("telematik/index.html", call -> telematics(call, state));
    }

    private static Reply result(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        return Reply.json(o);
    }

    private static JsonObject fields(Call call) {
        JsonObject o = new JsonObject();
        call.form().fields.forEach(o::addProperty);
        return o;
    }

    /** The DATA field: Base64 (with line breaks) of a JSON object; null when it is none. */
    private static JsonObject decoded(Call call) {
        try {
            String json = new String(Base64.getMimeDecoder().decode(call.form().field("DATA")), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** jobReceiver.php: the order form of a status step; kept, and the order takes it over (by ID). */
    private static Reply orderForm(Call call, ServerState state) {
        JsonObject form = fields(call);
        boolean known = state.receiveOrderForm(call.form().fields);
        form.addProperty("auftragBekannt", known);
        state.store("auftragFormular", form);
        return result(known);
    }

    /**
     * jobCheck.php: form ID → the order as bare Auftrag JSON (no envelope), its umlauts written as
     * the placeholders the app decodes; 404 when unknown.
     */
    private static Reply jobCheck(Call call, ServerState state) {
        JsonObject order = state.order(call.form().field("ID"));
        if (order == null) return Reply.text(404, "text/plain", "Auftrag unbekannt");
        String text = order.toString().replace("ü", "%_ue_%").replace("ä", "%_ae_%").replace("ö", "%_oe_%")
                .replace("Ü", "%_Uue_%").replace("Ä", "%_Aae_%").replace("Ö", "%_OOe_%").replace("ß", "%_ss_%");
        return Reply.text(200, "application/json", text);
    }

    /** responsePortaAlarm.php: DATA {aid, action, fehlernr, partnernr}; true when it took the open alarm. */
    private static Reply portaAnswer(Call call, ServerState state) {
        JsonObject answer = decoded(call);
        if (answer == null) return result(false);
        boolean taken = state.answerPortaAlarm(answer);
        answer.addProperty("angenommen", taken);
        state.store("portaAntwort", answer);
        return result(taken);
    }

    private static final Pattern XML_NAME = Pattern.compile("<Name>(.*?)</Name>");
    private static final Pattern XML_IMEI = Pattern.compile("<IMEI>(.*?)</IMEI>");
    private static final Pattern XML_KDNR = Pattern.compile("<KdNr>(.*?)</KdNr>");

    /** logoutReceiver.php: the file 07_<imei>.xml {Name, IMEI, KdNr}; 400 without it. */
    private static Reply logout(Call call, ServerState state) {
        byte[] file = call.form().files.get("uploaded_file");
        if (file == null) return Reply.text(400, "text/plain", "uploaded_file fehlt");
        String xml = new String(file, StandardCharsets.UTF_8);
        JsonObject o = new JsonObject();
        o.addProperty("datei", call.form().fileNames.get("uploaded_file"));
        o.addProperty("name", group(XML_NAME, xml));
        o.addProperty("imei", group(XML_IMEI, xml));
        o.addProperty("kundennummer", group(XML_KDNR, xml));
        state.store("logout", o);
        return result(true);
    }

    private static String group(Pattern p, String text) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /**
     * regReceiver.php: IMEI, ALIASREVERSE ("Nachname Vorname"), FIRETOKEN, PASSWORD, AUTHCODE, KDNR.
     * The real server answers later by a push (ACTION=REG); here the push's data is kept with the
     * registration under "antwort" (RESULT SUCCESS with the employee's data, else FAIL and RESULTINFO).
     */
    private static Reply registration(Call call, ServerState state) {
        JsonObject reg = fields(call);
        JsonObject kunde = state.customer();
        JsonObject answer = new JsonObject();
        JsonObject employee = null;
        for (JsonElement e : arr(state.data, "mitarbeiter")) {
            JsonObject m = e.getAsJsonObject();
            if ((str(m, "nachname") + " " + str(m, "vorname")).equals(str(reg, "ALIASREVERSE"))) employee = m;
        }
        if (!str(reg, "KDNR").equals(str(kunde, "kundennummer"))) {
            fail(answer, "Kundennummer unbekannt");
        } else if (employee == null || str(employee, "passwort").isEmpty()
                || !str(employee, "passwort").equals(str(reg, "PASSWORD"))) {
            fail(answer, "Benutzer oder Passwort falsch");
        } else if (!str(employee, "registrierungscode").equals(str(reg, "AUTHCODE"))) {
            fail(answer, "Registrierungscode falsch");
        } else {
            employee.addProperty("firebaseToken", str(reg, "FIRETOKEN"));
            JsonObject firma = obj(kunde, "firma");
            JsonObject perm = obj(employee, "permission");
            JsonObject intranet = obj(kunde, "intranet");
            JsonObject check = obj(kunde, "abfahrtskontrolle");
            answer.addProperty("ACTION", "REG");
            answer.addProperty("RESULT", "SUCCESS");
            answer.addProperty("MITOBID", str(employee, "id"));
            answer.addProperty("VORNAME", str(employee, "vorname"));
            answer.addProperty("NACHNAME", str(employee, "nachname"));
            answer.addProperty("FIRMA", str(firma, "firmaName"));
            answer.addProperty("FIRMASTR", str(firma, "firmaStr"));
            answer.addProperty("FIRMASTRNR", str(firma, "firmaStrNr"));
            answer.addProperty("FIRMAPLZ", str(firma, "firmaPlz"));
            answer.addProperty("FIRMAORT", str(firma, "firmaOrt"));
            answer.addProperty("KUNDENNUMMER", str(kunde, "kundennummer"));
            answer.addProperty("GOOGLE_API_KEY", str(obj(kunde, "google"), "apikey"));
            answer.addProperty("apiType", "1");
            answer.addProperty("PermissionFahrer", ServerState.bool(perm, "fahrer") ? "1" : "0");
            answer.addProperty("PermissionBuro", ServerState.bool(perm, "buro") ? "1" : "0");
            answer.addProperty("PermissionDisponent", ServerState.bool(perm, "disponent") ? "1" : "0");
            answer.addProperty("INTRANET", str(intranet, "url").startsWith("http") ? str(intranet, "url") : call.base() + str(intranet, "url"));
            answer.addProperty("INTRANETBN", str(intranet, "bn"));
            answer.addProperty("INTRANETPW", str(intranet, "pw"));
            answer.addProperty("FIREBASEAUTH", str(employee, "authentifizierung"));
            answer.addProperty("SERVERNAME", str(kunde, "servername"));
            answer.addProperty("E_AFK", str(check, "isActive"));
            answer.addProperty("E_AFKZEIT", str(check, "time"));
        }
        reg.add("antwort", answer);
        state.store("registrierung", reg);
        return result(true);
    }

    private static void fail(JsonObject answer, String info) {
        answer.addProperty("ACTION", "REG");
        answer.addProperty("RESULT", "FAIL");
        answer.addProperty("RESULTINFO", info);
    }

    /**
     * attachmentReceiver.php: uploaded_file is a JSON {filename, basename, extension, title, erstellt,
     * mitarbeiter, mitarbid, imagedatabase64, aufnr, renr, portaimagetype, sha256}; kept with the
     * image's size and SHA-256; the order (by ID or number = aufnr) counts one photo more. 400 when
     * the file is no such JSON.
     */
    private static Reply attachment(Call call, ServerState state) {
        byte[] file = call.form().files.get("uploaded_file");
        JsonObject a;
        byte[] image;
        try {
            a = JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
            image = Base64.getMimeDecoder().decode(str(a, "imagedatabase64"));
        } catch (RuntimeException e) {
            return Reply.text(400, "text/plain", "Kein Anhang lesbar");
        }
        a.addProperty("methode", call.form().field("method"));
        a.addProperty("bildBytes", image.length);
        a.addProperty("bildSha256", ApiV1.sha256(image));
        JsonObject order = find(arr(state.data, "auftraege"), "ID", str(a, "aufnr"));
        if (order == null) order = find(arr(state.data, "auftraege"), "Auftragsnummer", str(a, "aufnr"));
        if (order != null) order.addProperty("Fotos", order.get("Fotos").getAsInt() + 1);
        state.store("anhang", a);
        return result(true);
    }

    /**
     * receiveStandplatz.php: form standortid (optional) → {"result": true, "data": Base64 of
     * [{renr, fahrzeug, kennzeichen, stellplatzname}]} of the vehicles standing there.
     */
    private static Reply spots(Call call, ServerState state) {
        String location = call.form().field("standortid");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(state.data, "stellplatzbelegung")) {
            JsonObject s = e.getAsJsonObject();
            if (location.isEmpty() || str(s, "standortid").equals(location)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"renr", "fahrzeug", "kennzeichen", "stellplatzname"}) o.addProperty(k, str(s, k));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("data", Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8)));
        return Reply.json(o);
    }

    /**
     * standplatzUpload.php: a vehicle put on a parking space. Form: aufnr, renr (else one is given),
     * fahrzeug, kennzeichen, standortid, standortname, stellplatzid, stellplatzname, start, ende,
     * verwarngeld, sichergestellt, notiz. The space must exist; the vehicle then stands there.
     */
    private static Reply spotUpload(Call call, ServerState state) {
        JsonObject f = fields(call);
        JsonObject space = null;
        for (JsonElement l : arr(state.data, "standorte")) {
            JsonObject s = find(arr(l.getAsJsonObject(), "stellplaetze"), "StellplatzId", str(f, "stellplatzid"));
            if (s != null) space = s;
        }
        if (space == null) return result(false);
        if (str(f, "renr").isEmpty()) f.addProperty("renr", "RE-" + state.nextNumber("stellplatzbelegung", "renr"));
        f.addProperty("stellplatzname", str(space, "StellplatzName"));
        f.addProperty("standortid", str(space, "StandortId"));
        arr(state.data, "stellplatzbelegung").add(f.deepCopy());
        state.store("standplatz", f);
        return result(true);
    }

    /** mitarbeiter.json: the employees for the messenger and the employee picker. */
    private static Reply employees(ServerState state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(state.data, "mitarbeiter")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("MitarbeiterId", str(m, "id"));
            o.addProperty("FirebaseToken", str(m, "firebaseToken"));
            o.addProperty("Vorname", str(m, "vorname"));
            o.addProperty("Nachname", str(m, "nachname"));
            o.addProperty("Rechnungsname", str(m, "rechnungsname"));
            o.addProperty("Email", str(m, "email"));
            out.add(o);
        }
        return Reply.json(out);
    }

    /** telematik/index.html (?lat=&lon=&...): the last GPS position of each vehicle as a page. */
    private static Reply telematics(Call call, ServerState state) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Telematik</title></head><body><h1>Telematik</h1>");
        String query = call.exchange.getRequestURI().getQuery();
        if (query != null) html.append("<p>Ansicht: ").append(escape(query)).append("</p>");
        html.append("<table><tr><th>Fahrzeug</th><th>Mitarbeiter</th><th>Zeit</th><th>Position</th></tr>");
        for (JsonElement e : arr(state.data, "fahrzeuge")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject last = null;
            for (JsonElement g : state.received("gps")) {
                if (str(g.getAsJsonObject(), "fahrzeugId").equals(str(v, "suchnr"))) last = g.getAsJsonObject();
            }
            html.append("<tr><td>").append(escape(str(v, "alias") + " (" + str(v, "kennzeichen") + ")")).append("</td>");
            if (last == null) {
                html.append("<td></td><td></td><td>keine Position</td></tr>");
            } else {
                JsonObject m = state.employee(str(last, "mitarbeiterid"));
                html.append("<td>").append(escape(m == null ? "" : name(m))).append("</td><td>")
                        .append(escape(str(last, "datum") + " " + str(last, "zeit"))).append("</td><td>")
                        .append(escape(str(last, "lat") + ", " + str(last, "long") + " " + str(last, "str") + " "
                                + str(last, "strnr") + " " + str(last, "stadt"))).append("</td></tr>");
            }
        }
        return Reply.text(200, "text/html", html.append("</table></body></html>").toString());
    }

    /** intranet/ (its own Basic credentials): the firm's page with the employees' notifications. */
    static Reply intranet(Call call, ServerState state) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Intranet</title></head><body><h1>")
                .append(escape(str(state.customer(), "servername"))).append("</h1><ul>");
        for (JsonElement e : arr(state.data, "benachrichtigungen")) {
            JsonObject n = e.getAsJsonObject();
            html.append("<li>").append(escape(str(n, "datum") + " " + str(n, "titel") + ": " + str(n, "nachricht"))).append("</li>");
        }
        return Reply.text(200, "text/html", html.append("</ul></body></html>").toString());
    }

    /** ade/archive/{v}/update-{v}.apk (no auth): the update package of the version data.json announces. */
    static Reply updatePackage(Call call, ServerState state) {
        JsonObject update = obj(state.customer(), "appupdate");
        String v = str(update, "version");
        if (!call.path.equals("ade/archive/" + v + "/update-" + v + ".apk")) return Reply.text(404, "text/plain", "Kein Update");
        return new Reply(200, "application/vnd.android.package-archive", str(update, "inhalt").getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

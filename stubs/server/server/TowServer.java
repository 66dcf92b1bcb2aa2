// Stand-in for the towing firm's server (which can't be had here): a small working HTTP server on 127.0.0.1 that serves every endpoint the app calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code TowServer.start(port)} (0 = a free port) or {@code main [port] [data file]}.
 * Every path but the update download and GET stub/state needs {@code Authorization: Basic
 * base64(BN:PW)} with the customer's bn/pw from data.json (the intranet page its intranet bn/pw);
 * otherwise 401. The api/v1.0 calls (ApiV1) take and give JSON; the PHP paths (Php) take
 * multipart forms. Uploads are kept in {@link ServerState#received(String)} under the kinds
 * login, auftragFormular, gps, abfahrtskontrolle, anhang, logout, registrierung, portaAntwort,
 * abtretung, reparaturvereinbarung, ueberstunden, firebaseToken, standplatz.
 */
public final class TowServer {

    /** One request; its JSON body and form are read when first asked for. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final byte[] body;
        private JsonObject json;
        private Multipart form;

        Call(HttpExchange exchange, String path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
        }

        /** The JSON body; an empty object when the body is no JSON object. */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        Multipart form() {
            if (form == null) form = new Multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            return form;
        }

        /** This server's own address as the app reached it, ending in "/". */
        String base() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    /** One answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** {"result": true, "data": data} (data left out when null). */
        static Reply ok(JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            if (data != null) o.add("data", data);
            return json(o);
        }

        /** {"result": false, "message": message}. */
        static Reply fail(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("result", false);
            o.addProperty("message", message);
            return json(o);
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Endpoint {
        Reply handle(Call call) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService threads = Executors.newFixedThreadPool(4);
    private final ServerState state;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final boolean log;

    private TowServer(int port, Path dataFile, boolean log) throws IOException {
        this.state = new ServerState(dataFile);
        this.log = log;
        ApiV1.register(routes, state);
        Php.register(routes, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(threads);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with stubs/server/data.json of the working directory. */
    public static TowServer start(int port) throws IOException {
        return start(port, Path.of("stubs", "server", "data.json"));
    }

    public static TowServer start(int port, Path dataFile) throws IOException {
        return new TowServer(port, dataFile, false);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's HOST preference, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs", "server", "data.json");
        TowServer server = new TowServer(port, data, true);
        System.out.println("Stand-in server at " + server.url() + " (data " + data + "), HOST = " + server.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            reply = route(new Call(exchange, path, body));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", e.toString());
        }
        if (log) System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.status);
        if (reply.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"ADE\"");
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call call) throws IOException {
        // One call at a time changes or reads the data.
        synchronized (state) {
            if (call.path.equals("stub/state")) return Reply.json(state.snapshot());
            if (call.path.startsWith("ade/archive/")) return Php.updatePackage(call, state);
            JsonObject kunde = state.customer();
            boolean intranet = call.path.startsWith("intranet");
            JsonObject creds = intranet ? ServerState.obj(kunde, "intranet") : kunde;
            if (!authorized(call, ServerState.str(creds, "bn"), ServerState.str(creds, "pw"))) {
                return Reply.text(401, "text/plain", "Anmeldung erforderlich");
            }
            if (intranet) return Php.intranet(call, state);
            Endpoint endpoint = routes.get(call.path);
            if (endpoint == null) return Reply.text(404, "text/plain", "Nicht gefunden: " + call.path);
            return endpoint.handle(call);
        }
    }

    private static boolean authorized(Call call, String user, String password) {
        String header = call.exchange.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (user + ":" + password).getBytes(StandardCharsets.ISO_8859_1));
        return expected.equals(header);
    }
}

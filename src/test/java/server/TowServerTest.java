package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TowServerTest {

    private static final String JONAS = "AUTH-1001-7F3K"; // driver, office and dispatcher
    private static final String LEA = "AUTH-1002-Q9MD"; // driver only

    private final OkHttpClient http = new OkHttpClient();
    private TowServer server;

    @Before
    public void start() throws IOException {
        server = TowServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Response send(String path, RequestBody body, String user, String password) throws IOException {
        return http.newCall(new Request.Builder().url(server.url() + path)
                .header("Authorization", Credentials.basic(user, password)).post(body).build()).execute();
    }

    private JsonObject post(String path, RequestBody body) throws IOException {
        try (Response r = send(path, body, "fahrer1", "geheim")) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private JsonObject api(String path, String token, String customData) throws IOException {
        String json = "{\"user\":{\"id\":\"\",\"sessionToken\":\"" + token + "\",\"customerNumber\":\"40711\"},"
                + "\"customData\":" + customData + "}";
        return post("api/v1.0/" + path, RequestBody.create(json, MediaType.get("application/json")));
    }

    private JsonObject login(String auth, String customerNumber) throws IOException {
        String json = "{\"user\":{\"authentification\":\"" + auth + "\",\"customerNumber\":\"" + customerNumber + "\"},"
                + "\"device\":{\"deviceId\":\"dev-1\",\"firebaseToken\":\"fcm-1\"},\"server\":{\"serverUrl\":\"\"}}";
        return post("api/v1.0/user/login", RequestBody.create(json, MediaType.get("application/json")));
    }

    private JsonObject php(String path, String... nameValue) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < nameValue.length; i += 2) body.addFormDataPart(nameValue[i], nameValue[i + 1]);
        return post("media/files/php/" + path, body.build());
    }

    private static boolean lists(JsonArray jobs, String aufnr) {
        for (JsonElement j : jobs) if (j.getAsJsonObject().get("aufnr").getAsString().equals(aufnr)) return true;
        return false;
    }

    @Test
    public void loginOpensASessionThatLaterCallsNeedUntilLogout() throws IOException {
        JsonObject reply = login(LEA, "40711");
        assertTrue(reply.get("result").getAsBoolean());
        JsonObject user = reply.getAsJsonObject("data");
        assertEquals("1002", user.get("mitarbId").getAsString());
        assertFalse(user.get("google").getAsJsonObject().get("apikey").getAsString().isEmpty());
        String token = user.get("sessionToken").getAsString();

        JsonArray plan = api("user/workplan", token, "{}").getAsJsonArray("data");
        assertEquals(2, plan.size());
        assertEquals("1002", plan.get(0).getAsJsonObject().get("mitarbeiterId").getAsString());
        // a driver without the Disponent permission gets no dispatch lists
        assertFalse(api("disposition/jobSyncAll", token, "{}").get("result").getAsBoolean());

        assertTrue(api("user/logout", token, "{}").get("result").getAsBoolean());
        JsonObject refused = api("user/workplan", token, "{}");
        assertFalse(refused.get("result").getAsBoolean());
        assertTrue(refused.get("sessionExpired").getAsBoolean());
    }

    @Test
    public void wrongCredentialsAreRefused() throws IOException {
        JsonObject reply = login("AUTH-unknown", "40711");
        assertFalse(reply.get("result").getAsBoolean());
        assertFalse(reply.get("message").getAsString().isEmpty());
        assertFalse(login(JONAS, "99999").get("result").getAsBoolean());
        try (Response r = send("api/v1.0/user/login", RequestBody.create("{}", null), "fahrer1", "falsch")) {
            assertEquals(401, r.code());
        }
    }

    @Test
    public void aCreatedJobIsListedThenDispatchedThenFinishedByTheDriversOrderForm() throws IOException {
        String token = login(JONAS, "40711").getAsJsonObject("data").get("sessionToken").getAsString();
        JsonObject job = api("disposition/jobCreate", token,
                "{\"id\":\"\",\"termin\":\"\",\"anrufer\":\"Eva Berg\",\"grund\":\"Panne\",\"einsatzortStadt\":\"Köln\","
                        + "\"kennzeichen\":\"K-EB 1\",\"auftragBeenden\":false,\"auftragStornieren\":false}").getAsJsonObject("data");
        String aufnr = job.get("aufnr").getAsString();
        assertEquals(8, aufnr.length());
        assertTrue(lists(api("disposition/jobSyncAll", token, "{}").getAsJsonObject("data").getAsJsonArray("offen"), aufnr));

        JsonObject assigned = api("disposition/jobEdit", token, "{\"id\":\"" + aufnr
                + "\",\"mitarbeiterId\":\"1002\",\"einsatzfahrzeugId\":\"EF-02\"}").getAsJsonObject("data");
        JsonObject order = assigned.getAsJsonObject("fahrer");
        assertEquals(aufnr, order.get("Auftragsnummer").getAsString());
        assertEquals("K-EB 1", order.get("Kennzeichen").getAsString());
        JsonObject lists = api("disposition/jobSyncAll", token, "{}").getAsJsonObject("data");
        assertTrue(lists(lists.getAsJsonArray("disponiert"), aufnr));
        assertFalse(lists(lists.getAsJsonArray("offen"), aufnr));

        String id = order.get("ID").getAsString();
        assertTrue(php("receiver/jobReceiver.php", "ID", id, "STATUS", "9", "BEENDET", "20-01-2025-11:30:00")
                .get("result").getAsBoolean());
        assertEquals("20-01-2025-11:30", server.state().order(id).get("Beendet").getAsString());
        assertTrue(lists(api("disposition/jobSyncAll", token, "{}").getAsJsonObject("data").getAsJsonArray("abgeschlossen"), aufnr));
        assertEquals(1, server.state().received("auftragFormular").size());
    }

    @Test
    public void dataIntegrityCheckSendsTheListsThatAreNewerThanTheApps() throws IOException {
        String token = login(JONAS, "40711").getAsJsonObject("data").get("sessionToken").getAsString();
        String json = "{\"user\":{\"sessionToken\":\"" + token + "\"},\"device\":{\"appVersionCode\":120},"
                + "\"syncData\":{\"forceDownload\":false,\"fahrzeuglisteVersion\":\"3\",\"preislisteVersion\":\"1\"}}";
        JsonObject data = post("api/v1.0/user/dataIntegrityCheck",
                RequestBody.create(json, MediaType.get("application/json"))).getAsJsonObject("data");
        assertEquals(11, data.size());
        assertFalse(data.getAsJsonObject("fahrzeugliste").get("update").getAsBoolean());
        assertFalse(data.getAsJsonObject("appupdate").get("update").getAsBoolean());
        JsonObject prices = data.getAsJsonObject("preisliste");
        assertEquals("2", prices.get("version").getAsString());
        assertTrue(prices.getAsJsonObject("data").has("zuschlag"));
        assertTrue(data.getAsJsonObject("mainconfig").getAsJsonObject("data").has("google"));
    }

    @Test
    public void uploadsAreKeptAndNumberChecksAnswerFromTheData() throws IOException {
        String[] row = {"datum", "20.01.2025", "zeit", "10:00:00", "lat", "50.9", "long", "6.9", "imei", "dev-1", "fahrzeugId", "EF-01"};
        php("receiver/gpsReceiver.php", row);
        php("receiver/gpsReceiver.php", row); // the app re-sends stored rows
        assertEquals(1, server.state().received("gps").size());

        assertTrue(php("media/checkJobOrRe.php", "DATA", base64("{\"aufnr\":\"25060101\"}")).get("result").getAsBoolean());
        assertFalse(php("media/checkJobOrRe.php", "DATA", base64("{\"aufnr\":\"99999999\"}")).get("result").getAsBoolean());
        assertTrue(php("media/checkJobOrRe.php", "DATA", base64("{\"renr\":\"RE-2025-0412\"}")).get("result").getAsBoolean());
    }

    private static String base64(String s) {
        return Base64.getMimeEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}

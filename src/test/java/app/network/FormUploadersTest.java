package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.dao.GpsRepository;
import app.model.Auftrag;
import app.model.OrderRecord;
import callback.JobCallback2;
import callback.ResultCallback;
import callback.TransferCallback;
import callback.UploadResultCallback;
import network.SpotLoader;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The PHP form uploads against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FormUploadersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static List<OrderRecord> loadAll(GpsRepository store) {
        try {
            return store.loadAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void gpsFixesAreSentAndThenRemoved() throws Exception {
        GpsRepository store = new GpsRepository(context);
        store.clearAll();
        for (String lat : new String[]{"50.96", "50.97"}) {
            OrderRecord r = new OrderRecord();
            r.setDate("02.06.2025");
            r.setTime("08:15:00");
            r.setLatitude(lat);
            r.setLongitude("6.91");
            r.setVehicleCode("FZ-1");
            r.setDriverId("1001");
            r.setGeocodeFound(true);
            store.save(r);
        }

        new LocationUploader(context, store.loadAll());

        // Each row is deleted once the server took it
        TestLogin.await(() -> server.state().received("gps").size() == 2 && loadAll(store).isEmpty());
        JsonObject first = server.state().received("gps").get(0).getAsJsonObject();
        assertEquals("1001", first.get("mitarbeiterid").getAsString());
        assertEquals("FZ-1", first.get("fahrzeugId").getAsString());
    }

    @Test
    public void departureCheckIsStored() throws Exception {
        String[] list = new String[35];
        Arrays.fill(list, "true");
        list[0] = "02.06.2025";
        list[2] = "Abschlepper 1";
        list[6] = "false";
        list[34] = "40711";

        new DepartureCheckUploader(context, list);

        TestLogin.await(() -> server.state().received("abfahrtskontrolle").size() == 1);
        JsonObject check = server.state().received("abfahrtskontrolle").get(0).getAsJsonObject();
        assertEquals("02.06.2025", check.get("Datum").getAsString());
        assertEquals("Abschlepper 1", check.get("Fahrzeug").getAsString());
        assertEquals("false", check.get("Nebelscheinwerfer").getAsString());
        assertEquals("40711", check.get("MitarbeiterId").getAsString());
    }

    private String checkNumber(int kind, String number) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        OrderNumberUploader uploader = new OrderNumberUploader(context);
        uploader.setKind(kind);
        uploader.setNumber(number);
        uploader.uploadAsync(new JobCallback2() {
            public void onSuccess(String n) { answer.complete("found " + n); }
            public void onFailure(String n) { answer.complete("not found " + n); }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void orderAndInvoiceNumbersAreLookedUp() throws Exception {
        assertEquals("found 25060102", checkNumber(0, "25060102"));
        assertEquals("not found 99999999", checkNumber(0, "99999999"));
        // Any other kind asks for an invoice number (renr)
        assertEquals("found RE-2025-0412", checkNumber(1, "RE-2025-0412"));
        assertEquals("not found 25060102", checkNumber(1, "25060102"));
    }

    private boolean answerAlarm(String action) throws Exception {
        CompletableFuture<Boolean> answer = new CompletableFuture<>();
        PortaAlarmUploader uploader = new PortaAlarmUploader(context);
        uploader.setIntent(new Intent().putExtra("aid", "PORTA-88121").putExtra("action", action)
                .putExtra("fehlernr", "").putExtra("partnernr", "P-40711-1"));
        uploader.upload(new UploadResultCallback() {
            public void onSuccess() { answer.complete(true); }
            public void onFailure() { answer.complete(false); }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void portaAlarmIsTakenByTheFirstAnswerOnly() throws Exception {
        assertTrue(answerAlarm("angenommen"));
        assertEquals(false, answerAlarm("abgelehnt"));
        JsonObject first = server.state().received("portaAntwort").get(0).getAsJsonObject();
        assertEquals("angenommen", first.get("action").getAsString());
        assertEquals("P-40711-1", first.get("partnernr").getAsString());
    }

    private JSONArray spots() throws Exception {
        CompletableFuture<JSONObject> reply = new CompletableFuture<>();
        new SpotLoader(context).load(new ResultCallback() {
            public void onSuccess(JSONObject result) { reply.complete(result); }
            public void onError(String message) { reply.completeExceptionally(new AssertionError(message)); }
        });
        return new JSONArray(new String(Base64.decode(reply.get(10, TimeUnit.SECONDS).getString("data"), Base64.DEFAULT)));
    }

    private boolean submit(Auftrag order) throws Exception {
        CompletableFuture<Boolean> answer = new CompletableFuture<>();
        AssignmentSubmitter submitter = new AssignmentSubmitter(context);
        submitter.setAssignment(order);
        submitter.setNote("Schlüssel im Büro");
        submitter.submit(new TransferCallback() {
            public void onSuccess() { answer.complete(true); }
            public void onFailure() { answer.complete(false); }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void vehiclePutOnAParkingSpaceIsListedThere() throws Exception {
        assertEquals(2, spots().length());
        Auftrag order = new Auftrag();
        order.setOrderNumber("25060103");
        order.setVehicle("VW");
        order.setVehicleModel("Golf");
        order.setLicensePlate("BN-AB 123");
        order.setParkingLocationId("ST-2");
        order.setParkingLocationName("Bonn-Beuel");
        order.setSpaceId("SP-21");
        order.setSpaceName("Hof");
        order.setMileage(120500);

        assertTrue(submit(order));

        JSONArray after = spots();
        assertEquals(3, after.length());
        JSONObject placed = after.getJSONObject(2);
        assertEquals("VW Golf", placed.getString("fahrzeug"));
        assertEquals("BN-AB 123", placed.getString("kennzeichen"));
        assertEquals("Hof", placed.getString("stellplatzname"));
        JsonObject stored = server.state().received("standplatz").get(0).getAsJsonObject();
        assertEquals("25060103", stored.get("aufnr").getAsString());
        assertEquals("Schlüssel im Büro", stored.get("notiz").getAsString());

        // A space the server doesn't know is refused
        order.setSpaceId("SP-99");
        assertEquals(false, submit(order));
    }
}

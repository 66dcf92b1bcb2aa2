package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Auftrag;
import app.model.UserRecord;
import server.TowServer;

/** An order's JSON as the server sends it (jobCheck.php, syncJobs, job/create) read into an Auftrag. */
@RunWith(RobolectricTestRunner.class)
public class AuftragHelperTest {

    private TowServer server;
    private final UserRecord user = new UserRecord();

    @Before
    public void start() throws Exception {
        server = TowServer.start(0);
        user.setMitarbeiterId("1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject order(String id) throws JSONException {
        return new JSONObject(server.state().order(id).toString());
    }

    private static long time(String text) throws ParseException {
        return new SimpleDateFormat("dd-MM-yyyy-HH:mm").parse(text).getTime();
    }

    @Test
    public void finishedOrderIsRead() throws Exception {
        JSONObject json = order("5002");
        Auftrag read = AuftragHelper.fromJson(json, user);
        assertEquals("5002", read.getId());
        assertEquals("25060102", read.getOrderNumber());
        assertEquals(time(json.getString("Erhalten")), read.getDelivered());
        assertEquals(time(json.getString("Beendet")), read.getFinished());
        assertFalse(read.getOvertime());
        assertEquals("Subbelrather Straße", read.getLocationStreet());
        assertEquals("50.9512", read.getLocationLat());
        assertEquals("Industriestraße", read.getTargetStreet());
        assertEquals("50827", read.getTargetZip());
        assertEquals("K-FF 220", read.getLicensePlate());
        assertEquals("Plateau 1", read.getDeployVehicle());
        assertEquals(9, read.getStatus());
        assertEquals(4, read.getPhotos());
        // no appointment ("null"), no first registration (two spaces); the owner is the user
        assertEquals(0, read.getAppointment());
        assertEquals(0, read.getVehicleEz());
        assertEquals("1001", read.getUserId());
    }

    @Test
    public void datesAndRequiredKeys() throws Exception {
        JSONObject json = order("5003").put("Termin", "03-06-2025-15:00").put("FZGEZ", "15-04-2019").put("uberstunden", "true");
        Auftrag open = AuftragHelper.fromJson(json, user);
        assertEquals(time("03-06-2025-15:00"), open.getAppointment());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").parse("15-04-2019").getTime(), open.getVehicleEz());
        // overtime counts only on a finished order
        assertFalse(open.getOvertime());
        assertTrue(AuftragHelper.fromJson(json.put("Beendet", "03-06-2025-16:00").put("StatusEnde", "03-06-2025-16:00"), user).getOvertime());
        // an empty end status reopens the order
        assertEquals(0, AuftragHelper.fromJson(json.put("StatusEnde", ""), user).getFinished());

        try {
            AuftragHelper.fromJson(order("5003").put("FZGEZ", ""), user);
            fail("an empty first registration is no date");
        } catch (ParseException expected) {
        }
        try {
            JSONObject incomplete = order("5003");
            incomplete.remove("Kennzeichen");
            AuftragHelper.fromJson(incomplete, user);
            fail("every key of the order is required");
        } catch (JSONException expected) {
        }
    }
}

package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import app.dao.DispoOrderStore;
import app.model.Job;
import app.model.UserRecord;

@RunWith(RobolectricTestRunner.class)
public class JsonOrderParserTest {

    private static final String[] TEXT_KEYS = {"aid", "anrufer", "kdaufnr", "grund", "grundid",
            "eortname", "eortstr", "eortstrnr", "eortplz", "eortort", "eortbland", "eortland", "eortlandcode",
            "eortlat", "eortlon", "zortname", "zortstr", "zortstrnr", "zortplz", "zortort", "zortbland",
            "zortland", "zortlandcode", "zortlat", "zortlon", "fzgtyp", "fzgmodell", "fzgart",
            "fzgkennzeichen", "fzggewicht", "fzgfin", "fzglaenge", "fzgbreite", "fzghoehe", "schaden",
            "fahrer", "fahrerId", "einsatzf", "auftraggeber", "auftraggeberid", "kundename", "kundevorname",
            "kundemitnr", "personen", "kundemittyp", "kundetel", "status", "ankunft", "standort",
            "festpreis", "transportkm", "beschreibung", "portabeschreibung", "fahrerstandort",
            "fahrerstandortlat", "fahrerstandortlng"};

    /** A Job JSON as jobReceive/jobSyncAll send it: every key present, each text its own key name. */
    private static JSONObject jobJson(int typ, String termindatum, String terminzeit) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : TEXT_KEYS) {
            json.put(key, key);
        }
        return json.put("typ", typ).put("aufnr", "D-100").put("datum", "2024-03-01").put("zeit", "08:15")
                .put("termindatum", termindatum).put("terminzeit", terminzeit);
    }

    private static UserRecord user(String licence) {
        UserRecord user = new UserRecord();
        user.setCustomerNumber(licence);
        return user;
    }

    private static long millis(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd-HH:mm").parse(text).getTime();
    }

    /** DispoJobWorker/DispositionApplication: fill a Job from the server's JSON and store it. */
    @Test
    public void fillsTheJobThatLandsInItsLicencesTab() throws Exception {
        Job job = new Job();
        assertSame(job, JsonOrderParser.fillOrderFromJson(jobJson(2, "2024-03-02", "14:30"), job, user("L7")));

        assertEquals("D-100", job.getJobId());
        assertEquals(2, job.getStatus());
        assertEquals(millis("2024-03-01-08:15"), job.getOrderTime());
        assertEquals(millis("2024-03-02-14:30"), job.getScheduledTime());
        assertEquals("eortstr", job.getSiteStreet());
        assertEquals("eortplz", job.getSiteZip());
        assertEquals("eortland", job.getSiteCountry());
        assertEquals("zortort", job.getDestinationCity());
        assertEquals("fzgtyp", job.getVehicleManufacturer());
        assertEquals("fzgart", job.getVehicleType());
        assertEquals("kundename", job.getMemberLastName());
        assertEquals("kundetel", job.getMemberPhone());
        assertEquals("auftraggeber", job.getClientName());
        assertEquals("status", job.getFahrerStatus());
        assertEquals("fahrerId", job.getDriverId());

        DispoOrderStore store = new DispoOrderStore(RuntimeEnvironment.getApplication());
        store.clear();
        store.insert(job);
        assertEquals(1, store.countByCode("L7"));
        assertEquals("D-100", ((Job) store.findByKeyword("L7").get(0)).getJobId());
    }

    @Test
    public void anEmptyAppointmentDateOrTimeMeansNoAppointment() throws Exception {
        Job job = new Job();
        job.setAppointmentTime(123L);
        JsonOrderParser.fillOrderFromJson(jobJson(1, "", "14:30"), job, user("L7"));
        assertEquals(0, job.getScheduledTime());
        JsonOrderParser.fillOrderFromJson(jobJson(1, "2024-03-02", ""), job, user("L7"));
        assertEquals(0, job.getScheduledTime());
    }
}

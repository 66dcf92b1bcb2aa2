package sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.RepairAgreement;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Overtime as Activity_Uberstunden sends it. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeUploadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.LEA);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void overtimeIsStoredForTheEmployee() throws Exception {
        OvertimeUpload upload = new OvertimeUpload();
        upload.setStart(new DateTime(2025, 6, 2, 18, 0));
        upload.setEnd(new DateTime(2025, 6, 2, 19, 30));
        upload.setDuration(90);
        upload.setOrderNumber("25060102");
        upload.setClient("Polizei Köln");
        upload.setDescription("Bergung nach Dienstende");
        CountDownLatch done = new CountDownLatch(1);
        String[] error = new String[1];
        upload.send(context, new RepairAgreement() {
            public void onSuccess() { done.countDown(); }
            public void onError(String message) { error[0] = message; done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, error[0]);
        JsonObject sent = server.state().received("ueberstunden").get(0).getAsJsonObject();
        assertEquals("1002", sent.get("angelegtVonId").getAsString());
        assertEquals("2025-06-02 18:00", sent.get("start").getAsString());
        assertEquals(90, sent.get("dauer").getAsInt());
        assertEquals("Polizei Köln", sent.get("auftraggeber").getAsString());
    }
}

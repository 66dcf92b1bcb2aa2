package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.StoragePaths;
import app.constants.TypeCodes;
import app.dao.OrderStore;
import callback.AuftragCallback;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** A status step as the status buttons record it: stored, uploaded, taken back once. */
@RunWith(RobolectricTestRunner.class)
public class AuftragStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private Auftrag order;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).deleteAll();
        order = new Auftrag();
        order.setId("5001");
        order.setOrderNumber("25060101");
        new OrderStore(context).insert(order);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** save(ctx, true, finish, callback) uploads; the callback hears the answer on the main thread. */
    private JsonObject upload(boolean finish) throws Exception {
        AtomicBoolean uploaded = new AtomicBoolean();
        order.save(context, true, finish, new AuftragCallback() {
            public void onUploaded(Auftrag auftrag, boolean f) { uploaded.set(true); }
            public void onFailed(Auftrag auftrag, boolean f) { }
        });
        TestLogin.await(uploaded::get);
        JsonArray forms = server.state().received("auftragFormular");
        return forms.get(forms.size() - 1).getAsJsonObject();
    }

    @Test
    public void statusStepIsUploadedAndTakenBackOnce() throws Exception {
        order.addStatus(context, System.currentTimeMillis(), 1001, true, true, TypeCodes.typeM);
        order.setStep1Time(System.currentTimeMillis());
        JsonObject form = upload(false);
        assertEquals("1001", form.get("STATUS").getAsString());
        assertEquals("false", form.get("UNDO_LAST_STATUS").getAsString());
        assertEquals(1001, new OrderStore(context).findFirstByCode("25060101").getStatus());
        assertTrue(order.hasStatusMessages() && order.isRevertAllowed());

        order.revertLastStatus(context);
        form = upload(false);
        assertEquals("0", form.get("STATUS").getAsString());
        assertEquals("true", form.get("UNDO_LAST_STATUS").getAsString());
        assertEquals(0, order.getStep1Time());
        assertFalse(order.isRevertAllowed());

        // a step set by the location service (type A) cannot be taken back
        order.updateStatus(context, System.currentTimeMillis(), 2, true, true, TypeCodes.typeA);
        assertFalse(order.isRevertAllowed());
    }

    @Test
    public void eachConfirmationIsSentAsItsOwnField() throws Exception {
        order.setConfirmation2(true);
        JsonObject form = upload(false);
        assertEquals("false", form.get("CON1").getAsString());
        assertEquals("true", form.get("CON2").getAsString());
        assertEquals("false", form.get("CON3").getAsString());
    }

    /** A finishing upload turns the signature into an attachment JSON in DCIM. */
    @Test
    public void finishingQueuesTheSignatureForTheAttachmentUpload() throws Exception {
        File signature = new File(StoragePaths.getSignatureDir(context), "signature-5001.jpg");
        signature.getParentFile().mkdirs();
        Files.write(signature.toPath(), new byte[]{1, 2, 3});

        upload(true);
        File queued = new File(StoragePaths.getDcimDir(context), "signature-5001.json");
        assertTrue(queued.exists());
        JSONObject json = new JSONObject(new String(Files.readAllBytes(queued.toPath())));
        assertEquals("UN", json.getString("portaimagetype"));
        assertEquals("5001", json.getString("aufnr"));
    }
}

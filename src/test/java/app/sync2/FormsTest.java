package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.StoragePaths;
import app.dao.AssignmentStore;
import app.dao.RepairAgreementRepository;
import app.model.AssignmentDocument;
import app.model.Auftrag;
import app.model.TaskRecord;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The contracts OrderUploader sends after a finished order: assignment and repair agreement. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static File png(String dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), PNG);
        return file;
    }

    private JsonObject received(String kind) throws InterruptedException {
        TestLogin.await(() -> server.state().received(kind).size() > 0);
        return server.state().received(kind).get(0).getAsJsonObject();
    }

    @Test
    public void assignmentGoesWithTheSignatureAndIsThenRemovedHere() throws Exception {
        AssignmentDocument doc = new AssignmentDocument();
        doc.setAufNr("5001");
        doc.setHalterName("Klaus Wagner");
        doc.setValid(true);
        new AssignmentStore(context).save(doc);
        File signature = png(StoragePaths.getSignatureAtvDir(context), "signature-kunde-5001.png");
        Auftrag order = new Auftrag();
        order.setId("5001");

        AssignmentSender sender = new AssignmentSender();
        sender.setClaim(new AssignmentStore(context).findByCode("5001"));
        sender.setCaseRef(order);
        sender.submitAssignment(context);

        JsonObject sent = received("abtretung");
        assertEquals("5001", sent.get("auftragId").getAsString());
        assertEquals("Klaus Wagner", sent.get("halterName").getAsString());
        assertEquals("1001", sent.get("mitarbeiterId").getAsString());
        assertEquals(Base64.encodeToString(PNG, Base64.NO_WRAP), sent.get("unterschriftKunde").getAsString());
        assertFalse(sent.has("unterschriftFahrer"));
        assertTrue(server.state().order("5001").get("Abtretung").getAsBoolean());
        TestLogin.await(() -> !signature.exists());
        assertNull(new AssignmentStore(context).findByCode("5001"));
    }

    @Test
    public void repairAgreementGoesWithItsImagesAndIsThenRemovedHere() throws Exception {
        TaskRecord agreement = new TaskRecord();
        agreement.setAufNr("25060101");
        agreement.setHalterName("Klaus Wagner");
        agreement.setHalterKennzeichen("K-KW 4711");
        agreement.setVertragsbedingungen(true);
        new RepairAgreementRepository(context).insert(agreement);
        File signature = png(StoragePaths.getSignatureRvDir(context), "signature-25060101.png");
        png(StoragePaths.getSignatureRvDir(context), "fahrzeugschein-25060101.png");
        Auftrag order = new Auftrag();
        order.setOrderNumber("25060101");

        RepairSync sync = new RepairSync();
        sync.setAgreement(new RepairAgreementRepository(context).findByKey("25060101"));
        sync.setOrder(order);
        sync.submit(context);

        JsonObject sent = received("reparaturvereinbarung");
        assertEquals("25060101", sent.get("auftragId").getAsString());
        assertEquals("K-KW 4711", sent.get("halterKennzeichen").getAsString());
        assertTrue(sent.get("vertragsbedingungen").getAsBoolean());
        assertEquals("1001", sent.get("angelegtVonId").getAsString());
        assertEquals(Base64.encodeToString(PNG, Base64.NO_WRAP), sent.get("unterschriftKunde").getAsString());
        assertTrue(sent.has("fahrzeugschein"));
        TestLogin.await(() -> !signature.exists());
        assertNull(new RepairAgreementRepository(context).findByKey("25060101"));
    }
}

package de.zendalix.ade.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.StoragePaths;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** "Upload" in the attachment list: every queued attachment JSON goes to the server, then off the device. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAttachmentUploadTest {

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

    @Test
    public void queuedAttachmentIsUploadedAndRemoved() throws Exception {
        File queued = new File(StoragePaths.getDcimDir(context), "foto-1.json");
        queued.getParentFile().mkdirs();
        JSONObject json = new JSONObject().put("filename", "foto-1.jpg").put("basename", "foto-1").put("extension", ".jpg")
                .put("imagedatabase64", Base64.getEncoder().encodeToString(new byte[]{7, 7, 7})).put("aufnr", "25060101")
                .put("portaimagetype", "");
        Files.write(queued.toPath(), json.toString().getBytes());

        Robolectric.buildService(ServiceAttachmentUpload.class, new Intent().putExtra("RUN", true)).create().startCommand(0, 1);

        TestLogin.await(() -> !queued.exists());
        JsonObject received = server.state().received("anhang").get(0).getAsJsonObject();
        assertEquals("25060101", received.get("aufnr").getAsString());
        assertEquals(3, received.get("bildBytes").getAsInt());
        assertEquals("jsonPlain", received.get("methode").getAsString());
    }
}

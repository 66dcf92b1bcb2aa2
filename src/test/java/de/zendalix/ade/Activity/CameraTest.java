package de.zendalix.ade.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.constants.FeatureKeys;
import app.constants.SettingKeys;
import app.constants.StoragePaths;
import app.dao.OrderStore;
import app.mapper.FileUtils;
import app.model.Auftrag;
import de.zendalix.ade.R;
import de.zendalix.ade.Service.ServiceAttachmentUpload;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** A photo taken with either camera is queued in DCIM and the upload service brings it to the server. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).clear();
        FileUtils.deleteRecursively(new File(StoragePaths.getDcimDir(context)));
        // "Fotos in der Galerie": not saved (this host has no media store)
        context.getSharedPreferences(FeatureKeys.settings, 0).edit().putString(SettingKeys.media, "0").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static File[] queued(Context context) {
        File[] files = new File(StoragePaths.getDcimDir(context)).listFiles();
        return files == null ? new File[0] : files;
    }

    private void upload() throws InterruptedException {
        Robolectric.buildService(ServiceAttachmentUpload.class, new Intent().putExtra("RUN", true)).create().startCommand(0, 1);
        TestLogin.await(() -> queued(context).length == 0);
    }

    @Test
    public void orderPhotoIsCountedAndUploaded() throws Exception {
        Auftrag order = new Auftrag();
        order.setId("5001");
        order.setOrderNumber("25060101");
        order.setReason("Panne");
        new OrderStore(context).insert(order);
        Intent intent = new Intent(context, Activity_Custom_Camera.class).putExtra("auftragObject", order).putExtra("saveOnExit", true);
        ActivityController<Activity_Custom_Camera> camera = Robolectric.buildActivity(Activity_Custom_Camera.class, intent).setup();

        camera.get().findViewById(R.id.capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("001", ((TextView) camera.get().findViewById(R.id.camCount)).getText().toString());
        assertEquals(1, queued(context).length);
        Auftrag stored = new OrderStore(context).findFirstByCode("25060101");
        assertEquals(1, stored.getPhotoCount());
        assertTrue(stored.getSituationPhotos().contains("\""));
        camera.get().onBackPressed();
        Auftrag returned = (Auftrag) shadowOf(camera.get()).getResultIntent().getSerializableExtra("auftragObject");
        assertEquals(1, returned.getPhotoCount());

        upload();
        JsonObject photo = server.state().received("anhang").get(0).getAsJsonObject();
        assertEquals("25060101", photo.get("aufnr").getAsString());
        assertEquals("SF", photo.get("portaimagetype").getAsString());
        assertEquals("1001", photo.get("mitarbid").getAsString());
        assertEquals(photo.get("sha256").getAsString(), photo.get("bildSha256").getAsString());
        assertEquals(1, server.state().order("5001").get("Fotos").getAsInt());
    }

    @Test
    public void freeCameraPhotoGoesUnderTheInvoiceNumber() throws Exception {
        Intent intent = new Intent(context, Activity_Custom_Camera_Free.class).putExtra("renr", "RE-2025-0412");
        ActivityController<Activity_Custom_Camera_Free> camera = Robolectric.buildActivity(Activity_Custom_Camera_Free.class, intent).setup();
        assertEquals("Rechnung: RE-2025-0412", ((TextView) camera.get().findViewById(R.id.camTitle)).getText().toString());

        camera.get().findViewById(R.id.capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, queued(context).length);

        upload();
        JsonObject photo = server.state().received("anhang").get(0).getAsJsonObject();
        assertEquals("RE-2025-0412", photo.get("renr").getAsString());
        assertEquals(photo.get("sha256").getAsString(), photo.get("bildSha256").getAsString());
    }
}

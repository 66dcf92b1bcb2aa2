package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constants.StoragePaths;
import app.dao.OrderStore;
import app.mapper.FileUtils;
import de.zendalix.ade.Activity.Activity_Custom_Camera_Free;
import de.zendalix.ade.R;
import de.zendalix.ade.Service.ServiceAttachmentUpload;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The media list of the drawer: adding photos by order number, QR code or picker, and "Upload". */
@RunWith(RobolectricTestRunner.class)
public class AttachmentFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private AppCompatActivity host;
    private AttachmentFragment fragment;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new OrderStore(context).clear();
        FileUtils.deleteRecursively(new File(StoragePaths.getDcimDir(context)));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new AttachmentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static AlertDialog choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** "Medien hinzufügen": new photos (0) or existing ones (1), then the way to the number. */
    private void add(int mode, int way) {
        shadowOf(host).clickMenuItem(1);
        choose(mode);
        choose(way);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void search(String number) {
        add(0, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Auftragsnummer suchen", shadowOf(dialog).getTitle().toString());
        editText(dialog.getWindow().getDecorView()).setText(number);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void orderNumberSearchOpensTheCameraOrSaysNotFound() throws Exception {
        search("99999999");
        TestLogin.await(() -> "99999999 konnte nicht gefunden werden".equals(ShadowToast.getTextOfLatestToast()));

        search("25060101");
        TestLogin.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Activity_Custom_Camera_Free.class.getName(), camera.getComponent().getClassName());
        assertEquals("25060101", camera.getStringExtra("aufnr"));
    }

    @Test
    public void scannedInvoicePhotoIsPickedListedAndUploadedWithProgress() throws Exception {
        add(1, 0);
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        String code = Base64.encodeToString("{\"media\":{\"renr\":\"RE-2025-0412\"}}".getBytes(), Base64.DEFAULT);
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File picked = new File(context.getCacheDir(), "bild.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, host.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());

        shadowOf(host).clickMenuItem(2);
        Intent run = shadowOf(host).getNextStartedService();
        assertEquals(ServiceAttachmentUpload.class.getName(), run.getComponent().getClassName());
        Robolectric.buildService(ServiceAttachmentUpload.class, run).create().startCommand(0, 1);
        TestLogin.await(() -> host.findViewById(R.id.textView23).getVisibility() == View.VISIBLE);

        assertEquals("0/0", ((TextView) host.findViewById(R.id.textView18)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.emptyView).getVisibility());
        JsonObject photo = server.state().received("anhang").get(0).getAsJsonObject();
        assertEquals("RE-2025-0412", photo.get("renr").getAsString());
        assertEquals(5, photo.get("bildBytes").getAsInt());
        // ... and the service runs again in two minutes
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Intent again = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ServiceAttachmentUpload.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("RUN", false));
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= 120_000);
    }
}

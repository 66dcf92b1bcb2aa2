package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.client.android.Intents;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import de.zendalix.ade.Activity.Activity_Changelog;
import de.zendalix.ade.Activity.Activity_Login;
import de.zendalix.ade.Activity.Activity_Permissions;
import de.zendalix.ade.Activity.Activity_Registrierung_NeuerServer;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import app.dao.OrderStore;
import keystore.AndroidKeyStoreProvider;
import server.TowServer;
import testsupport.TestApp;

/**
 * The program's start on this host (run on demand, not part of the test run):
 * {@code mvn -q test -Dtest=HostRunner}. Starts the server replacement, then does what Android
 * and the user do on a fresh device: taps the launcher icon (MainActivity), adds this machine's
 * server on the login screen by scanning its QR code, logs in an employee, grants the permissions
 * the app asks for, closes the changelog and opens the app again; then the firm's push of the
 * employee's open order arrives (Firebase can't reach this machine, so it is handed to the app's
 * messaging service as the device would). Prints the texts of the main screen and saves a picture
 * of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class HostRunner {

    /** Employee code of Jonas Becker (driver, office, dispatcher) in the server's data.json. */
    private static final String EMPLOYEE_CODE = "AUTH-1001-7F3K";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // What Android does before the first activity: the manifest's providers, the key store
        TestApp.start(app);
        AndroidKeyStoreProvider.install();
        TowServer server = TowServer.start(0);
        System.out.println("Server replacement: " + server.url());
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity main = show(Robolectric.buildActivity(MainActivity.class, launcher));

            // Nobody logged in: the login screen, no server stored yet
            Activity login = launch(next(Activity_Login.class));
            login.findViewById(R.id.loginAddServerButton).performClick();
            Activity registration = launch(next(Activity_Registrierung_NeuerServer.class));

            // The QR code of this machine's server; the scanner hands its text back
            shadowOf(registration).clickMenuItem(1);
            ShadowActivity.IntentForResult scan = shadowOf(registration).getNextStartedActivityForResult();
            String qr = "{\"client\":[{\"HOST\":\"" + server.url() + "\",\"BN\":\"fahrer1\",\"PW\":\"geheim\",\"KDNR\":\"40711\"}]}";
            shadowOf(registration).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
            assertTrue("server added", registration.isFinishing());
            shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

            ((EditText) login.findViewById(R.id.loginAuthEditText)).setText(EMPLOYEE_CODE);
            login.findViewById(R.id.loginButton).performClick();
            // Logged in: MainActivity again, which asks for the permissions first
            launch(next(MainActivity.class));
            Activity permissions = launch(next(Activity_Permissions.class));
            permissions.findViewById(R.id.permissionsButton).performClick();
            // The user allows everything in the system's dialogs
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
            String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            permissions.onRequestPermissionsResult(shadowOf(permissions).getLastRequestedPermission().requestCode, asked, granted);
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
            permissions.findViewById(R.id.permissionsButton).performClick();

            Intent changelog = next(Activity_Changelog.class);
            ActivityController<MainActivity> restarted = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class));
            show(restarted);
            if (changelog != null) {
                // Read and closed; the screen keeps the version it showed
                ActivityController<Activity_Changelog> shown = Robolectric.buildActivity(Activity_Changelog.class, changelog).setup();
                shown.get().findViewById(R.id.Button_TestPhotos).performClick();
                assertTrue(shown.get().isFinishing());
                shown.pause().stop().destroy();
            }

            // The user leaves the app and opens it again from the launcher
            restarted.pause().stop().destroy();
            main = show(Robolectric.buildActivity(MainActivity.class, launcher));
            settle();

            // The firm assigns the employee's open order; Firebase hands its push to the app
            FirebaseDataReceiver messaging = Robolectric.buildService(FirebaseDataReceiver.class).create().get();
            messaging.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com")
                    .addData("ACTION", "AUFTRAG").addData("ID", "5001").build());
            for (int i = 0; i < 40 && !new OrderStore(app).hasOrders("25060101"); i++) settle();
            settle();
            System.out.println("Screen: " + main.getClass().getSimpleName());
            printTexts(main.getWindow().getDecorView());
            File png = new File("target/start.png");
            save(main.getWindow().getDecorView(), png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The screens the app has started, as Android would show them next. */
    private final List<Intent> started = new ArrayList<>();

    /** The started screen of the expected class, once the app has started it (or null). */
    private Intent next(Class<? extends Activity> expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        do {
            settle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                started.add(0, intent);
            }
            for (Intent candidate : started) {
                if (candidate.getComponent() != null && candidate.getComponent().getClassName().equals(expected.getName())) {
                    started.remove(candidate);
                    System.out.println("-> " + expected.getSimpleName());
                    return candidate;
                }
            }
        } while (expected == MainActivity.class && System.currentTimeMillis() < end);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        assertNotNull("no screen started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return show(Robolectric.buildActivity(type, intent));
    }

    /** Creates the screen; as on Android, one that finishes in onCreate is not started. */
    private static <T extends Activity> T show(ActivityController<T> controller) {
        controller.create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Lets the app's posted work and background threads finish. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

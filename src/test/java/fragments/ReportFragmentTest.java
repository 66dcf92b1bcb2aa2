package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.constants.FeatureKeys;
import app.constants.NotificationIds;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Messages (Meldungen) pushed by the office: listed unread, read in full with the appointment, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        main = TestDrawer.start(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static boolean bold(TextView text) {
        return text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void pushedMessageIsListedReadAndDeleted() throws Exception {
        ReportFragment fragment = (ReportFragment) TestDrawer.open(main, R.id.nav_meldungen);
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());

        Robolectric.buildService(FirebaseDataReceiver.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("server@fcm.googleapis.com").addData("ACTION", "NACHRICHT")
                        .addData("TITLE", "Betriebsversammlung").addData("MESSAGE", "Bitte alle erscheinen.")
                        .addData("TERMIN", "12.06.2025").addData("TERMINZEIT", "18:00").build());
        TestLogin.await(() -> fragment.messages.size() == 1);
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(NotificationIds.messages));
        TextView title = fragment.listView.getAdapter().getView(0, null, fragment.listView).findViewById(android.R.id.text1);
        assertTrue(title.getText().toString().endsWith("Betriebsversammlung"));
        assertTrue(bold(title));

        shadowOf(fragment.listView).performItemClick(0);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bitte alle erscheinen.\n\nTermin: 12.06.2025 18:00",
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        title = fragment.listView.getAdapter().getView(0, null, fragment.listView).findViewById(android.R.id.text1);
        assertFalse(bold(title));
        shown.dismiss();

        fragment.listView.getOnItemLongClickListener().onItemLongClick(fragment.listView, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertTrue(context.getSharedPreferences(FeatureKeys.messages, Context.MODE_PRIVATE).getAll().isEmpty());
    }
}

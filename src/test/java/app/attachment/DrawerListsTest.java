package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.constants.FeatureKeys;
import app.constants.ModuleKeys;
import app.constants.ProvisionPermissionKeys;
import app.dao.NotificationStore;
import app.dao.ProvisionRepository;
import app.dao.ServiceScheduleStore;
import de.zendalix.ade.Activity.Activity_Benachrichtigung_Ansehen;
import de.zendalix.ade.Activity.Activity_Tools_Kostenrechner;
import de.zendalix.ade.Activity.Activity_Uberstunden;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The driver's own lists in the drawer: commissions, duty plan, notifications, and the tools page. */
@RunWith(RobolectricTestRunner.class)
public class DrawerListsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new ProvisionRepository(context).clearAll();
        new ServiceScheduleStore(context).deleteByKey("1001");
        new NotificationStore(context).clear();
        main = TestDrawer.start(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        collect(row, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Stale commissions are downloaded on open; the title sums what may be paid out, the tabs split by status; a failed refresh says so. */
    @Test
    public void commissionsAreDownloadedSummedAndSplitByStatus() throws Exception {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        assertTrue(context.getSharedPreferences(FeatureKeys.provision, Context.MODE_PRIVATE)
                .getBoolean(ProvisionPermissionKeys.provisionPermission, false));
        assertTrue(navigation.getMenu().findItem(R.id.provisions).isVisible());

        CommissionFragment fragment = (CommissionFragment) TestDrawer.open(main, R.id.provisions);
        TestLogin.await(() -> fragment.progressBar.getVisibility() == View.GONE);
        assertEquals("Auszahlbarer Betrag: 5,00 €", main.getSupportActionBar().getSubtitle());

        TabLayout tabs = fragment.rootView.findViewById(R.id.commissionFragment_tabLayout);
        ListView list = fragment.rootView.findViewById(R.id.scrollView);
        tabs.getTabAt(1).select();
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rowText(list, 0).contains("Genehmigt"));
        tabs.getTabAt(2).select();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rowText(list, 0).contains("Keine Reinigung dokumentiert"));

        shadowOf(main).clickMenuItem(2);
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertTrue(new ProvisionRepository(context).loadUpcoming().isEmpty());

        server.stop();
        shadowOf(main).clickMenuItem(0);
        TestLogin.await(() -> fragment.progressBar.getVisibility() == View.GONE);
        assertEquals("Es ist ein Fehler aufgetreten. Bitte erneut versuchen", ShadowToast.getTextOfLatestToast());
        assertEquals(fragment, main.getCurrentFragment());
    }

    @Test
    public void dutyPlanIsDownloadedAndListedByDate() throws Exception {
        main.showFragment(new ServicesFragment(), ModuleKeys.dutyPlan);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ServicesFragment fragment = (ServicesFragment) main.getCurrentFragment();
        TestLogin.await(() -> fragment.listView.getAdapter() != null);

        assertEquals(3, fragment.listView.getAdapter().getCount());
        String first = rowText(fragment.listView, 0);
        assertTrue(first, first.contains("Montag") && first.contains("06:00 Uhr bis 14:00 Uhr"));
        assertTrue(rowText(fragment.listView, 1).contains("Plateau 1"));
    }

    /** A notification push lands in the open list; opening it shows it in full and marks it read. */
    @Test
    public void pushedNotificationIsListedOpenedAndRead() throws Exception {
        NotificationsFragment fragment = (NotificationsFragment) TestDrawer.open(main, R.id.nav_notifications);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        assertEquals("Benachrichtigungen", navigation.getMenu().findItem(R.id.nav_notifications).getTitle().toString());

        FirebaseDataReceiver receiver = Robolectric.buildService(FirebaseDataReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com")
                .addData("ACTION", "BENACHRICHTIGUNG").addData("ID", "N-2").build());
        TestLogin.await(() -> fragment.notifications.size() == 1);
        assertTrue(rowText(fragment.listView, 0).contains("HU Plateau 1"));
        assertEquals("Benachrichtigungen (1)", navigation.getMenu().findItem(R.id.nav_notifications).getTitle().toString());

        shadowOf(fragment.listView).performItemClick(0);
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity_Benachrichtigung_Ansehen shown = Robolectric.buildActivity(Activity_Benachrichtigung_Ansehen.class, open).setup().get();
        assertEquals("Die HU für K-AR 101 ist im März fällig.",
                ((TextView) shown.findViewById(R.id.benachrichtigung_message)).getText().toString());
        assertEquals("Benachrichtigungen", navigation.getMenu().findItem(R.id.nav_notifications).getTitle().toString());
        assertTrue(new NotificationStore(context).findAll().isEmpty());
        assertFalse(new NotificationStore(context).findByKey("1001").isEmpty());
    }

    @Test
    public void toolsOpenTheCostCalculatorAndTheOvertime() {
        ToolsFragment fragment = (ToolsFragment) TestDrawer.open(main, R.id.nav_tools);
        fragment.calculatorButton.performClick();
        assertEquals(Activity_Tools_Kostenrechner.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        fragment.overtimeButton.performClick();
        assertEquals(Activity_Uberstunden.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dao.VehicleRepository;
import app.model.VehicleRecord;
import de.zendalix.ade.Activity.Activity_FuhrparkSchaden;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** The driver's vehicle: picked from the list ServerUpdater stored, reported damaged, its damage history. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSelectFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private MainActivity main;
    private VehicleSelectFragment fragment;
    private ListView list;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new VehicleRepository(context).purge();
        main = TestDrawer.start(context, server);
        fragment = (VehicleSelectFragment) TestDrawer.open(main, R.id.nav_fzg_select);
        list = fragment.rootView.findViewById(R.id.lsv_vehicle_select);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String header(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String serverVehicle() {
        for (JsonElement e : server.state().section("mitarbeiter").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals("1001")) {
                JsonElement vehicle = e.getAsJsonObject().get("einsatzfahrzeugId");
                return vehicle == null ? "" : vehicle.getAsString();
            }
        }
        return null;
    }

    @Test
    public void pickedVehicleIsCurrentShownAndSentAndNoVehicleClearsIt() throws Exception {
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Kein Fahrzeug", ((VehicleRecord) list.getAdapter().getItem(0)).getBrand());

        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText("Plateau 1"));
        assertEquals("EF-01", VehicleRecord.loadCurrent(context).getId());
        assertEquals("K-AR 101", header(R.id.textView_vehicle_name));
        assertEquals("Abschleppwagen", header(R.id.textView_vehicle_type));
        TestLogin.await(() -> "EF-01".equals(serverVehicle()));

        shadowOf(list).performItemClick(0);
        assertEquals("", VehicleRecord.loadCurrent(context).getId());
        assertEquals("", header(R.id.textView_vehicle_name));
        TestLogin.await(() -> "".equals(serverVehicle()));
    }

    @Test
    public void damageIsReportedAndHeadsTheHistory() throws Exception {
        int row = shadowOf(list).findIndexOfItemContainingText("Plateau 1");
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.kmstand)).setText("129500");
        ((TextView) report.findViewById(R.id.beschreibung)).setText("Seilwinde blockiert");
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLogin.await(() -> "Schaden wurde gemeldet".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray damages = server.state().section("schaeden").getAsJsonArray();
        assertEquals("Seilwinde blockiert", damages.get(damages.size() - 1).getAsJsonObject().get("schaden").getAsString());

        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_FuhrparkSchaden.class.getName(), history.getComponent().getClassName());
        Activity_FuhrparkSchaden screen = Robolectric.buildActivity(Activity_FuhrparkSchaden.class, history).setup().get();
        ListView damageList = screen.findViewById(R.id.fuhrparkschadenListView);
        // the rows arrive on the network thread, the newest-first sort follows on the main thread
        TestLogin.await(() -> damageList.getAdapter().getCount() == 3
                && shadowOf(damageList).findIndexOfItemContainingText("Seilwinde blockiert") == 0);
    }
}

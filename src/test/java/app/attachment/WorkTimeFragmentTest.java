package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestGeocoder;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Working time from the drawer: start, break and end go to the server with the place; the list shows the server's entries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class WorkTimeFragmentTest {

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

    private JsonArray times() {
        return server.state().section("arbeitszeiten").getAsJsonArray();
    }

    @Test
    public void workAndBreakAreStartedAndEnded() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.9745);
        here.setLongitude(6.9000);
        here.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(here);
        Address address = new Address(Locale.GERMANY);
        address.setThoroughfare("Industriestraße");
        address.setSubThoroughfare("12");
        address.setLocality("Köln");
        TestGeocoder.answer(address);

        WorkTimeFragment fragment = (WorkTimeFragment) TestDrawer.open(main, R.id.nav_working_time);
        TextView status = fragment.rootView.findViewById(R.id.workTime_status);
        TestLogin.await(() -> fragment.listView.getAdapter() != null);
        assertEquals(1, fragment.listView.getAdapter().getCount());
        assertEquals("Keine Arbeitszeit gestartet", status.getText().toString());

        ((Spinner) fragment.rootView.findViewById(R.id.workTime_spinner)).setSelection(1);
        fragment.rootView.findViewById(R.id.workTime_start).performClick();
        TestLogin.await(() -> status.getText().toString().startsWith("Arbeitszeit läuft"));
        JsonObject work = times().get(times().size() - 1).getAsJsonObject();
        assertEquals("WA-2", work.get("wiederarbeitId").getAsString());
        assertEquals("Industriestraße", work.get("Start_Strasse").getAsString());

        fragment.rootView.findViewById(R.id.workTime_pause).performClick();
        TestLogin.await(() -> status.getText().toString().startsWith("Pause läuft"));
        fragment.rootView.findViewById(R.id.workTime_end).performClick();
        TestLogin.await(() -> status.getText().toString().startsWith("Arbeitszeit läuft"));
        fragment.rootView.findViewById(R.id.workTime_end).performClick();
        TestLogin.await(() -> status.getText().toString().equals("Keine Arbeitszeit gestartet"));
        assertEquals(3, fragment.listView.getAdapter().getCount());
        assertEquals("Köln", times().get(times().size() - 1).getAsJsonObject().get("Ende_Ort").getAsString());
    }
}

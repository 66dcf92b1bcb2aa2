package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.ActionCallback;
import app.callback.LoadCallback;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Working time: start, the list of the employee's times, end. */
@RunWith(RobolectricTestRunner.class)
public class WorkTimeTest {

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

    private boolean send(WorkTimeSync sync) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        sync.sendWorkTimeAsync(context, new ActionCallback() {
            public void onSuccess() { ok[0] = true; done.countDown(); }
            public void onFailure() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return ok[0];
    }

    @Test
    public void startedWorkTimeIsListedOpenAndThenEnded() throws Exception {
        WorkTimeSync begin = new WorkTimeSync();
        begin.setWiederarbeitId("WA-1");
        begin.setStartLat(50.9745);
        begin.setStartStreet("Industriestraße");
        assertTrue(send(begin));

        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<JSONArray> list = new AtomicReference<>();
        new OrderListFetcher().fetchOrdersAsync(context, new LoadCallback() {
            public void onSuccess(JSONArray data) { list.set(data); loaded.countDown(); }
            public void onFailure() { loaded.countDown(); }
        });
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertEquals(2, list.get().length());
        JSONObject open = list.get().getJSONObject(0);
        assertEquals("Fahrzeugpflege", open.getString("wiederarbeitName"));
        assertEquals("Industriestraße", open.getString("Start_Strasse"));
        assertEquals("", open.getString("ende"));

        WorkTimeSync end = new WorkTimeSync();
        end.setType(2);
        end.setStundenId(open.getString("stundenId"));
        end.setEndStreet("Aachener Straße");
        assertTrue(send(end));
        JsonObject ended = server.state().section("arbeitszeiten").getAsJsonArray().get(1).getAsJsonObject();
        assertTrue(ended.get("ende").getAsString().length() > 0);
        assertEquals("Aachener Straße", ended.get("Ende_Strasse").getAsString());
    }
}

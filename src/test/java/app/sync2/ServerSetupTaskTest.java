package app.sync2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import callback.ServerSearchListener;
import server.TowServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSetupTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TowServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String find(String url, String user, String password) throws Exception {
        CompletableFuture<String> found = new CompletableFuture<>();
        ServerSetupTask task = new ServerSetupTask();
        task.setUrl(url);
        task.setUsername(user);
        task.setPassword(password);
        task.findServer(context, new ServerSearchListener() {
            public void onServerFound(String kdnr) { found.complete(kdnr); }
            public void onNoServerFound() { found.complete("none"); }
        });
        return found.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void typedServerTellsItsCustomerNumber() throws Exception {
        assertEquals("40711", find(server.url(), "fahrer1", "geheim"));
        assertEquals("none", find(server.url(), "fahrer1", "falsch"));
        assertEquals("none", find("https://kein server/", "fahrer1", "geheim"));
    }
}

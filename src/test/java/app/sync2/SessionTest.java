package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DamageListCallback;
import app.model.UserRecord;
import callback.LogoutCallback;
import device.DeviceInfo;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Login, refused login, logout, a session the server no longer knows, the push token. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginOpensASessionForTheEmployee() throws Exception {
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);

        assertEquals("1001", user.getUserId());
        assertTrue(user.isDispatcher());
        assertTrue(server.state().hasSession(user.getSessionToken()));
        JSONObject device = new JSONObject(server.state().received("login").get(0).toString());
        assertEquals(DeviceInfo.getImei(context), device.getString("deviceId"));
        assertEquals("fcm-test-token", device.getString("firebaseToken"));
        assertEquals("1001", device.getString("mitarbeiterId"));
    }

    @Test
    public void unknownCodeIsRefusedWithTheServersMessage() throws Exception {
        JSONObject reply = TestLogin.login(context, "AUTH-9999-XXXX");

        assertTrue(reply.getString("error").contains("Zugangsdaten ungültig"));
        assertEquals(0, server.state().received("login").size());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.LEA);
        LogoutService service = new LogoutService(context);
        service.setSession(user);
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        service.logout(new LogoutCallback() {
            public void onSuccess(JSONObject result) { ok[0] = true; done.countDown(); }
            public void onError(String message) { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ok[0]);
        assertFalse(server.state().hasSession(user.getSessionToken()));
    }

    @Test
    public void aReplyOfAnEndedSessionLogsTheUserOut() throws Exception {
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.LEA);
        user.setSessionToken("beendet");
        user.persistTo(context);

        DamageListLoader loader = new DamageListLoader();
        loader.setVehicleId("EF-01");
        CountDownLatch done = new CountDownLatch(1);
        boolean[] failed = new boolean[1];
        loader.loadDamageList(context, new DamageListCallback() {
            public void onSuccess(org.json.JSONArray list) { done.countDown(); }
            public void onFailure() { failed[0] = true; done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failed[0]);
        assertFalse(UserRecord.loadCurrent(context).isLoggedIn());
    }

    @Test
    public void registeredTokenReachesTheServerAndIsKeptWithTheUser() throws Exception {
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        TokenRegistrar registrar = new TokenRegistrar();
        registrar.setToken("fcm-neu-42");
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        registrar.register(context, new callback.HttpClientFactory() {
            public void onSuccess() { ok[0] = true; done.countDown(); }
            public void onFailure() { done.countDown(); }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ok[0]);
        JSONObject sent = new JSONObject(server.state().received("firebaseToken").get(0).toString());
        assertEquals("1001", sent.getString("mitarbeiterId"));
        assertEquals("fcm-neu-42", sent.getString("firebaseToken"));
        assertEquals("fcm-neu-42", UserRecord.loadCurrent(context).getFirebaseToken());
    }
}

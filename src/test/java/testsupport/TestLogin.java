package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.login.LoginListener;
import app.model.UserRecord;
import app.sync2.LoginService;
import callback.ResultCallback;
import device.DeviceInfo;

import org.json.JSONObject;

/**
 * Logs in through LoginService as the login screen does and stores the user from the reply.
 * Employee codes (data.json): Jonas Becker (1001, driver, office, dispatcher), Lea Hoffmann (1002, driver).
 */
public final class TestLogin {

    public static final String JONAS = "AUTH-1001-7F3K";
    public static final String LEA = "AUTH-1002-Q9MD";

    /** Runs LoginService; the reply object, or the error message as {"error": message}. */
    public static JSONObject login(Context context, String authCode) throws Exception {
        LoginService service = new LoginService(context);
        service.setListener(new LoginListener() {
            public String getAuthentication() { return authCode; }
            public String getCustomerNumber() { return "40711"; }
            public String getDeviceId() { return DeviceInfo.getImei(context); }
            public String getFirebaseToken() { return "fcm-test-token"; }
        });
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        service.login(new ResultCallback() {
            public void onSuccess(JSONObject result) { reply.set(result); done.countDown(); }
            public void onError(String message) {
                try {
                    reply.set(new JSONObject().put("error", message));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                done.countDown();
            }
        });
        assertTrue("login answered", done.await(10, TimeUnit.SECONDS));
        return reply.get();
    }

    /** Logs in and stores the user as the login screen would. */
    public static UserRecord loginAndStore(Context context, String authCode) throws Exception {
        JSONObject data = login(context, authCode).getJSONObject("data");
        UserRecord user = new UserRecord();
        user.setMitarbeiterId(data.getString("id"));
        user.setSessionToken(data.getString("sessionToken"));
        user.setCustomerNumber(data.getString("customerNumber"));
        user.setFirstName(data.getString("vorname"));
        user.setLastName(data.getString("nachname"));
        user.setAlias(data.getString("alias"));
        user.setAliasReverse(data.getString("aliasReverse"));
        JSONObject permission = data.getJSONObject("permission");
        user.setFahrer(permission.getBoolean("fahrer"));
        user.setBuro(permission.getBoolean("buro"));
        user.setDisponent(permission.getBoolean("disponent"));
        user.setEncryptedKey(data.getJSONObject("google").getString("apikey"));
        user.setSyncEnabled(data.getJSONObject("disposition").getBoolean("aktiv"));
        user.setLoggedIn(true);
        user.persistTo(context);
        return UserRecord.loadCurrent(context);
    }

    /** Idles the main looper (posted results, broadcasts) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

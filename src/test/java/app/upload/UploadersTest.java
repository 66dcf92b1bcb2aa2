package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.constants.FeatureKeys;
import app.constants.ProgressStateKeys;
import app.constants.StoragePaths;
import app.mapper.RsaKeyHelper;
import app.model.ContactRecord;
import app.model.UserRecord;
import device.DeviceInfo;
import login.LoginListener;
import server.TowServer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Logout and registration uploads against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class UploadersTest {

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

    private File logoutFile() {
        return new File(StoragePaths.getTmpDir(context) + "07_" + DeviceInfo.getImei(context) + ".xml");
    }

    @Test
    public void logoutFileIsSentThenDeleted() throws Exception {
        UserRecord user = new UserRecord();
        user.attachContext(context);
        user.setAliasReverse("Becker Jonas");
        user.setCustomerNumber("40711");
        user.setRegistered(true);
        user.save();

        new LogoutUploader(context);

        TestLogin.await(() -> server.state().received("logout").size() == 1 && !logoutFile().exists());
        JsonObject logout = server.state().received("logout").get(0).getAsJsonObject();
        assertEquals("Becker Jonas", logout.get("name").getAsString());
        assertEquals("40711", logout.get("kundennummer").getAsString());
        assertEquals(DeviceInfo.getImei(context), logout.get("imei").getAsString());
    }

    @Test
    public void failedLogoutUploadDoesNotBlockTheNext() throws Exception {
        server.stop();
        new LogoutUploader(context);
        assertTrue(logoutFile().exists());

        // Server back (another port): a later logout goes through once the failed one ended
        server = TestServer.start(context);
        TestLogin.await(() -> {
            new LogoutUploader(context);
            return server.state().received("logout").size() >= 1;
        });
    }

    @Test
    public void registrationIsSentAndMarkedInProgress() throws Exception {
        RsaKeyHelper rsa = new RsaKeyHelper(context);
        ContactRecord connection = new ContactRecord();
        connection.setHost(server.url());
        connection.setUsername(rsa.encrypt("fahrer1"));
        connection.setPassword(rsa.encrypt("geheim"));

        new RegistrationUploader(context, new LoginListener() {
            public String getImei() { return DeviceInfo.getImei(context); }
            public String getAliasReverse() { return "Becker Jonas"; }
            public String getFireToken() { return "fcm-1001"; }
            public String getPassword() { return "becker-2025"; }
            public String getAuthCode() { return "REG-1001"; }
            public String getCustomerNumber() { return "40711"; }
        }, connection);

        TestLogin.await(() -> context.getSharedPreferences(FeatureKeys.registration, 0).getBoolean(ProgressStateKeys.inProgress, false));
        JsonObject registration = server.state().received("registrierung").get(0).getAsJsonObject();
        assertEquals("REG-1001", registration.get("AUTHCODE").getAsString());
        // The server's answer (pushed to the device later) accepts the employee
        JsonObject answer = registration.getAsJsonObject("antwort");
        assertEquals("SUCCESS", answer.get("RESULT").getAsString());
        assertEquals("1001", answer.get("MITOBID").getAsString());
    }
}

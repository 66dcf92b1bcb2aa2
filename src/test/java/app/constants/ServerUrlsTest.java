package app.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mapper.RsaKeyHelper;
import keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {

    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
    }

    private SharedPreferences connection() {
        return context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
    }

    @Test
    public void urlsAndCredentialsComeFromTheConnectionPreferences() {
        RsaKeyHelper rsa = new RsaKeyHelper(context);
        String encryptedUser = rsa.encrypt("fahrer1");
        assertNotEquals("fahrer1", encryptedUser);
        connection().edit()
                .putString(ServerPrefKeys.host, "http://127.0.0.1:8080/")
                .putString(ServerPrefKeys.userName, encryptedUser)
                .putString(ServerPrefKeys.password, rsa.encrypt("geheim"))
                .commit();

        MediaUrls media = new MediaUrls();
        assertEquals("http://127.0.0.1:8080/media/files/php/receiver/gpsReceiver.php", media.getGpsUrl(context));
        assertEquals("http://127.0.0.1:8080/api/v1.0/user/login", new UserApiUrls().getLoginUrl(context));
        assertEquals("fahrer1", media.getDecodedUsername(context));
        assertEquals("geheim", media.getDecodedPassword(context));
    }

    @Test
    public void withoutHostUrlsAreBarePathsAndForeignCipherTextIsRefused() {
        assertEquals("api/v1.0/user/logout", new UserApiUrls().getLogoutUrl(context));
        connection().edit().putString(ServerPrefKeys.password, "bm90IGEgY2lwaGVy").commit();
        assertNull(new MediaUrls().getDecodedPassword(context));
    }
}

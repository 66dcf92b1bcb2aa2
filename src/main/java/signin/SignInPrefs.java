/*
 * Reads the default Google sign-in account from the "com.google.android.gms.signin" shared
 * preferences through one lazily created, process-wide instance. getSignedInAccount takes two
 * lookups: the "defaultGoogleSignInAccount" value is joined onto a prefix to form the key of the
 * stored account string, which is then parsed into a GoogleSignInAccount. Reads go through
 * readString under the instance lock, while a static lock guards creating the instance.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import com.google.android.gms.common.internal.Preconditions;

public class SignInPrefs {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInPrefs instance;
    private final Lock lock;
    private final SharedPreferences prefs;

    SignInPrefs(Context context) {
        lock = new ReentrantLock();
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefs getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept, so the shared instance does not hold on to the
                // caller's activity or service.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            SignInPrefs signInPrefs = instance;
            return signInPrefs;
        } finally {
            instanceLock.unlock();
        }
    }

    private static final String joinKey(String s, String s1) {
        // Sizes the builder for both parts plus the colon; e.g. "googleSignInAccount" and "abc"
        // give "googleSignInAccount:abc".
        return (new StringBuilder(String.valueOf(s).length() + 1 + String.valueOf(s1).length())).append(s).append(":").append(s1).toString();
    }

    public GoogleSignInAccount getSignedInAccount() {
        String s = readString("defaultGoogleSignInAccount");
        GoogleSignInAccount googleSignInAccount;
        // An empty or missing default entry means no account; a missing account string, or one
        // that GoogleSignInAccount.zab rejects with JSONException, also yields null.
        if (TextUtils.isEmpty(s)) {
            googleSignInAccount = null;
        } else {
            String s1 = readString(joinKey("googleSignInAccount", s));
            GoogleSignInAccount googleSignInAccount1;
            if (s1 == null) {
                googleSignInAccount1 = null;
            } else {
                try {
                    googleSignInAccount1 = GoogleSignInAccount.zab(s1);
                } catch (JSONException jsonexception) {
                    googleSignInAccount1 = null;
                }
            }
            googleSignInAccount = googleSignInAccount1;
        }
        return googleSignInAccount;
    }

    protected final String readString(String s) {
        lock.lock();
        String s1;
        try {
            s1 = prefs.getString(s, null);
        } finally {
            lock.unlock();
        }
        return s1;
    }
}

package testsupport;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import info.AppInfo;

/**
 * What Android's start of the process does before the app runs: the manifest's content providers
 * (Firebase's init provider, WorkManager's initializer), which Robolectric doesn't create. Work runs
 * on the calling thread, as WorkManagerTestInitHelper does. The device already holds its push
 * token (FirebaseMessaging's store), so getToken() answers without reaching Firebase.
 */
public final class TestApp {

    public static final String FCM_TOKEN = "fcm-device-token";

    public static void start(Context context) {
        try {
            new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
            JSONObject token = new JSONObject().put("token", FCM_TOKEN)
                    .put("appVersion", String.valueOf(AppInfo.getVersionCode(context))).put("timestamp", System.currentTimeMillis());
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                    .putString("|T|" + context.getString(de.zendalix.ade.R.string.gcm_defaultSenderId) + "|*", token.toString()).commit();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        Configuration work = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(context.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, work, new WorkManagerTaskExecutor(work.getTaskExecutor()), true));
    }
}

package testsupport;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;

/**
 * What Android's start of the process does before the app runs: the manifest's content providers
 * (Firebase's init provider, WorkManager's initializer), which Robolectric doesn't create. Work runs
 * on the calling thread, as WorkManagerTestInitHelper does.
 */
public final class TestApp {

    public static void start(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        Configuration work = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(context.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, work, new WorkManagerTaskExecutor(work.getTaskExecutor()), true));
    }
}

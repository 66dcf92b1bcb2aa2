package de.zendalix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.AppInitializer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout of src/main/res inflates under the app theme (one with a fragment tag in an activity, whose inflater makes fragments). */
    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int inflated = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            LayoutInflater inflater = xml.contains("<fragment")
                    ? Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater()
                    : LayoutInflater.from(context);
            String name = file.getName().replace(".xml", "");
            inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), new FrameLayout(context), false);
            inflated++;
        }
        assertTrue(inflated > 60);
    }

    public static class CountingWorker extends Worker {
        static int runs;
        public CountingWorker(Context context, WorkerParameters parameters) { super(context, parameters); }
        @Override public Result doWork() { runs++; return Result.success(); }
    }

    /** WorkManager set up by the manifest's startup provider runs work in the app's own process. */
    @Test
    public void workManagerFromTheManifestRunsWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CountingWorker.class).build();
        WorkManager.getInstance(context).enqueue(request);
        for (int i = 0; i < 50 && CountingWorker.runs == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
    }
}

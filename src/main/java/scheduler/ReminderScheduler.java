package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import app.constants.FeatureKeys;
import app.constants.ListVersionKeys;
import app.constants.NotificationIds;
import app.constants.StateKeys;
import app.mapper.JsonConfig;
import app.model.UserRecord;
import app.notify.NotificationHelper;
import app.sync2.JobSync;
import app.sync2.NotificationSync;
import app.sync2.ServerUpdater;
import de.zendalix.ade.MainActivity;
import info.AppInfo;

/**
 * The app's background work, scheduled by MainActivity on every start. Periodic work has a unique
 * name and keeps an already scheduled copy, so a restart queues nothing twice.
 * - scheduleSync: the data integrity check (ServerUpdater) every 15 minutes.
 * - scheduleBackground: the closed orders (JobSync) and the notifications (NotificationSync) every
 *   15 minutes.
 * - scheduleReminders: an exact alarm at the departure check's due time (ABFAHRTSKONTROLLE NEXT);
 *   it posts a notification that MainActivity removes when it starts.
 * - scheduleChecks: every hour the due time is read again (the check screen, the server and push
 *   messages move it; alarms are lost on reboot) and the alarm set anew.
 * - scheduleUpdates: once a day a notification while the server's app version (stored by
 *   ServerUpdater) is newer than the installed one.
 * The workers do nothing while nobody is logged in.
 */
public abstract class ReminderScheduler {

    private static final Constraints ONLINE = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build();

    private static void schedule(Context context, String name, Class<? extends ListenableWorker> worker,
                                 long interval, TimeUnit unit, Constraints constraints) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, interval, unit)
                .setConstraints(constraints).build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void scheduleSync(Context context) {
        schedule(context, "ADE_SYNC", SyncWorker.class, 15, TimeUnit.MINUTES, ONLINE);
    }

    public static void scheduleBackground(Context context) {
        schedule(context, "ADE_BACKGROUND", BackgroundWorker.class, 15, TimeUnit.MINUTES, ONLINE);
    }

    public static void scheduleChecks(Context context) {
        schedule(context, "ADE_CHECKS", ChecksWorker.class, 1, TimeUnit.HOURS, Constraints.NONE);
    }

    public static void scheduleUpdates(Context context) {
        schedule(context, "ADE_UPDATES", UpdatesWorker.class, 1, TimeUnit.DAYS, Constraints.NONE);
    }

    /**
     * Sets the departure check alarm to the stored due time, or cancels it when the check is off
     * or already due (OrderListFragment asks for a due check when it opens).
     */
    public static void scheduleReminders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE);
        long next = prefs.getLong(StateKeys.next, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (prefs.getBoolean(StateKeys.active, false) && next > System.currentTimeMillis()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
    }

    private static boolean loggedIn(Context context) {
        return UserRecord.loadCurrent(context).isLoggedIn();
    }

    /**
     * The departure check alarm: the notification, when the check is still on and due.
     */
    public static class ReminderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE);
            if (loggedIn(context) && prefs.getBoolean(StateKeys.active, false)
                    && prefs.getLong(StateKeys.next, 0) <= System.currentTimeMillis()) {
                PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationHelper.showNotification(context, "Abfahrtskontrolle",
                        "Die Abfahrtskontrolle ist fällig. Bitte öffnen Sie die App.", NotificationIds.appStarted, open);
            } else {
                scheduleReminders(context);
            }
        }
    }

    public static class SyncWorker extends Worker {
        public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            if (loggedIn(getApplicationContext())) {
                ServerUpdater.runFetch(new ServerUpdater(getApplicationContext()), null);
            }
            return ListenableWorker.Result.success();
        }
    }

    public static class BackgroundWorker extends Worker {
        public BackgroundWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            if (loggedIn(getApplicationContext())) {
                new JobSync().syncJobs(getApplicationContext());
                new NotificationSync().syncNotifications(getApplicationContext());
            }
            return ListenableWorker.Result.success();
        }
    }

    public static class ChecksWorker extends Worker {
        public ChecksWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            if (loggedIn(getApplicationContext())) {
                scheduleReminders(getApplicationContext());
            }
            return ListenableWorker.Result.success();
        }
    }

    public static class UpdatesWorker extends Worker {
        public UpdatesWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            Context context = getApplicationContext();
            if (loggedIn(context)
                    && new JsonConfig(context).getInteger(ListVersionKeys.appUpdate, 0) > AppInfo.getVersionCode(context)) {
                NotificationHelper.showUpdateNotification(context);
            }
            return ListenableWorker.Result.success();
        }
    }
}

package de.zendalix.ade.Worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dao.NotificationStore;
import app.dao.OrderStore;
import app.model.UserRecord;

/**
 * Logs the user out on this device when the office asks for it (FCM LOGOUT_ADMIN), with the same
 * local clean-up as the logout in the settings: user, orders, notifications.
 */
public class LogoutWorker extends Worker {

    public LogoutWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        UserRecord.loadCurrent(getApplicationContext()).logout();
        new OrderStore(getApplicationContext()).deleteAll();
        new NotificationStore(getApplicationContext()).clear();

        return ListenableWorker.Result.success();
    }
}

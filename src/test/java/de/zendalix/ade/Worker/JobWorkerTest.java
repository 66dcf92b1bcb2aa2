package de.zendalix.ade.Worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DispositionCallback;
import app.constants.NotificationIds;
import app.dao.OrderStore;
import app.model.Auftrag;
import app.model.Job;
import app.model.UserRecord;
import app.sync2.DispositionChange;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestLogin;
import testsupport.TestServer;

/** An order the dispatcher takes back: the push (ACTION=AUFTRAG) fetches it, the driver's copy is closed and the driver told. */
@RunWith(RobolectricTestRunner.class)
public class JobWorkerTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start(context);
        UserRecord user = TestLogin.loginAndStore(context, TestLogin.JONAS);
        user.setNotifications(true);
        user.persistTo(context);
        new OrderStore(context).deleteAll();
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestApp.start(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The dispatcher's change of job 25060201 (Jonas dispatches too); the server's reply. */
    private JSONObject dispatch(boolean withdraw) throws Exception {
        Job job = new Job();
        job.setId("25060201");
        DispositionChange change = new DispositionChange();
        change.setOrder(job);
        if (withdraw) {
            change.setWithdraw(true);
        } else {
            change.setEmployeeId("1001");
            change.setVehicleId("EF-01");
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        change.changeDisposition(context, new DispositionCallback() {
            public void onSuccess(Job j, JSONObject response) { reply.set(response); done.countDown(); }
            public void onFailure() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return reply.get();
    }

    private void push(String id) {
        RemoteMessage message = new RemoteMessage.Builder("server@fcm.googleapis.com").addData("ACTION", "AUFTRAG").addData("ID", id).build();
        Robolectric.buildService(FirebaseDataReceiver.class).create().get().onMessageReceived(message);
    }

    private Auftrag stored() {
        try {
            return new OrderStore(context).findFirstByCode("25060201");
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void withdrawnOrderIsCancelledOnTheDevice() throws Exception {
        String id = dispatch(false).getJSONObject("data").getJSONObject("fahrer").getString("ID");
        push(id);
        TestLogin.await(() -> stored() != null);

        dispatch(true);
        push(id);
        TestLogin.await(() -> stored().isCompleted());
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(NotificationIds.cancelledOrder);
        assertEquals("STORNO", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** A job the server can't answer for yet is fetched again later. */
    @Test
    public void unansweredFetchIsRetried() throws Exception {
        push("99999999");
        TestLogin.await(() -> {
            try {
                WorkInfo work = WorkManager.getInstance(context).getWorkInfosByTag(JobWorker.class.getName()).get().get(0);
                return work.getRunAttemptCount() > 0 && work.getState() != WorkInfo.State.RUNNING || work.getState().isFinished();
            } catch (Exception e) {
                return false;
            }
        });
        WorkInfo work = WorkManager.getInstance(context).getWorkInfosByTag(JobWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
    }

    /** A server update of an order the driver already received keeps the driver's work on it. */
    @Test
    public void updateKeepsTheDriversWorkOnAReceivedOrder() throws Exception {
        String id = dispatch(false).getJSONObject("data").getJSONObject("fahrer").getString("ID");
        push(id);
        TestLogin.await(() -> stored() != null);
        Auftrag received = stored();
        received.setReceived(System.currentTimeMillis());
        received.setPhotos(3);
        new OrderStore(context).update(received);

        push(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, stored().getPhotos());
    }
}

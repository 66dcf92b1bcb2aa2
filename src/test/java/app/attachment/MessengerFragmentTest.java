package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dao.EmployeeRepository;
import app.dao.MessengerRepository;
import app.items.ChatItem;
import app.model.CachedEntry;
import app.model.PendingEntry;
import de.zendalix.ade.Activity.Activity_Messenger_Conversation;
import de.zendalix.ade.Activity.Activity_Messenger_User;
import de.zendalix.ade.Firebase.FirebaseDataReceiver;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import server.TowServer;
import testsupport.TestApp;
import testsupport.TestDrawer;
import testsupport.TestLogin;
import testsupport.TestServer;

/** Chats: a new chat with a colleague from the employee list, and a colleague's answer pushed to the device. */
@RunWith(RobolectricTestRunner.class)
public class MessengerFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TowServer server;
    private MainActivity main;
    private FirebaseDataReceiver receiver;

    @Before
    public void start() throws Exception {
        TestApp.start(context);
        server = TestServer.start(context);
        TestLogin.loginAndStore(context, TestLogin.JONAS);
        new EmployeeRepository(context).clearAll();
        MessengerRepository chats = new MessengerRepository(context);
        for (Object stored : chats.loadByKey("1001")) {
            CachedEntry chat = (CachedEntry) stored;
            chats.updateByPair("1001", chat.getPartnerId());
            chats.deleteByKey(String.valueOf(chat.getChatId()));
        }
        main = TestDrawer.start(context, server);
        receiver = Robolectric.buildService(FirebaseDataReceiver.class).create().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("server@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        receiver.onMessageReceived(message.build());
    }

    @Test
    public void newChatIsWrittenAndTheAnswerArrivesAsNotification() throws Exception {
        MessengerFragment fragment = (MessengerFragment) TestDrawer.open(main, R.id.nav_connect);
        assertEquals("Dein Nachrichtenverlauf ist leer", fragment.emptyView.getText().toString());
        push("ACTION", "MITARBEITER-RENEW-TRIGGER");
        TestLogin.await(() -> {
            try {
                return new EmployeeRepository(context).loadAll().size() == 3;
            } catch (Exception e) {
                return false;
            }
        });

        fragment.newChatButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Messenger_User.class.getName(), pick.getComponent().getClassName());
        Activity_Messenger_User users = Robolectric.buildActivity(Activity_Messenger_User.class, pick).setup().get();
        ListView employees = users.findViewById(R.id.listView);
        shadowOf(employees).performItemClick(shadowOf(employees).findIndexOfItemContainingText("Lea Hoffmann"));
        Intent chat = shadowOf(users).getNextStartedActivity();
        assertEquals("1002", chat.getStringExtra("PARTNER_ID"));

        ActivityController<Activity_Messenger_Conversation> open = Robolectric.buildActivity(Activity_Messenger_Conversation.class, chat).setup();
        Activity_Messenger_Conversation conversation = open.get();
        ((EditText) conversation.findViewById(R.id.activityListMessengerMessagesMessageEditText)).setText("Bin in 10 Minuten da ");
        conversation.findViewById(R.id.activityListMessengerMessagesSendFabButton).performClick();
        ListView messages = conversation.findViewById(R.id.activityListMessengerMessagesListView);
        assertEquals(1, messages.getAdapter().getCount());
        List sent = new MessengerRepository(context).loadByPair("1001", "1002");
        assertEquals("Bin in 10 Minuten da", ((PendingEntry) sent.get(0)).getText());
        // an answer while the chat is open, from Firebase's own thread: a toast
        Thread delivery = new Thread(() -> push("ACTION", "MESSAGE", "SENDER_ID", "1002", "SENDER_NAME", "Lea Hoffmann",
                "RECEIVER_ID", "1001", "FIRETOKEN", "fcm-lea", "PARTNER_ID", "1002", "TEXT", "Gut"));
        delivery.start();
        delivery.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Neue Nachricht erhalten", ShadowToast.getTextOfLatestToast());
        open.pause().stop().destroy();

        push("ACTION", "MESSAGE", "SENDER_ID", "1002", "SENDER_NAME", "Lea Hoffmann", "RECEIVER_ID", "1001",
                "FIRETOKEN", "fcm-lea", "PARTNER_ID", "1002", "TEXT", "Danke!");
        TestLogin.await(() -> fragment.conversations.size() == 1 && "Danke!".equals(((ChatItem) fragment.conversations.get(0)).getLastMessage()));
        ChatItem row = (ChatItem) fragment.conversations.get(0);
        assertEquals("Lea Hoffmann", row.getReceiverName());
        assertEquals("Danke!", row.getLastMessage());
        assertEquals(3, new MessengerRepository(context).loadByPair("1001", "1002").size());

        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "Lea Hoffmann".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("Danke!", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent reply = shadowOf(opened).getNextStartedActivity();
        assertEquals(Activity_Messenger_Conversation.class.getName(), reply.getComponent().getClassName());
        assertEquals("1002", reply.getStringExtra("PARTNER_ID"));
        assertEquals("fcm-lea", reply.getStringExtra("RECEIVER_FIREBASE_TOKEN"));
    }
}

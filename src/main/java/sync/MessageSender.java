package sync;

import android.content.Context;

import app.constants.BroadcastActions;
import app.model.PendingEntry;
import app.model.UserRecord;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import logging.Logger2;

/**
 * Sends a chat message to the partner's device as a Firebase data message to the partner's token,
 * with the keys FirebaseDataReceiver reads there (ACTION "MESSAGE"). The partner's chat is keyed
 * by the sender, and FIRETOKEN lets the partner answer.
 */
public class MessageSender {

    public static void send(Context context, PendingEntry entry) {
        // Without a token the partner's device can't be reached; the message stays in the local chat.
        if (entry.getReceiverToken() == null || entry.getReceiverToken().isEmpty()) {
            Logger2.log("MESSENGER_SEND", "Kein Firebase-Token für " + entry.getReceiverId());
            return;
        }
        UserRecord user = UserRecord.loadCurrent(context);
        RemoteMessage message = new RemoteMessage.Builder(entry.getReceiverToken())
                .setMessageId(entry.getSenderId() + "-" + entry.getTimestamp())
                .addData("ACTION", BroadcastActions.messageBroadcast)
                .addData("SENDER_ID", entry.getSenderId())
                .addData("SENDER_NAME", user.getFullName())
                .addData("RECEIVER_ID", entry.getReceiverId())
                .addData("FIRETOKEN", user.getFirebaseToken())
                .addData("PARTNER_ID", entry.getSenderId())
                .addData("TEXT", entry.getText())
                .build();
        FirebaseMessaging.getInstance().send(message);
    }
}

package app.items;

import java.io.Serializable;

/**
 * One conversation in the messenger list: the partner (receiver) with the Firebase token messages
 * to them go to, and the last message.
 */
public class ChatItem implements Serializable {

    private final String firebaseToken;
    private final String receiverName;
    private final int chatId;
    private final String receiverId;
    private final String partnerId;
    private final long time;
    private final String lastMessage;

    public ChatItem(String firebaseToken, String receiverName, int chatId, String receiverId, String partnerId, long time, String lastMessage) {
        this.firebaseToken = firebaseToken;
        this.receiverName = receiverName;
        this.chatId = chatId;
        this.receiverId = receiverId;
        this.partnerId = partnerId;
        this.time = time;
        this.lastMessage = lastMessage;
    }

    public String getFirebaseToken() { return firebaseToken; }

    public String getReceiverName() { return receiverName; }

    public int getChatId() { return chatId; }

    public String getReceiverId() { return receiverId; }

    public String getPartnerId() { return partnerId; }

    public long getTime() { return time; }

    public String getLastMessage() { return lastMessage; }
}

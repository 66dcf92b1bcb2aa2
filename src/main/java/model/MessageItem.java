package model;

import java.io.Serializable;

/**
 * One message of a conversation as the conversation screen shows it; id is the stored row's uid.
 */
public class MessageItem implements Serializable {

    private final String senderName;
    private final String senderId;
    private final String text;
    private final long timestamp;
    private final String receiverToken;
    private final int id;

    public MessageItem(String senderName, String senderId, String text, long timestamp, String receiverToken, int id) {
        this.senderName = senderName;
        this.senderId = senderId;
        this.text = text;
        this.timestamp = timestamp;
        this.receiverToken = receiverToken;
        this.id = id;
    }

    public int getId() { return id; }

    public String getSenderId() { return senderId; }

    public String getText() { return text; }

    public long getTimestamp() { return timestamp; }
}

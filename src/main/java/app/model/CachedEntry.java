package app.model;

import java.io.Serializable;

/**
 * One chat of the chat list (a row of the ChatStore table): the partner, the last message and
 * its time.
 */
public class CachedEntry implements Serializable {

    private int uid;
    /** The account that keeps this chat on the device. */
    private String besitzerId = "";
    private String senderId = "";
    private String receiverId = "";
    private String partnerId = "";
    private Long erhalten;
    /** The chat partner's name. */
    private String senderName = "";
    /** The last message. */
    private String text = "";
    private String status = "";
    /** The chat partner's Firebase token. */
    private String firebaseToken = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getChatId() { return uid; }

    public String getBesitzerId() { return besitzerId; }
    public void setBesitzerId(String besitzerId) { this.besitzerId = besitzerId; }
    public void setKey(String key) { this.besitzerId = key; }

    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }

    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }

    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public void setPartnerKey(String partnerKey) { this.partnerId = partnerKey; }

    public Long getErhalten() { return erhalten; }
    public void setErhalten(Long erhalten) { this.erhalten = erhalten; }
    public long getTime() { return erhalten; }
    public void setTimestamp(long timestamp) { this.erhalten = timestamp; }

    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getName() { return senderName; }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public void setBody(String body) { this.text = body; }
    public String getLastMessage() { return text; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public void setPriority(String priority) { this.status = priority; }

    public String getFirebaseToken() { return firebaseToken; }
    public void setFirebaseToken(String firebaseToken) { this.firebaseToken = firebaseToken; }
    public void setCode(String code) { this.firebaseToken = code; }
    public String getId() { return firebaseToken; }
}

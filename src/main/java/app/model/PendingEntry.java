package app.model;

import java.io.Serializable;

/**
 * One chat message (a row of the MessageStore table), sent or received.
 */
public class PendingEntry implements Serializable {

    private int uid;
    /** The account that keeps this message on the device. */
    private String besitzerId = "";
    private String senderId = "";
    private String receiverId = "";
    private String partnerId = "";
    private Long erhalten;
    private String senderName = "";
    private String text = "";
    private String status = "";
    /** The chat partner's Firebase token. */
    private String firebaseToken = "";
    /** The sender's session token; sent with the message, not stored. */
    private String senderToken = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getBesitzerId() { return besitzerId; }
    public void setBesitzerId(String besitzerId) { this.besitzerId = besitzerId; }
    public void setOwnId(String ownId) { this.besitzerId = ownId; }
    public void setUserId(String userId) { this.besitzerId = userId; }
    public String getKey() { return besitzerId; }

    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public String getEmployeeId() { return senderId; }

    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }

    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getPartnerKey() { return partnerId; }

    public Long getErhalten() { return erhalten; }
    public void setErhalten(Long erhalten) { this.erhalten = erhalten; }
    public long getTimestamp() { return erhalten == null ? 0L : erhalten; }
    public void setTimestamp(long timestamp) { this.erhalten = timestamp; }

    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getName() { return senderName; }
    public String getRecordKey() { return senderName; }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getMessage() { return text; }
    public String getBody() { return text; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getFirebaseToken() { return firebaseToken; }
    public void setFirebaseToken(String firebaseToken) { this.firebaseToken = firebaseToken; }
    public void setFireToken(String fireToken) { this.firebaseToken = fireToken; }
    public String getReceiverToken() { return firebaseToken; }
    public void setReceiverToken(String receiverToken) { this.firebaseToken = receiverToken; }
    public String getCode() { return firebaseToken; }

    public void setSenderToken(String senderToken) { this.senderToken = senderToken; }
}

package app.model;

import android.content.Context;

import java.io.Serializable;

import app.dao.NotificationStore;

/**
 * One row of the Benachrichtigung table (a notification from the office). Travels in Intents as a
 * Serializable extra.
 */
public class Benachrichtigung implements Serializable {

    private int uid;
    private String id = "";
    private long erhaltenDatum;
    private String kategorie = "";
    private String referenz = "";
    private String titel = "";
    private String nachricht = "";
    private String absender = "";
    private String absenderId = "";
    private String mitarbeiterId = "";
    private boolean gelesen;

    /**
     * Stores the changed entry (e.g. marked read) through the notification store.
     */
    public void persist(Context context) {
        new NotificationStore(context).update(this);
    }

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public long getErhaltenDatum() { return erhaltenDatum; }
    public void setErhaltenDatum(long erhaltenDatum) { this.erhaltenDatum = erhaltenDatum; }
    public long getTimestamp() { return erhaltenDatum; }
    public void setTimestamp(long timestamp) { this.erhaltenDatum = timestamp; }

    public String getKategorie() { return kategorie; }
    public void setKategorie(String kategorie) { this.kategorie = kategorie; }
    public void setCategory(String category) { this.kategorie = category; }
    public String getStatus() { return kategorie; }

    public String getReferenz() { return referenz; }
    public void setReferenz(String referenz) { this.referenz = referenz; }

    public String getTitel() { return titel; }
    public void setTitel(String titel) { this.titel = titel; }
    public String getTitle() { return titel; }
    public void setTitle(String title) { this.titel = title; }

    public String getNachricht() { return nachricht; }
    public void setNachricht(String nachricht) { this.nachricht = nachricht; }
    public String getMessage() { return nachricht; }
    public void setMessage(String message) { this.nachricht = message; }

    public String getAbsender() { return absender; }
    public void setAbsender(String absender) { this.absender = absender; }
    public String getSenderName() { return absender; }
    public void setSenderName(String senderName) { this.absender = senderName; }
    public void setSender(String sender) { this.absender = sender; }
    public String getDetail() { return absender; }

    public String getAbsenderId() { return absenderId; }
    public void setAbsenderId(String absenderId) { this.absenderId = absenderId; }
    public void setSenderId(String senderId) { this.absenderId = senderId; }

    public String getMitarbeiterId() { return mitarbeiterId; }
    public void setMitarbeiterId(String mitarbeiterId) { this.mitarbeiterId = mitarbeiterId; }
    public void setUserId(String userId) { this.mitarbeiterId = userId; }

    public boolean isGelesen() { return gelesen; }
    public void setGelesen(boolean gelesen) { this.gelesen = gelesen; }
    public boolean isRead() { return gelesen; }
    public void setRead(boolean read) { this.gelesen = read; }
    public void setUnread(boolean unread) { this.gelesen = !unread; }
}

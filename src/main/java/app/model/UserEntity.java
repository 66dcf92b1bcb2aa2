package app.model;

import java.io.Serializable;

/**
 * One row of the messenger's User table (a chat contact).
 */
public class UserEntity implements Serializable {

    private int uid;
    private String mitarbeiterId = "";
    private String firebaseToken = "";
    private String vorname = "";
    private String nachname = "";

    public int getUid() { return uid; }
    public String getMitarbeiterId() { return mitarbeiterId; }
    public String getFirebaseToken() { return firebaseToken; }
    public String getVorname() { return vorname; }
    public String getNachname() { return nachname; }
}

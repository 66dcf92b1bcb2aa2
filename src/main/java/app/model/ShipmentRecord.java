package app.model;

import java.io.Serializable;

/**
 * One row of the Mitarbeiter table (an employee of the firm).
 */
public class ShipmentRecord implements Serializable {

    private int uid;
    private String mitarbeiterId = "";
    private String firebaseToken = "";
    private String vorname = "";
    private String nachname = "";
    private String rechnungsname = "";
    private String email = "";

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getId() { return uid; }
    public void setId(int id) { this.uid = id; }

    public String getMitarbeiterId() { return mitarbeiterId; }
    public void setMitarbeiterId(String mitarbeiterId) { this.mitarbeiterId = mitarbeiterId; }
    public String getKey() { return mitarbeiterId; }

    public String getFirebaseToken() { return firebaseToken; }
    public void setFirebaseToken(String firebaseToken) { this.firebaseToken = firebaseToken; }

    public String getVorname() { return vorname; }
    public void setVorname(String vorname) { this.vorname = vorname; }

    public String getNachname() { return nachname; }
    public void setNachname(String nachname) { this.nachname = nachname; }

    public String getRechnungsname() { return rechnungsname; }
    public void setRechnungsname(String rechnungsname) { this.rechnungsname = rechnungsname; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
}

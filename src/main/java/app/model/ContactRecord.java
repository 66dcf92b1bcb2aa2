package app.model;

import android.content.Context;

import java.io.Serializable;

import app.dao.CompanyDatabase;

/**
 * A stored server connection, one row of table ServerConnection (DB_ServerConnection_Database).
 * User name and password are kept encrypted (RsaKeyHelper). Callers use several names for one
 * column; those are one-line accessors of the column's field.
 */
public class ContactRecord implements Serializable {

    private int uid;
    /** Url */
    private String url = "";
    /** name */
    private String name = "";
    /** Username */
    private String username = "";
    /** Password */
    private String password = "";
    /** Kundennummer */
    private String kundennummer = "";
    /** LastUsed */
    private boolean lastUsed;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // Url
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBasePath() { return url; }
    public void setHost(String url) { this.url = url; }

    // name
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setServerName(String name) { this.name = name; }

    // Username
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getEncryptedUsername() { return username; }

    // Password
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getEncryptedPassword() { return password; }

    // Kundennummer
    public String getKundennummer() { return kundennummer; }
    public void setKundennummer(String kundennummer) { this.kundennummer = kundennummer; }
    public void setCustomerNumber(String kundennummer) { this.kundennummer = kundennummer; }

    // LastUsed
    public boolean isLastUsed() { return lastUsed; }
    public void setLastUsed(boolean lastUsed) { this.lastUsed = lastUsed; }
    public void setEnabled(boolean lastUsed) { this.lastUsed = lastUsed; }
    public void setOnline(boolean lastUsed) { this.lastUsed = lastUsed; }

    /**
     * Writes the changes of this stored connection.
     */
    public void saveTo(Context context) {
        new CompanyDatabase(context).update(this);
    }
}

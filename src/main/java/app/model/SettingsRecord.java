package app.model;

import java.io.Serializable;

/**
 * One commission type (table ProvisionsArt), as ServerUpdater stores it from the server's list.
 */
public class SettingsRecord implements Serializable {

    private int uid;
    private String id;
    private String name;
    private String description;
    // Betrag
    private double value;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
    public void setAmount(double amount) { this.value = amount; }
}

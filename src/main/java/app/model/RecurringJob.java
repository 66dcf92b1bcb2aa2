package app.model;

import java.io.Serializable;

/**
 * One recurring work item (table WiederArbeit), as ServerUpdater stores it from the server's list.
 */
public class RecurringJob implements Serializable {

    private int uid;
    private String id;
    private String name;
    private String standortId;
    private String standortName;
    private boolean produktiv;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getStandortId() { return standortId; }
    public void setStandortId(String standortId) { this.standortId = standortId; }
    public void setLocationId(String locationId) { this.standortId = locationId; }

    public String getStandortName() { return standortName; }
    public void setStandortName(String standortName) { this.standortName = standortName; }
    public void setLocationName(String locationName) { this.standortName = locationName; }

    public boolean isProduktiv() { return produktiv; }
    public void setProduktiv(boolean produktiv) { this.produktiv = produktiv; }
    public void setProductive(boolean productive) { this.produktiv = productive; }
}

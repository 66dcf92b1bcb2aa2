package app.model;

import java.io.Serializable;

/**
 * A parking space (Stellplatz) of a location, one row of table Stellplatz (DB_Standort_Database).
 * Callers use several names for one column; those are one-line accessors of the column's field.
 */
public class PreferenceRecord implements Serializable {

    private int uid;
    /** StellplatzId */
    private String stellplatzId = "";
    /** StellplatzName */
    private String stellplatzName = "";
    /** StandortId */
    private String standortId = "";
    /** StandortName */
    private String standortName = "";
    /** Standard */
    private boolean standard;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // StellplatzId
    public String getStellplatzId() { return stellplatzId; }
    public void setStellplatzId(String stellplatzId) { this.stellplatzId = stellplatzId; }
    public String getValue() { return stellplatzId; }
    public void setSpaceId(String stellplatzId) { this.stellplatzId = stellplatzId; }

    // StellplatzName
    public String getStellplatzName() { return stellplatzName; }
    public void setStellplatzName(String stellplatzName) { this.stellplatzName = stellplatzName; }
    public String getName() { return stellplatzName; }
    public void setSpaceName(String stellplatzName) { this.stellplatzName = stellplatzName; }

    // StandortId
    public String getStandortId() { return standortId; }
    public void setStandortId(String standortId) { this.standortId = standortId; }
    public void setLocationId(String standortId) { this.standortId = standortId; }

    // StandortName
    public String getStandortName() { return standortName; }
    public void setStandortName(String standortName) { this.standortName = standortName; }
    public void setLocationName(String standortName) { this.standortName = standortName; }

    // Standard
    public boolean isStandard() { return standard; }
    public void setStandard(boolean standard) { this.standard = standard; }
    public void setDefault(boolean standard) { this.standard = standard; }
}

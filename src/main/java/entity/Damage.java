package entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One damage of a vehicle from the fleet damage list (DamageListLoader). completedDate is null
 * while the damage is open.
 */
public class Damage implements Serializable {

    private Date createdDate;
    private String createdBy = "";
    private String type = "";
    private String description = "";
    private String mileage = "";
    private Date completedDate;
    private String completedBy = "";
    private String note = "";

    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; }

    public Date getCompletedDate() { return completedDate; }
    public void setCompletedDate(Date completedDate) { this.completedDate = completedDate; }

    public String getCompletedBy() { return completedBy; }
    public void setCompletedBy(String completedBy) { this.completedBy = completedBy; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
}

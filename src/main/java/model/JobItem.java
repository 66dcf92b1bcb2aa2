package model;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the dispatch job list, copied from a Job. A scheduled time of 0 ms means no
 * appointment.
 */
public class JobItem implements Serializable {

    private String additionalInfo = "";
    private String description = "";
    private String destinationCity = "";
    private String destinationContactName = "";
    private String destinationContactNote = "";
    private String destinationContactPhone = "";
    private String destinationDescription = "";
    private String destinationHouseNumber = "";
    private String destinationLatitude = "";
    private String destinationLongitude = "";
    private String destinationStreet = "";
    private String destinationZip = "";
    private String driverLatitude = "";
    private String driverLongitude = "";
    private String driverName = "";
    private String firstName = "";
    private String jobId = "";
    private String lastName = "";
    private String nameSuffix = "";
    private Date orderDate;
    private String positionDetail = "";
    private String positionInfo = "";
    private String positionText = "";
    private String processNumber = "";
    private String reference = "";
    private Date scheduledTime;
    private String siteCity = "";
    private String siteContactName = "";
    private String siteContactNote = "";
    private String siteContactPhone = "";
    private String siteDescription = "";
    private String siteHouseNumber = "";
    private String siteLatitude = "";
    private String siteLongitude = "";
    private String siteStreet = "";
    private String siteZip = "";
    private int status;
    private String vehicle = "";

    public void setAdditionalInfo(String additionalInfo) { this.additionalInfo = additionalInfo; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getDestinationCity() { return destinationCity; }
    public void setDestinationCity(String destinationCity) { this.destinationCity = destinationCity; }

    public String getDestinationContactName() { return destinationContactName; }
    public void setDestinationContactName(String destinationContactName) { this.destinationContactName = destinationContactName; }

    public String getDestinationContactNote() { return destinationContactNote; }
    public void setDestinationContactNote(String destinationContactNote) { this.destinationContactNote = destinationContactNote; }

    public String getDestinationContactPhone() { return destinationContactPhone; }
    public void setDestinationContactPhone(String destinationContactPhone) { this.destinationContactPhone = destinationContactPhone; }

    public String getDestinationDescription() { return destinationDescription; }
    public void setDestinationDescription(String destinationDescription) { this.destinationDescription = destinationDescription; }

    public String getDestinationHouseNumber() { return destinationHouseNumber; }
    public void setDestinationHouseNumber(String destinationHouseNumber) { this.destinationHouseNumber = destinationHouseNumber; }

    public String getDestinationLatitude() { return destinationLatitude; }
    public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }

    public String getDestinationLongitude() { return destinationLongitude; }
    public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }

    public String getDestinationStreet() { return destinationStreet; }
    public void setDestinationStreet(String destinationStreet) { this.destinationStreet = destinationStreet; }

    public String getDestinationZip() { return destinationZip; }
    public void setDestinationZip(String destinationZip) { this.destinationZip = destinationZip; }

    public String getDriverLatitude() { return driverLatitude; }
    public void setDriverLatitude(String driverLatitude) { this.driverLatitude = driverLatitude; }

    public String getDriverLongitude() { return driverLongitude; }
    public void setDriverLongitude(String driverLongitude) { this.driverLongitude = driverLongitude; }

    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getJobId() { return jobId; }
    public void setJobId(String jobId) { this.jobId = jobId; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getNameSuffix() { return nameSuffix; }
    public void setNameSuffix(String nameSuffix) { this.nameSuffix = nameSuffix; }

    public Date getOrderDate() { return orderDate; }
    public void setOrderDate(Date orderDate) { this.orderDate = orderDate; }

    public String getPositionDetail() { return positionDetail; }
    public void setPositionDetail(String positionDetail) { this.positionDetail = positionDetail; }

    public String getPositionInfo() { return positionInfo; }
    public void setPositionInfo(String positionInfo) { this.positionInfo = positionInfo; }

    public String getPositionText() { return positionText; }
    public void setPositionText(String positionText) { this.positionText = positionText; }

    public String getProcessNumber() { return processNumber; }
    public void setProcessNumber(String processNumber) { this.processNumber = processNumber; }

    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }

    public Date getScheduledTime() { return scheduledTime; }
    public void setScheduledTime(Date scheduledTime) { this.scheduledTime = scheduledTime; }

    public String getSiteCity() { return siteCity; }
    public void setSiteCity(String siteCity) { this.siteCity = siteCity; }

    public String getSiteContactName() { return siteContactName; }
    public void setSiteContactName(String siteContactName) { this.siteContactName = siteContactName; }

    public String getSiteContactNote() { return siteContactNote; }
    public void setSiteContactNote(String siteContactNote) { this.siteContactNote = siteContactNote; }

    public String getSiteContactPhone() { return siteContactPhone; }
    public void setSiteContactPhone(String siteContactPhone) { this.siteContactPhone = siteContactPhone; }

    public String getSiteDescription() { return siteDescription; }
    public void setSiteDescription(String siteDescription) { this.siteDescription = siteDescription; }

    public String getSiteHouseNumber() { return siteHouseNumber; }
    public void setSiteHouseNumber(String siteHouseNumber) { this.siteHouseNumber = siteHouseNumber; }

    public String getSiteLatitude() { return siteLatitude; }
    public void setSiteLatitude(String siteLatitude) { this.siteLatitude = siteLatitude; }

    public String getSiteLongitude() { return siteLongitude; }
    public void setSiteLongitude(String siteLongitude) { this.siteLongitude = siteLongitude; }

    public String getSiteStreet() { return siteStreet; }
    public void setSiteStreet(String siteStreet) { this.siteStreet = siteStreet; }

    public String getSiteZip() { return siteZip; }
    public void setSiteZip(String siteZip) { this.siteZip = siteZip; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public String getVehicle() { return vehicle; }
    public void setVehicle(String vehicle) { this.vehicle = vehicle; }
}

package model;

import java.io.Serializable;

/**
 * A vehicle on a parking space, from the server's spot list.
 */
public class SpotItem implements Serializable {

    private String renr = "";
    private String vehicle = "";
    private String plate = "";
    private String spotName = "";

    public String getRenr() { return renr; }
    public void setRenr(String renr) { this.renr = renr; }

    public String getVehicle() { return vehicle; }
    public void setVehicle(String vehicle) { this.vehicle = vehicle; }

    public String getPlate() { return plate; }
    public void setPlate(String plate) { this.plate = plate; }

    public String getSpotName() { return spotName; }
    public void setSpotName(String spotName) { this.spotName = spotName; }
}

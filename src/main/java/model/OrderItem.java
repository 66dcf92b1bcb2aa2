package model;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the order list, copied from an Auftrag. A date of 0 ms means "not set".
 */
public class OrderItem implements Serializable {

    private String id = "";
    private String code = "";
    private String title = "";
    private String client = "";
    private String plate = "";
    private String type = "";
    private String routeFromCity = "";
    private String routeFromZip = "";
    private String routeToCity = "";
    private String routeToZip = "";
    private String info = "";
    private String extra1 = "";
    private String extra2 = "";
    private String street = "";
    private String houseNumber = "";
    private String city = "";
    private String note = "";
    private Date date;
    private Date time;
    private Date rangeStart;
    private Date rangeEnd;
    private boolean flagged;
    private boolean active;
    private boolean selected;

    public void setId(String id) { this.id = id; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getClient() { return client; }
    public void setClient(String client) { this.client = client; }

    public String getPlate() { return plate; }
    public void setPlate(String plate) { this.plate = plate; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getRouteFromCity() { return routeFromCity; }
    public void setRouteFromCity(String routeFromCity) { this.routeFromCity = routeFromCity; }

    public String getRouteFromZip() { return routeFromZip; }
    public void setRouteFromZip(String routeFromZip) { this.routeFromZip = routeFromZip; }

    public String getRouteToCity() { return routeToCity; }
    public void setRouteToCity(String routeToCity) { this.routeToCity = routeToCity; }

    public String getRouteToZip() { return routeToZip; }
    public void setRouteToZip(String routeToZip) { this.routeToZip = routeToZip; }

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }

    public String getExtra1() { return extra1; }
    public void setExtra1(String extra1) { this.extra1 = extra1; }

    public String getExtra2() { return extra2; }
    public void setExtra2(String extra2) { this.extra2 = extra2; }

    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }

    public String getHouseNumber() { return houseNumber; }
    public void setHouseNumber(String houseNumber) { this.houseNumber = houseNumber; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }

    public Date getTime() { return time; }
    public void setTime(Date time) { this.time = time; }

    public Date getRangeStart() { return rangeStart; }
    public void setRangeStart(Date rangeStart) { this.rangeStart = rangeStart; }

    public Date getRangeEnd() { return rangeEnd; }
    public void setRangeEnd(Date rangeEnd) { this.rangeEnd = rangeEnd; }

    public boolean isFlagged() { return flagged; }
    public void setFlagged(boolean flagged) { this.flagged = flagged; }

    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}

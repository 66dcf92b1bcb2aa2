package app.model;

import java.io.Serializable;

/**
 * One row of the PortaAlarm table: a Porta II alarm (an order offered to the firm). Travels in
 * Intents as a Serializable extra.
 */
public class ReportRecord implements Serializable {

    private int uid;
    private String aid = "";
    private String partnerNr = "";
    private String auftragsgrund = "";
    private String fahrzeugHersteller = "";
    private String fahrzeugKennzeichen = "";
    private String einsatzort = "";
    private String abladeort = "";
    private int prio;
    private long termin;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public void setId(int id) { this.uid = id; }

    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public void setAId(String aid) { this.aid = aid; }
    public String getNumber() { return aid; }

    public String getPartnerNr() { return partnerNr; }
    public void setPartnerNr(String partnerNr) { this.partnerNr = partnerNr; }

    public String getAuftragsgrund() { return auftragsgrund; }
    public void setAuftragsgrund(String auftragsgrund) { this.auftragsgrund = auftragsgrund; }
    public void setReason(String reason) { this.auftragsgrund = reason; }
    public String getTitle() { return auftragsgrund; }

    public String getFahrzeugHersteller() { return fahrzeugHersteller; }
    public void setFahrzeugHersteller(String fahrzeugHersteller) { this.fahrzeugHersteller = fahrzeugHersteller; }
    public void setVehicle(String vehicle) { this.fahrzeugHersteller = vehicle; }

    public String getFahrzeugKennzeichen() { return fahrzeugKennzeichen; }
    public void setFahrzeugKennzeichen(String fahrzeugKennzeichen) { this.fahrzeugKennzeichen = fahrzeugKennzeichen; }
    public void setLicensePlate(String licensePlate) { this.fahrzeugKennzeichen = licensePlate; }

    public String getEinsatzort() { return einsatzort; }
    public void setEinsatzort(String einsatzort) { this.einsatzort = einsatzort; }
    public void setDeployAddress(String deployAddress) { this.einsatzort = deployAddress; }
    public String getDescription() { return einsatzort; }

    public String getAbladeort() { return abladeort; }
    public void setAbladeort(String abladeort) { this.abladeort = abladeort; }
    public void setTargetAddress(String targetAddress) { this.abladeort = targetAddress; }

    public int getPrio() { return prio; }
    public void setPrio(int prio) { this.prio = prio; }
    public void setPriority(int priority) { this.prio = priority; }

    public long getTermin() { return termin; }
    public void setTermin(long termin) { this.termin = termin; }
    public void setAppointment(long appointment) { this.termin = appointment; }
}

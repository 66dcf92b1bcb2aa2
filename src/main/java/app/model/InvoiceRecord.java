package app.model;

import java.io.Serializable;

/**
 * One commission of an employee (table Provisionen), as CommissionDownloader stores it and
 * CommissionFragment lists it. Status: 0 open, 1 approved, 2 rejected.
 */
public class InvoiceRecord implements Serializable {

    private int uid;
    private String id;
    // Datum, epoch milliseconds
    private long date;
    private String employeeName;
    private String employeeId;
    // AngelegtName / AngelegtId: who created the entry
    private String insertedName;
    private String insertedId;
    // Betrag
    private double value;
    // ProvisionsArt / ProvisionsArtId: the commission type, shown as the row title
    private String provisionType;
    private String provisionTypeId;
    private int status;
    // StatusGrund, shown as the row note
    private String statusReason = "";
    // Auftragsnummer
    private String orderId;
    private String licensePlate;
    // Vorgangsnummer, shown as the row reference
    private String appointmentId;
    // AuszahlungZulassen
    private boolean allowAuszahlen;
    private boolean ausgezahlt;
    // AusgezahltAm, 0 = not paid out
    private long dateAusgezahlt;
    private String cashRegisterId;
    // AusgezahltArt: 1 cash, 2 with the wages
    private int typeAuszahlung;
    // LohnExportMonat, 0 = not yet exported
    private long dateLohnAuszahltExport;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public long getDate() { return date; }
    public long getDateMillis() { return date; }
    public void setDate(long date) { this.date = date; }

    public String getEmployeeName() { return employeeName; }
    public void setEmployeeName(String employeeName) { this.employeeName = employeeName; }
    public void setEmployee(String employee) { this.employeeName = employee; }

    public String getEmployeeId() { return employeeId; }
    public void setEmployeeId(String employeeId) { this.employeeId = employeeId; }

    public String getInsertedName() { return insertedName; }
    public void setInsertedName(String insertedName) { this.insertedName = insertedName; }
    public void setCreatedByName(String createdByName) { this.insertedName = createdByName; }

    public String getInsertedId() { return insertedId; }
    public void setInsertedId(String insertedId) { this.insertedId = insertedId; }
    public void setCreatedById(String createdById) { this.insertedId = createdById; }

    public double getValue() { return value; }
    public double getAmount() { return value; }
    public void setValue(double value) { this.value = value; }
    public void setAmount(double amount) { this.value = amount; }

    public String getProvisionType() { return provisionType; }
    public String getTitle() { return provisionType; }
    public void setProvisionType(String provisionType) { this.provisionType = provisionType; }
    public void setCommissionType(String commissionType) { this.provisionType = commissionType; }

    public String getProvisionTypeId() { return provisionTypeId; }
    public void setProvisionTypeId(String provisionTypeId) { this.provisionTypeId = provisionTypeId; }
    public void setCommissionTypeId(String commissionTypeId) { this.provisionTypeId = commissionTypeId; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public String getStatusReason() { return statusReason; }
    public String getNote() { return statusReason; }
    public void setStatusReason(String statusReason) { this.statusReason = statusReason; }

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setOrderNumber(String orderNumber) { this.orderId = orderNumber; }

    public String getLicensePlate() { return licensePlate; }
    public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }

    public String getAppointmentId() { return appointmentId; }
    public String getReference() { return appointmentId; }
    public void setAppointmentId(String appointmentId) { this.appointmentId = appointmentId; }
    public void setReferenceNo(String referenceNo) { this.appointmentId = referenceNo; }

    public boolean isAllowAuszahlen() { return allowAuszahlen; }
    public boolean isPayable() { return allowAuszahlen; }
    public void setAllowAuszahlen(boolean allowAuszahlen) { this.allowAuszahlen = allowAuszahlen; }
    public void setPayoutAllowed(boolean payoutAllowed) { this.allowAuszahlen = payoutAllowed; }

    public boolean isAusgezahlt() { return ausgezahlt; }
    public boolean isPaid() { return ausgezahlt; }
    public void setAusgezahlt(boolean ausgezahlt) { this.ausgezahlt = ausgezahlt; }
    public void setPaidOut(boolean paidOut) { this.ausgezahlt = paidOut; }

    public long getDateAusgezahlt() { return dateAusgezahlt; }
    public long getPaidDateMillis() { return dateAusgezahlt; }
    public void setDateAusgezahlt(long dateAusgezahlt) { this.dateAusgezahlt = dateAusgezahlt; }
    public void setPaidOutDate(long paidOutDate) { this.dateAusgezahlt = paidOutDate; }

    public String getCashRegisterId() { return cashRegisterId; }
    public void setCashRegisterId(String cashRegisterId) { this.cashRegisterId = cashRegisterId; }
    public void setCashId(String cashId) { this.cashRegisterId = cashId; }

    public int getTypeAuszahlung() { return typeAuszahlung; }
    public int getPaymentType() { return typeAuszahlung; }
    public void setTypeAuszahlung(int typeAuszahlung) { this.typeAuszahlung = typeAuszahlung; }
    public void setPaidOutType(int paidOutType) { this.typeAuszahlung = paidOutType; }

    public long getDateLohnAuszahltExport() { return dateLohnAuszahltExport; }
    public long getPayrollDateMillis() { return dateLohnAuszahltExport; }
    public void setDateLohnAuszahltExport(long dateLohnAuszahltExport) { this.dateLohnAuszahltExport = dateLohnAuszahltExport; }
    public void setPayrollMonth(long payrollMonth) { this.dateLohnAuszahltExport = payrollMonth; }
}

package app.model;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.zendalix.ade.Database.database.DB_User_Database;
import device.DeviceInfo;
import logging.Logger2;

/**
 * The logged-in user, one row of table User (DB_User_Database). Callers use several names for
 * one column; those are one-line accessors of the column's field.
 */
public class UserRecord implements Serializable {

    /** Room forbids queries on the main thread; the User table is read and written here. */
    private static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();

    /** The context of loadCurrent or attachContext, for save() and logout(). */
    private transient Context context;

    /** uid */
    private int version;
    /** LoggedIn */
    private boolean loggedIn;
    /** Vorname */
    private String firstName = "";
    /** Nachname */
    private String lastName = "";
    /** Alias: "Vorname Nachname" */
    private String alias = "";
    /** AliasReverse: "Nachname Vorname" */
    private String aliasReverse = "";
    /** Firma */
    private String company = "";
    /** FirmaStr */
    private String companyStreet = "";
    /** FirmaStrNr */
    private String companyStreetNr = "";
    /** FirmaPlz */
    private String companyZip = "";
    /** FirmaOrt */
    private String companyCity = "";
    /** MitarbId */
    private String employeeId = "";
    /** Kundennummer */
    private String customerNumber = "";
    /** FirebaseToken */
    private String firebaseToken = "";
    /** GoogleApiKey */
    private String googleApiKey = "";
    /** SessionToken; null when the user registered without a session (local logout only). */
    private String sessionToken = "";
    /** StandardGpsInterval, ms */
    private long syncIntervalMillis;
    /** StandardGpsMaxInterval, ms */
    private long retryIntervalMillis;
    /** AktiverDisponent */
    private boolean syncEnabled;
    /** AktiverFahrer */
    private boolean notifications;
    /** Blitzauftrag */
    private boolean blitzauftrag;
    /** DispoViewStyle */
    private int status;
    /** PermissionFahrer */
    private boolean fahrer;
    /** PermissionBuro */
    private boolean buro;
    /** PermissionDisponent */
    private boolean disponent;

    // uid
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    // LoggedIn
    public boolean isLoggedIn() { return loggedIn; }
    public void setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; }
    public void setRegistered(boolean registered) { this.loggedIn = registered; }

    // Vorname, Nachname
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    // Alias
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getFullName() { return alias; }
    public void setFullName(String fullName) { this.alias = fullName; }
    public String getName() { return alias; }
    public String getUserName() { return alias; }
    public String getEmployeeName() { return alias; }

    // AliasReverse
    public String getAliasReverse() { return aliasReverse; }
    public void setAliasReverse(String aliasReverse) { this.aliasReverse = aliasReverse; }
    public void setReverseName(String reverseName) { this.aliasReverse = reverseName; }
    public String getLoginName() { return aliasReverse; }

    // Firma ...
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getCompanyName() { return company; }
    public void setCompanyName(String companyName) { this.company = companyName; }
    public String getCompanyStreet() { return companyStreet; }
    public void setCompanyStreet(String companyStreet) { this.companyStreet = companyStreet; }
    public String getCompanyStreetNr() { return companyStreetNr; }
    public void setCompanyStreetNr(String companyStreetNr) { this.companyStreetNr = companyStreetNr; }
    public void setCompanyStreetNo(String companyStreetNo) { this.companyStreetNr = companyStreetNo; }
    public String getCompanyZip() { return companyZip; }
    public void setCompanyZip(String companyZip) { this.companyZip = companyZip; }
    public String getCompanyCity() { return companyCity; }
    public void setCompanyCity(String companyCity) { this.companyCity = companyCity; }

    // MitarbId
    public String getEmployeeId() { return employeeId; }
    public void setEmployeeId(String employeeId) { this.employeeId = employeeId; }
    public void setMitarbeiterId(String mitarbeiterId) { this.employeeId = mitarbeiterId; }
    public String getId() { return employeeId; }
    public String getUserId() { return employeeId; }
    public String getKey() { return employeeId; }
    public String getSessionKey() { return employeeId; }
    public String getUserCode() { return employeeId; }
    public String getDriverId() { return employeeId; }
    public String getEmployeeNumber() { return employeeId; }
    public String getAccountNumber() { return employeeId; }

    /** The id this device is known by (sent as IMEI). */
    public String getDeviceId() { return DeviceInfo.getImei(context); }

    // Kundennummer
    public String getDisplayName() { return customerNumber; }
    public void setCustomerNumber(String customerNumber) { this.customerNumber = customerNumber; }

    // FirebaseToken
    public String getFirebaseToken() { return firebaseToken; }
    public void setFirebaseToken(String firebaseToken) { this.firebaseToken = firebaseToken; }
    public String getFcmToken() { return firebaseToken; }
    public void setFcmToken(String fcmToken) { this.firebaseToken = fcmToken; }

    // GoogleApiKey, stored as the server sends it
    public String getGoogleApiKey() { return googleApiKey; }
    public void setKeyAlias(String googleApiKey) { this.googleApiKey = googleApiKey; }
    public String getEncryptedKey() { return googleApiKey; }
    public void setEncryptedKey(String encryptedKey) { this.googleApiKey = encryptedKey; }
    public String getDecryptedKey() { return googleApiKey; }

    // SessionToken
    public String getSessionToken() { return sessionToken; }
    public void setSessionToken(String sessionToken) { this.sessionToken = sessionToken; }
    public void setPendingState(String pendingState) { this.sessionToken = pendingState; }

    // StandardGpsInterval, StandardGpsMaxInterval
    public long getSyncIntervalMillis() { return syncIntervalMillis; }
    public void setSyncIntervalMillis(long syncIntervalMillis) { this.syncIntervalMillis = syncIntervalMillis; }
    public long getLocationInterval() { return syncIntervalMillis; }
    public long getRetryIntervalMillis() { return retryIntervalMillis; }
    public void setRetryIntervalMillis(long retryIntervalMillis) { this.retryIntervalMillis = retryIntervalMillis; }
    public long getLocationMaxWaitTime() { return retryIntervalMillis; }

    // AktiverDisponent
    public boolean isSyncEnabled() { return syncEnabled; }
    public void setSyncEnabled(boolean syncEnabled) { this.syncEnabled = syncEnabled; }
    public boolean isDispatcherActive() { return syncEnabled; }

    // AktiverFahrer
    public boolean isNotifications() { return notifications; }
    public void setNotifications(boolean notifications) { this.notifications = notifications; }
    public boolean hasNotifications() { return notifications; }
    public boolean isActiveDriver() { return notifications; }
    public boolean isDriverActive() { return notifications; }
    public boolean isDriverMode() { return notifications; }
    public boolean isJobSyncEnabled() { return notifications; }

    // Blitzauftrag
    public boolean isBlitzauftrag() { return blitzauftrag; }
    public void setBlitzauftrag(boolean blitzauftrag) { this.blitzauftrag = blitzauftrag; }
    public void setExpressOrder(boolean expressOrder) { this.blitzauftrag = expressOrder; }
    public boolean canCreateOrders() { return blitzauftrag; }

    // DispoViewStyle
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    // PermissionFahrer
    public boolean isFahrer() { return fahrer; }
    public void setFahrer(boolean fahrer) { this.fahrer = fahrer; }
    public void setPermissionDriver(boolean permissionDriver) { this.fahrer = permissionDriver; }
    public boolean isDriver() { return fahrer; }
    public boolean needsNotifications() { return fahrer; }

    // PermissionBuro
    public boolean isPremium() { return buro; }
    public void setBuro(boolean buro) { this.buro = buro; }
    public void setPermissionOffice(boolean permissionOffice) { this.buro = permissionOffice; }

    // PermissionDisponent
    public boolean isDisponent() { return disponent; }
    public void setDisponent(boolean disponent) { this.disponent = disponent; }
    public void setPermissionDispo(boolean permissionDispo) { this.disponent = permissionDispo; }
    public boolean isDispatcher() { return disponent; }

    /**
     * The stored user, or a new record (not logged in) when none is stored.
     */
    public static UserRecord loadCurrent(Context context) {
        UserRecord user = runOnDbThread(() -> DB_User_Database.getInstance(context).getUserDao().getUser());
        if (user == null) {
            user = new UserRecord();
        }
        user.attachContext(context);
        return user;
    }

    public static UserRecord getInstance(Context context) {
        return loadCurrent(context);
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stores this user as the one row of table User: a record that was never stored (uid 0)
     * replaces the stored one, a loaded one is updated.
     */
    public void persistTo(Context context) {
        runOnDbThread(() -> {
            DB_User_Database.UserDao dao = DB_User_Database.getInstance(context).getUserDao();
            if (version == 0) {
                dao.clear();
                dao.insert(this);
            } else {
                dao.update(this);
            }
            return null;
        });
    }

    public void save() {
        persistTo(context);
    }

    /**
     * Removes the stored user.
     */
    public void logout() {
        loggedIn = false;
        runOnDbThread(() -> {
            DB_User_Database.getInstance(context).getUserDao().clear();
            return null;
        });
    }

    private static <T> T runOnDbThread(Callable<T> query) {
        try {
            return DB_THREAD.submit(query).get();
        } catch (InterruptedException | ExecutionException e) {
            Logger2.logError("UserRecord", e.toString(), e);
            return null;
        }
    }
}

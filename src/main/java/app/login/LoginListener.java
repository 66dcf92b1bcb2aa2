package app.login;

/**
 * What LoginService sends for the user and the device: the login screen supplies the employee's
 * code (the registration's FIREBASEAUTH), the customer number, the device id and the push token.
 */
public interface LoginListener {
    String getAuthentication();
    String getCustomerNumber();
    String getDeviceId();
    String getFirebaseToken();
}

package login;

/**
 * The registration data that RegistrationUploader sends to regReceiver.php, asked for when the
 * upload runs. Auth code, password and alias may be null (sent as "0").
 */
public interface LoginListener {
    String getImei();
    String getAliasReverse();
    String getFireToken();
    String getPassword();
    String getAuthCode();
    String getCustomerNumber();
}

/*
 * Holds the keys for the device IMEI, the customer number and the name.
 */
package app.constants;

/**
 * Device information keys
 */
public abstract class DeviceKeys {

    public static String imei = "IMEI";
    public static String customerNumber = "KdNr";
    public static String name = "Name";
}

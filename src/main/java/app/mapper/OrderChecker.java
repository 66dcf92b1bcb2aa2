package app.mapper;

public abstract class OrderChecker {
    /**
     * Type text of an order for a GPS record; an order without one gives "", since the record's
     * fields are sent as form fields that must not be null.
     */
    public static String typeOf(String type) {
        return type != null ? type : "";
    }
}

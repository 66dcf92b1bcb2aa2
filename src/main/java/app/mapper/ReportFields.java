package app.mapper;

/**
 * Field list of a departure check report (DepartureCheckUploader sends entries 0 to 34). The
 * list being filled is kept until it is sent or reset.
 */
public abstract class ReportFields {
    private static final int SIZE = 35;
    private static String[] current;

    /**
     * A new list of 35 empty entries, which becomes the current one.
     */
    public static String[] create() {
        current = new String[SIZE];
        java.util.Arrays.fill(current, "");
        return current;
    }

    /**
     * Drops the current list.
     */
    public static void reset() {
        current = null;
    }
}

/*
 * Holds, in static fields, the SQL date helpers the rest of the program gives to Gson, and sets
 * them once in a static initializer. It first checks whether java.sql.Date can be loaded. If it
 * can, it fills two DateType instances that rebuild java.sql.Date and Timestamp from a
 * java.util.Date, plus the three adapter factories. If it cannot, every field stays null, so
 * callers must check SQL_SUPPORTED before using them.
 */
package app.sql;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_SUPPORTED;

    public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType sqlDateFactory;
    public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType sqlTimestampFactory;

    public static TypeAdapterFactory dateAdapterFactory;
    public static TypeAdapterFactory timeAdapterFactory;
    public static TypeAdapterFactory timestampAdapterFactory;

    static {
        // A local flag is used because the final SQL_SUPPORTED can be assigned only once, and that
        // has to happen after the try.
        boolean flag = false;
        try {
            Class.forName("java.sql.Date");
            flag = true;
        } catch (ClassNotFoundException ignored) { }
        SQL_SUPPORTED = flag;

        if (SQL_SUPPORTED) {
            // Each DateType turns the java.util.Date parsed by DefaultDateTypeAdapter into the SQL
            // subtype through its millisecond value.
            sqlDateFactory = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected Date deserialize(java.util.Date time) {
                    return new Date(time.getTime());
                }
            };

            sqlTimestampFactory = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date time) {
                    return new Timestamp(time.getTime());
                }
            };

            // These are the FACTORY singletons from the adapter classes, so the same factory
            // objects are shared by every Gson that registers them.
            dateAdapterFactory = SqlDateAdapter.FACTORY;
            timeAdapterFactory = SqlTimeAdapter.FACTORY;
            timestampAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            dateAdapterFactory = null;
            timeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}

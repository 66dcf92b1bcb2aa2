package app.sql;

import java.sql.Date;
import java.sql.Timestamp;

import o3.t_2;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_SUPPORTED;

    public static r3.d_2.b_2 sqlDateFactory;
    public static r3.d_2.b_2 sqlTimestampFactory;

    public static t_2 dateAdapterFactory;
    public static t_2 timeAdapterFactory;
    public static t_2 timestampAdapterFactory;

    static {
        boolean flag = false;
        try {
            // Probes for java.sql, which some runtimes do not ship.
            Class.forName("java.sql.Date");
            flag = true;
        } catch (ClassNotFoundException ignored) { }
        SQL_SUPPORTED = flag;

        // When the probe fails, every factory stays null, so callers must check SQL_SUPPORTED
        // before using any of them.
        if (SQL_SUPPORTED) {
            sqlDateFactory = new r3.d_2.b_2(Date.class) {
                @Override
                protected Date d(java.util.Date time) {
                    // Converts through epoch milliseconds.
                    return new Date(time.getTime());
                }
            };

            sqlTimestampFactory = new r3.d_2.b_2(Timestamp.class) {
                @Override
                protected Timestamp d(java.util.Date time) {
                    return new Timestamp(time.getTime());
                }
            };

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

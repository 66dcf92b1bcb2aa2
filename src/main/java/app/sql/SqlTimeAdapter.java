package app.sql;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import o3.n_2;
import o3.s_2;
import o3.t_2;

final class SqlTimeAdapter extends s_2<Time> {
    static final t_2 FACTORY = new t_2() {
        @Override
        public <T> s_2<T> a(o3.d_2 gson, v3.a_2<T> typeToken) {
            return typeToken.c() == Time.class ? (s_2<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh is the 12-hour clock and needs the AM/PM marker from 'a'. Only the time of day is
     * written, so any date part is lost.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(w3.a_2 in) throws IOException {
        // A JSON null is consumed and read as a null Time.
        if (in.w0() == w3.b_2.NULL) {
            in.l0();
            return null;
        }

        String s = in.q0();
        try {
            // The lock guards the shared SimpleDateFormat, which is not thread-safe.
            synchronized (this) {
                Date date = format.parse(s);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // Carries the failing text and its JSON path.
            throw new n_2("Failed parsing '" + s + "' as SQL Time; at path " + in.x(), e);
        }
    }

    @Override
    public void write(w3.c_2 out, Time value) throws IOException {
        if (value == null) {
            out.I();
            return;
        }

        String timeString;
        synchronized (this) {
            timeString = format.format(value);
        }
        out.H0(timeString);
    }
}

package app.sql;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import o3.n_2;
import o3.s_2;
import o3.t_2;

final class SqlDateAdapter extends s_2<Date> {
    static final t_2 FACTORY = new t_2() {
        @Override
        public <T> s_2<T> a(o3.d_2 gson, v3.a_2<T> typeToken) {
            // Matches only exactly java.sql.Date; for any other type it returns null.
            return typeToken.c() == Date.class ? (s_2<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below holds this instance's
     * lock. It uses the default locale for month names.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(w3.a_2 in) throws IOException {
        // A JSON null is consumed and read as a null Date.
        if (in.w0() == w3.b_2.NULL) {
            in.l0();
            return null;
        }

        String s = in.q0();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(s);
                return new Date(date.getTime());
            }
        } catch (ParseException e) {
            // Carries the failing text and its JSON path.
            throw new n_2("Failed parsing '" + s + "' as SQL Date; at path " + in.x(), e);
        }
    }

    @Override
    public void write(w3.c_2 out, Date value) throws IOException {
        if (value == null) {
            out.I();
            return;
        }

        String dateString;
        synchronized (this) {
            dateString = format.format(value);
        }
        out.H0(dateString);
    }
}

package app.sql;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import o3.s_2;
import o3.t_2;

class SqlTimestampAdapter extends s_2<Timestamp> {
    static final t_2 FACTORY = new t_2() {
        @Override
        public <T> s_2<T> a(o3.d_2 gson, v3.a_2<T> typeToken) {
            if (typeToken.c() != Timestamp.class) {
                return null;
            }

            // Delegates to whatever adapter is registered for java.util.Date.
            final s_2<Date> dateTypeAdapter = gson.k(Date.class);
            return (s_2<T>) new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    private final s_2<Date> delegate;

    private SqlTimestampAdapter(s_2<Date> dateTypeAdapter) {
        this.delegate = dateTypeAdapter;
    }

    @Override
    public Timestamp read(w3.a_2 in) throws IOException {
        Date date = delegate.read(in);
        // The result has only millisecond precision, taken from getTime().
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(w3.c_2 out, Timestamp value) throws IOException {
        // Timestamp is a java.util.Date subclass, so it is passed to the delegate unchanged.
        delegate.write(out, value);
    }
}

/*
 * Converts java.sql.Date values to and from JSON strings in a month-abbreviation, day, year
 * pattern, and passes JSON null through in both directions. FACTORY creates a new adapter only
 * when Gson asks for exactly java.sql.Date. Each adapter owns one SimpleDateFormat, and read and
 * write both lock on the adapter while using it because that formatter keeps mutable state.
 */
package app.sql;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

final class SqlDateAdapter extends TypeAdapter<Date> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            // The raw type must equal java.sql.Date exactly, so subclasses get no adapter here;
            // returning null lets Gson try its other factories.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Built with the default locale, so the month names written and accepted follow the device
     * locale.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(s);
                // Only the millisecond instant is kept; the parsed value has no time of day, so it
                // is midnight in the default time zone.
                return new Date(date.getTime());
            }
        } catch (ParseException e) {
            // Text that does not fit the pattern becomes a JsonSyntaxException that carries the
            // text and the JSON path just read.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String dateString;
        synchronized (this) {
            dateString = format.format(value);
        }
        out.value(dateString);
    }
}

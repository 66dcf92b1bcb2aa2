/*
 * Converts java.sql.Time values to and from JSON strings in a 12-hour clock pattern with an AM/PM
 * marker, and passes JSON null through in both directions. FACTORY creates a new adapter only for
 * exactly java.sql.Time. Read and write lock on the adapter around its single SimpleDateFormat
 * because that formatter is not safe for concurrent use.
 */
package app.sql;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

final class SqlTimeAdapter extends TypeAdapter<Time> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh gives hours from 1 to 12, so only the a marker separates morning from afternoon; the
     * marker text follows the default locale.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            synchronized (this) {
                Date date = format.parse(s);
                // The pattern has no date fields, so the parsed instant falls on the epoch day in
                // the default zone and only its time of day matters.
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // A string that does not match becomes a JsonSyntaxException naming the text and the
            // JSON path where it was read.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String timeString;
        synchronized (this) {
            timeString = format.format(value);
        }
        out.value(timeString);
    }
}

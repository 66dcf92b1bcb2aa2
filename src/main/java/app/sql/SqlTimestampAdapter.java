/*
 * Serializes java.sql.Timestamp by handing the work to whatever adapter the Gson instance has for
 * java.util.Date, then wraps the parsed result as a Timestamp. The delegate is looked up inside
 * create, so a custom Date adapter registered on that Gson sets the JSON format.
 */
package app.sql;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }

            // Resolved separately for each Gson instance, so the format follows that instance's
            // own Date configuration.
            final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    private final TypeAdapter<Date> delegate;

    private SqlTimestampAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.delegate = dateTypeAdapter;
    }

    @Override
    public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
        Date date = delegate.read(in);
        // Null from the delegate stays null; any other result is rebuilt from its millisecond
        // value.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so the value goes to the Date adapter unchanged.
        delegate.write(out, value);
    }
}

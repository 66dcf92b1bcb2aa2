package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON object built field by field; toString() gives the JSON text.
 */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Field get(String key) {
        return new Field(json.optString(key, ""));
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Field {
        private final String value;

        Field(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}

package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Parses JSON text into Cookie2 / JsonArray trees (Gson reads the text). Whole numbers become
 * Integer or Long, other numbers Double.
 */
public class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser instance() {
        return INSTANCE;
    }

    public Object parse(String text) throws JsonException {
        if (text == null) {
            throw new JsonException("No JSON text");
        }
        try {
            return convert(com.google.gson.JsonParser.parseString(text));
        } catch (JsonParseException | IllegalStateException e) {
            throw new JsonException("Invalid JSON", e);
        }
    }

    public Cookie2 parseObject(String text) throws JsonException {
        Object value = parse(text);
        if (!(value instanceof Cookie2)) {
            throw new JsonException("JSON text is not an object");
        }
        return (Cookie2) value;
    }

    public static Object convert(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Cookie2 object = new Cookie2();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.put(entry.getKey(), convert(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(convert(item));
            }
            return array;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            try {
                long value = Long.parseLong(number);
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            } catch (NumberFormatException e) {
                return primitive.getAsDouble();
            }
        }
        return primitive.getAsString();
    }
}

package app.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public abstract class Checks {

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new JsonParseException(message);
        }
    }

    public static JsonObject requireResult(JsonElement jsonElement, String message) {
        // Throws through checkArgument when the element is null or its isJsonObject() check is
        // false; otherwise returns getAsJsonObject().
        checkArgument(jsonElement != null && jsonElement.isJsonObject(), message);
        return jsonElement.getAsJsonObject();
    }
}

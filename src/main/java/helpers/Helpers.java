package helpers;

import app.json.Cookie2;
import app.json.JsonArray;
import localization.ContentCountry;
import localization.Localization;

/**
 * Reading texts out of page nodes, and the request body every page request starts from.
 */
public abstract class Helpers {
    /**
     * A text node holds either one plain text or runs of text that are joined; null when it holds
     * neither.
     */
    public static String getText(Cookie2 textObject) {
        if (textObject == null || textObject.isEmpty()) {
            return null;
        }
        String simpleText = textObject.getString("simpleText");
        if (simpleText != null) {
            return simpleText;
        }
        JsonArray runs = textObject.getArray("runs");
        if (runs.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < runs.size(); i++) {
            text.append(runs.getObject(i).getString("text", ""));
        }
        return text.toString();
    }

    /**
     * A body holding the client's language and country; callers add their own entries.
     */
    public static BodyBuilder prepareRequestBody(Localization localization, ContentCountry contentCountry) {
        Cookie2 client = new Cookie2();
        client.put("hl", localization.getLocalizationCode());
        client.put("gl", contentCountry.getCountryCode());
        Cookie2 context = new Cookie2();
        context.put("client", client);
        return new BodyBuilder().add("context", context);
    }

    /**
     * Collects the entries of a request body in the order they are added.
     */
    public static class BodyBuilder {
        public final Cookie2 body = new Cookie2();

        public BodyBuilder add(String key, Object value) {
            body.put(key, value);
            return this;
        }

        public Cookie2 build() {
            return body;
        }
    }
}

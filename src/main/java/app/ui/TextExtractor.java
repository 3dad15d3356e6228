package app.ui;

import org.json.JSONObject;

/**
 * Turns a parsed page into the text that is kept for it (Api.fetchText): the page's JSON text;
 * null when there is no page.
 */
public final class TextExtractor {
    public static final TextExtractor INSTANCE = new TextExtractor();

    public String extract(JSONObject json) {
        return json == null ? null : json.toString();
    }
}

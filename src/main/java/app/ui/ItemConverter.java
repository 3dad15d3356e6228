/*
 * Converts a list of strings to and from a JSON array string, delegating both directions to
 * HistoryJson.
 */
package app.ui;

import java.util.List;

public final class ItemConverter {

    public final String serialize( List<String> items) {
        return HistoryJson.toJsonArrayString(items);
    }

    public final List<String> deserialize( String value) {
        return HistoryJson.parseJsonArray(value);
    }
}

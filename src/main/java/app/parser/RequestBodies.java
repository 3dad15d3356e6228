package app.parser;

import app.errors.ResponseException;
import app.json.Cookie2;
import app.json.JsonException;
import app.json.JsonParser;

/**
 * Reads a response body that must hold one JSON object.
 */
public abstract class RequestBodies {
    public static Cookie2 parse(String body) throws ResponseException {
        try {
            return JsonParser.instance().parseObject(body);
        } catch (JsonException e) {
            throw new ResponseException("Could not parse JSON", e);
        }
    }
}

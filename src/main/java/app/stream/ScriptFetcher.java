package app.stream;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.errors.ResponseException;
import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonParser;
import core.AppContext;
import download.Downloader;

/**
 * The search suggestions of a site for a typed query: the suggestion endpoint answers with a JSON
 * array whose second element lists the suggestions, each an array that starts with its text.
 */
public final class ScriptFetcher {
    /**
     * The suggestion endpoint, to which the encoded query is appended. It is not in this part of the
     * app and nothing sets it, so fetch fails with an IOException.
     */
    public static String endpoint;

    public final AppContext service;

    public ScriptFetcher(AppContext service) {
        this.service = service;
    }

    public List<String> fetch(String query) throws IOException, ResponseException {
        if (endpoint == null) {
            throw new IOException("No suggestion endpoint known");
        }
        String url = endpoint + URLEncoder.encode(query, "UTF-8");
        String body = Downloader.getInstance().get(url);
        if (body.isEmpty()) {
            throw new ResponseException("Empty suggestions response for " + query);
        }
        Object parsed;
        try {
            parsed = JsonParser.instance().parse(body);
        } catch (JsonException e) {
            throw new ResponseException("Could not parse suggestions for " + query, e);
        }
        List<String> suggestions = new ArrayList<>();
        if (!(parsed instanceof JsonArray) || ((JsonArray) parsed).size() < 2 || !(((JsonArray) parsed).get(1) instanceof JsonArray)) {
            throw new ResponseException("Unexpected suggestions response for " + query);
        }
        for (Object suggestion : (JsonArray) ((JsonArray) parsed).get(1)) {
            // An entry is an array starting with the text, or the text itself.
            Object text = suggestion instanceof JsonArray && !((JsonArray) suggestion).isEmpty() ? ((JsonArray) suggestion).get(0) : suggestion;
            if (text instanceof String) {
                suggestions.add((String) text);
            }
        }
        return suggestions;
    }
}

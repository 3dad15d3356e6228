package util;

import com.google.gson.JsonObject;

import app.feed.FeedTarget;

/**
 * Reads the browse target of an endpoint object through FeedTarget's own JSON mapping; null for a
 * missing object.
 */
public abstract class BrowseEndpointParser {

    public static FeedTarget parse(JsonObject endpoint) {
        if (endpoint == null) {
            return null;
        }
        return FeedTarget.fromJson(endpoint.toString());
    }
}

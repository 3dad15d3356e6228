package parsing;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.errors.ResponseException;
import app.json.Cookie2;
import app.stream.BaseItem;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sources.Details;

/**
 * Reading what the page requests of a playlist send back: the response text and its cookies, the
 * video id inside a playlist id, and link URLs of page nodes.
 */
public abstract class ParsingHelper {
    /**
     * Whether the user has agreed to the site's consent terms; without it some playlists are not
     * served.
     */
    public static boolean consentAccepted;

    /**
     * The headers a page request carries besides the language; callers may add their own.
     */
    public static Map buildHeaders() {
        return new HashMap();
    }

    public static boolean isAccepted() {
        return consentAccepted;
    }

    /**
     * The response text; reading it closes the response.
     */
    public static String getResponseBody(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            return body == null ? "" : body.string();
        }
    }

    /**
     * The value of the cookie name that the response sets, or null when it sets none.
     */
    public static String extractResponseValue(String name, Response response) {
        for (String cookie : response.headers("Set-Cookie")) {
            if (cookie.startsWith(name + "=")) {
                int end = cookie.indexOf(';');
                return cookie.substring(name.length() + 1, end < 0 ? cookie.length() : end);
            }
        }
        return null;
    }

    /**
     * A generated playlist's id ends with the 11-character id of the video it was made from.
     */
    public static String extractId(String playlistId) throws ResponseException {
        if (playlistId == null || playlistId.length() < 11) {
            throw new ResponseException("Could not get the video id of playlist " + playlistId);
        }
        return playlistId.substring(playlistId.length() - 11);
    }

    /**
     * The page URL that the node under key links to.
     */
    public static String extractUrl(Cookie2 node, String key) throws ResponseException {
        return BaseItem.getLinkUrl(node.getObject(key));
    }

    public static Details.Summary createSummary(String text) {
        return new Details.Summary(text);
    }
}

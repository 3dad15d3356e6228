package links;

import java.net.MalformedURLException;
import java.net.URL;

import app.errors.ResponseException;
import session.Session;

/**
 * Reads a page link: the id is the link's path without its leading slash, and the site root is
 * kept for the URLs built later.
 */
public class JsonParser {
    public Session parse(String url) throws ResponseException {
        URL parsed;
        try {
            parsed = new URL(url);
        } catch (MalformedURLException e) {
            throw new ResponseException("Could not parse link " + url, e);
        }
        String path = parsed.getPath();
        String id = path.startsWith("/") ? path.substring(1) : path;
        UrlFactory.getInstance().setSiteRoot(parsed.getProtocol() + "://" + parsed.getAuthority() + "/");
        return new Session(url, url, id);
    }
}

package links;

import app.errors.ResponseException;

/**
 * Builds page URLs from their paths, against the root of the site whose links were last parsed.
 */
public class UrlFactory {
    public static final UrlFactory instance = new UrlFactory();
    public volatile String siteRoot;

    public static UrlFactory getInstance() {
        return instance;
    }

    public void setSiteRoot(String siteRoot) {
        this.siteRoot = siteRoot;
    }

    /**
     * path is relative to the site root, with or without a leading slash.
     */
    public String getUrl(String path) throws ResponseException {
        String root = siteRoot;
        if (root == null) {
            throw new ResponseException("No site root known for " + path);
        }
        return root + (path.startsWith("/") ? path.substring(1) : path);
    }
}

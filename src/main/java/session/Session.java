package session;

/**
 * A page link as the engine reads it: the URL it was given, the URL it stands for and the page id
 * taken from it.
 */
public class Session {
    public final String originalUrl;
    public final String url;
    public final String id;

    public Session(String originalUrl, String url, String id) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}

package app.client;

import java.util.Collections;
import java.util.Map;

/**
 * What a loader is opened with: the page's URL, the id taken from it, and the headers its
 * requests carry.
 */
public class ClientOptions {
    public final String url;
    public final String id;
    public final Map<String, String> headers;

    public ClientOptions(String url, String id, Map<String, String> headers) {
        this.url = url;
        this.id = id;
        this.headers = headers != null ? headers : Collections.emptyMap();
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}

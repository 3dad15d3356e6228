package app.net;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.FeedItemInfo;
import okhttp3.Request;

/**
 * The client a page fetcher presents itself as on one platform: the client texts that go into a
 * JSON request body (FeedItemInfo.fromItem) and the headers every request of that platform
 * carries. ClientConfig2 builds one per platform and keeps it.
 */
public class ClientConfig extends FeedItemInfo {

    /**
     * The kind of client a request is made as; DESKTOP_NULL pages are read like desktop ones.
     */
    public enum Platform {
        DESKTOP,
        MOBILE,
        DESKTOP_NULL
    }

    public final Platform platform;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public ClientConfig(Platform platform) {
        super(platform.name(), null, null, null, null, null, null);
        this.platform = platform;
    }

    /**
     * The client name, the first of the client texts.
     */
    public String getName() {
        return getPrimaryText();
    }

    /**
     * Sets this client's headers on the request, replacing any of the same name.
     */
    public void applyHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
    }
}

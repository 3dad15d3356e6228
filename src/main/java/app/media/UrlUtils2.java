package app.media;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Gets the host of a URL using java.net.URL.
 */
public abstract class UrlUtils2 {

    public static String extractHost(String url) {
        return extractHostOrDefault(url, null);
    }

    public static String extractHostOrDefault(String url, String def) {
        String host;
        try {
            // A null, scheme-less or unknown-protocol URL throws MalformedURLException, which
            // yields the default. extractHost passes null as that default.
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            host = def;
        }
        return host;
    }
}

package app.net;

import okhttp3.HttpUrl;

/**
 * What the app's HTTP client can fetch.
 */
public final class HttpClient {

    private HttpClient() {
    }

    /**
     * True for an http or https URL with a host, which OkHttp can request; null and anything else
     * give false.
     */
    public static boolean isSupported(String url) {
        return url != null && HttpUrl.parse(url) != null;
    }
}

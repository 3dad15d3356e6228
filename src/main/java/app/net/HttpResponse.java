package app.net;

import app.media.Hashing;

/**
 * The signature BasePageFetcher sends with a signed request.
 */
public abstract class HttpResponse {

    /**
     * A hex hash over the time and the value, joined by a space.
     */
    public static String sign(String value, long timestamp) {
        return Hashing.hashString(timestamp + " " + value);
    }
}

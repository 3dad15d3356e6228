package app.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * What the HTTP services share (ClientFactory, HttpClientBase): the one cookie jar every service
 * client is given.
 */
public class ClientConfig2 {
    public final CookieJar cookieJar;

    public ClientConfig2(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public static Builder builder() {
        return new Builder();
    }

    public CookieJar getCookieJar() {
        return this.cookieJar;
    }

    /**
     * The cookies the jar would send with a request to url.
     */
    public List<Cookie> cookiesFor(HttpUrl url) {
        return this.cookieJar.loadForRequest(url);
    }

    public static class Builder {
        public CookieJar cookieJar = CookieJar.NO_COOKIES;

        public Builder cookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public ClientConfig2 build() {
            return new ClientConfig2(this.cookieJar);
        }
    }
}

package app.net;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * What the HTTP services share (ClientFactory, HttpClientBase): the one cookie jar every service
 * client is given, and the client config of each platform, built on first use.
 */
public class ClientConfig2 {
    public final CookieJar cookieJar;
    public final Map<ClientConfig.Platform, ClientConfig> configs = new EnumMap<>(ClientConfig.Platform.class);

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

    /**
     * The config already built for the platform, or null.
     */
    public synchronized ClientConfig findConfig(ClientConfig.Platform platform) {
        return this.configs.get(platform);
    }

    /**
     * Builds the platform's config and keeps it, so later requests find it.
     */
    public synchronized ClientConfig buildConfig(OkHttpClient httpClient, ClientConfig.Platform platform) {
        ClientConfig config = new ClientConfig(platform);
        this.configs.put(platform, config);
        return config;
    }

    /**
     * The value of the named cookie the jar holds for the site, or null.
     */
    public String getString(String name) {
        for (Cookie cookie : siteCookies()) {
            if (cookie.name().equals(name)) {
                return cookie.value();
            }
        }
        return null;
    }

    /**
     * Requests are signed when the jar holds a session for the site.
     */
    public boolean isSigningEnabled() {
        return !siteCookies().isEmpty();
    }

    /**
     * The cookies the jar would send to the site's main host; none when its URL does not parse.
     */
    public List<Cookie> siteCookies() {
        HttpUrl url = HttpUrl.parse(BasePageFetcher.BASE_URL);
        return url == null ? Collections.<Cookie>emptyList() : cookiesFor(url);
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

package app.net;

import okhttp3.Dns;

/**
 * The name resolver every OkHttp client of the app is built with: the system resolver.
 */
public final class DnsProvider {
    private DnsProvider() {
    }

    public static Dns get() {
        return Dns.SYSTEM;
    }
}

/*
 * Base for HttpFetcher2 handlers that accept a URI when its host matches the main host or an alias
 * and its path-and-query matches one of the regex patterns. Hosts are compared case-insensitively,
 * and subdomains also match. close clears the shared cache through ServiceRegistry.
 */
package app.media;

import java.net.URI;

public abstract class UrlHandler implements HttpFetcher2 {
    public String[] aliases;
    public String host;
    public String[] patterns;
    public String userAgent;

    public UrlHandler(String host, String... patterns) {
        // Stored lower-cased; a null host throws here.
        this.host = host.toLowerCase();
        this.patterns = patterns;
    }

    @Override
    public boolean isSupported(URI uri) {
        String path = UrlUtils.getPathAndQuery(uri);
        if (!matchesHost(uri.getHost())) {
            return false;
        }
        for (String pattern : this.patterns) {
            // String.matches needs the whole path-and-query to match the pattern, not just a
            // substring.
            if (path.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() {
        ServiceRegistry.getInstance().getCacheManager().clear("all");
    }

    public String[] getPatterns() {
        return (String[]) this.patterns.clone();
    }

    public final boolean matchesHost(String hostName) {
        boolean match = matchesDomain(hostName, this.host);
        int i = 0;
        // Aliases are optional; when the array is null, only host is checked.
        while (!match && this.aliases != null && i < this.aliases.length) {
            match = matchesDomain(hostName, this.aliases[i]);
            i++;
        }
        return match;
    }

    public void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public String getHost() {
        return this.host;
    }

    public void setUserAgent(String agent) {
        this.userAgent = agent;
    }

    public final boolean matchesDomain(String sourceHost, String destinationHost) {
        String a = sourceHost.toLowerCase();
        String b = destinationHost.toLowerCase();
        int diff = a.length() - b.length();
        // For a = "m.example.com" and b = "example.com", diff is 2 and a.charAt(1) is '.', so it
        // matches. "badexample.com" ends with b, but the character before it is 'd', so it fails.
        // Equal lengths need an exact match, and a shorter name never matches.
        return diff > 0 ? a.endsWith(b) && a.charAt(diff - 1) == '.' : a.equals(b);
    }

    public String getUserAgent() {
        return this.userAgent;
    }
}

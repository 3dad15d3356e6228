package app.media;

import java.net.URI;

/**
 * Accepts any web address: an http or https URI with a host.
 */
public class PermissiveResolver {

    public boolean matches(URI uri) {
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !StringUtils.isEmpty(uri.getHost());
    }
}

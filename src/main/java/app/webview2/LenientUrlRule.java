/*
 * A UrlRule that accepts URLs ListingResolver supports and needs no cookie, because checkCookie
 * always returns true.
 */
package app.webview2;

import app.media.ListingResolver;

import java.net.URI;
import java.net.URISyntaxException;

public final class LenientUrlRule extends UrlRule {

    @Override
    public boolean matches(String url) {
        try {
            return url != null && new ListingResolver().isSupported(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean checkCookie(String url) {
        return true;
    }
}

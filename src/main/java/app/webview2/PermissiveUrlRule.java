/*
 * A UrlRule that accepts URLs PermissiveResolver matches and needs no cookie, because checkCookie
 * always returns true.
 */
package app.webview2;

import app.media.PermissiveResolver;

import java.net.URI;
import java.net.URISyntaxException;

public final class PermissiveUrlRule extends UrlRule {

    @Override
    public boolean matches(String url) {
        try {
            return url != null && new PermissiveResolver().matches(new URI(url));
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

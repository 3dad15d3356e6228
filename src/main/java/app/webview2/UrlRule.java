package app.webview2;

/**
 * A rule for pages of one site: whether it takes a URL, and whether the site's cookies are in
 * place for it.
 */
public abstract class UrlRule {

    public abstract boolean matches(String url);

    public abstract boolean checkCookie(String url);
}

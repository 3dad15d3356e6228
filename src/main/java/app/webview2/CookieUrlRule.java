/*
 * A UrlRule that accepts any URL UrlRequest.isValidUrl approves, and passes the cookie check only
 * when the WebView cookies for that URL contain a decoded marker.
 */
package app.webview2;

import android.webkit.CookieManager;

import app.media.UrlRequest;
import app.strings.StringDecoder;

import kotlin.text.StringsKt;

public final class CookieUrlRule extends UrlRule {

    @Override
    public boolean matches(String url) {
        return UrlRequest.isValidUrl(url);
    }

    @Override
    public boolean checkCookie(String url) {
        try {
            // Any Throwable raised while reading or searching the cookie string yields false
            // instead of propagating.
            return StringsKt.contains(CookieManager.getInstance().getCookie(url), StringDecoder.decode(-2713984987696760L), false);
        } catch (Throwable e) {
            return false;
        }
    }
}

/*
 * A UrlRule that accepts URLs VideoResolver supports or that contain a decoded host marker. Its
 * cookie check ignores the URL it is given and looks for a decoded pair in the cookies of a fixed
 * decoded URL.
 */
package app.webview2;

import app.media.VideoResolver;

import app.strings.StringDecoder;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.URI;
import java.net.URISyntaxException;

import kotlin.text.StringsKt;

public final class SessionUrlRule extends UrlRule {

    public String hostMarker = StringDecoder.decode(-2716712291929720L);

    public String cookieUrl = StringDecoder.decode(-2716776716439160L);
    @Override
    public boolean matches(String url) {
        if (url == null) {
            return false;
        } else if (url.endsWith(StringDecoder.decode(-2716931335261816L))) {
            url = StringUtils.dropLast(url, 1);
        }
        try {
            if (new VideoResolver().isSupported(new URI(url))) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return url != null && url.contains(hostMarker);
    }

    @Override
    public boolean checkCookie(String url) {
        // Cookies always come from cookieUrl, whatever URL is passed in.
        String cookie = CookieManager.getInstance().getCookie(cookieUrl);
        if (TextUtils.isEmpty(cookie)) {
            return false;
        }
        String pair = StringDecoder.decode(-2716888385588856L);
        return StringsKt.contains(cookie, pair, false);
    }
}

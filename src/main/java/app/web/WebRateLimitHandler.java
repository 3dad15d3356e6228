/*
 * For HTTP 429 responses, sends the WebView to a decoded URL when the failing request's URL
 * contains a decoded marker and the page's original URL differs from another decoded value.
 */
package app.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.strings.StringDecoder;

public final class WebRateLimitHandler {
    public static final WebRateLimitHandler instance = new WebRateLimitHandler();

    public static final void handleRateLimit(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        // 429: Too Many Requests
        if (errorResponse.getStatusCode() == 429) {
            String originalUrl = webView.getOriginalUrl();
            Uri url = request.getUrl();
            if (url.toString().contains(StringDecoder.decode(-793756649262712L))
                    && !TextUtils.equals(originalUrl, StringDecoder.decode(-793889793248888L))) {
                webView.loadUrl(StringDecoder.decode(-794005757365880L));
            }
        }

    }
}

/*
 * Decides for each WebView request whether to answer with UrlBlockList's empty response instead of
 * loading it. When setBlocked has found the page URL whitelisted, or when filtering is off,
 * nothing is blocked. Otherwise the result of UrlHostUtils.isAllowedUrl is cached per URL in a
 * WeakHashMap, and a true result blocks the request.
 */
package app.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

public class WebResourceFilter {
    public Map resultCache = new WeakHashMap();
    public boolean blocked;
    public boolean enabled = true;

    public final boolean shouldBlock(String url) {
        if (!this.blocked && UrlWhitelist.isFilterEnabled()) {
            if (this.resultCache.containsKey(url)) {
                return (Boolean) this.resultCache.get(url);
            } else {
                boolean result = UrlHostUtils.isAllowedUrl(url);
                this.resultCache.put(url, result);
                return result;
            }
        } else {
            return false;
        }
    }

    public void setBlocked(String url) {
        // Blocking stays off until setBlocked is called again with a URL that is not whitelisted.
        this.blocked = UrlWhitelist.isWhitelisted(url);
    }

    public WebResourceResponse interceptRequest(WebView view, String url) {
        return this.enabled && this.shouldBlock(url) ? UrlBlockList.emptyResponse() : null;
    }
}

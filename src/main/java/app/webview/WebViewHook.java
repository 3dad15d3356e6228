package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hooks into the app's WebViews: once ready, it can wrap a WebView's client so that refresh runs
 * when the page asks for it.
 */
public interface WebViewHook {
    boolean isReady();

    WebViewClient createWebClient(WebView view, WebViewClient client, Runnable refresh, String config);
}

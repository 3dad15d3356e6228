package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The empty hook (ClientProvider.createEmptyLogger): it has nothing to wait for, so it is always
 * ready, and it hands back the WebView's client unwrapped.
 */
public class WebViewInjector implements WebViewHook {
    public static final Charset SUPPORTED_CHARSET = StandardCharsets.US_ASCII;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public WebViewClient createWebClient(WebView view, WebViewClient client, Runnable refresh, String config) {
        return client;
    }
}

package app.webview;

/**
 * What the in-app browser hands its page client (MainWebViewClient) to watch the WebView with;
 * the client keeps it and calls nothing on it.
 */
public interface WebViewMonitor {
}

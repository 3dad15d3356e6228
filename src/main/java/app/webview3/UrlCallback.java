package app.webview3;

/**
 * Gets a url a page reported through its console, as BridgeWebChromeClient reads it.
 */
public interface UrlCallback {

    void onUrl(String url);
}

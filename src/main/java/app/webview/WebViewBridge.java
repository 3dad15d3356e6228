package app.webview;

/**
 * The web session the app loads pages through (App.currentSession); app.net.ApiClient is the one
 * ClientFactory builds.
 */
public interface WebViewBridge {
}

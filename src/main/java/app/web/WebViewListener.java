package app.web;

import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * One page listener of a WebView: it is attached to the context and WebView it watches, gets the
 * page and resource events of that WebView, and follows the host's lifecycle.
 */
public interface WebViewListener {

    void attach(Context context, WebView webView);

    void onLoadStarted(String url);

    void onPageStarted(WebView webView, String url);

    void onPageFinished(WebView webView, String url);

    void onLoadResource(WebView webView, String url);

    void handleHistoryUpdate(WebView webView, String url, boolean didNotNavigate);

    WebResourceResponse interceptRequest(WebView webView, String url);

    boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);

    void onPause();

    void onResume();

    void onDestroy();

    /**
     * Keeps the attached context and WebView; every event does nothing unless a subclass overrides
     * it. Both stay null until attach is called, and onDestroy drops them.
     */
    abstract class WebViewListenerAdapter implements WebViewListener {
        public Context context;
        public WebView webView;

        public Context getContext() {
            return this.context;
        }

        public WebView getWebView() {
            return this.webView;
        }

        @Override
        public void attach(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @Override
        public void onLoadStarted(String url) {
        }

        @Override
        public void onPageStarted(WebView webView, String url) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
        }

        @Override
        public void handleHistoryUpdate(WebView webView, String url, boolean didNotNavigate) {
        }

        @Override
        public WebResourceResponse interceptRequest(WebView webView, String url) {
            return null;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            return false;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onDestroy() {
            this.context = null;
            this.webView = null;
        }
    }
}

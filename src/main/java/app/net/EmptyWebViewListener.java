/*
 * No-op base for WebViewEventListener: every void callback does nothing and every boolean callback
 * returns false. Subclasses override only the events they care about. This means no URL, media
 * URL, window request, JavaScript prompt or file chooser is claimed unless a subclass does so.
 */
package app.net;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.web.WebViewConfigurator.WebViewEventListener;

// Do nothing listener
public abstract class EmptyWebViewListener implements WebViewEventListener {
    @Override
    public void onPageStarted(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onHistoryUpdated(WebView view, String url, boolean isReload) {

    }

    /**
     * Returning false reports the URL as not handled by this listener.
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onWebViewReady(WebView view) {

    }

    /**
     * Returning false leaves the media URL unhandled here.
     */
    @Override
    public boolean shouldOverrideMediaUrl(WebView view, String text) {
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    /**
     * Returning false means this listener creates no new window.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    @Override
    public void onCloseWindow(WebView view) {

    }

    /**
     * Returning false reports the prompt as not handled here.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    /**
     * Returning false means no file chooser is shown by this listener.
     */
    @Override
    public boolean onShowFileChooser(ValueCallback callback, WebChromeClient.FileChooserParams fileParams) {
        return false;
    }

}

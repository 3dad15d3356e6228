package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.strings.StringDecoder;
import app.webview3.TitleTrackingChromeClient;
import app.webview3.UrlCallback;

/**
 * Forwards chrome events to the listener and turns console messages with known prefixes into
 * native callbacks.
 */
public class BridgeWebChromeClient extends TitleTrackingChromeClient {
    public Context context;
    public WebViewConfigurator.WebViewEventListener callbacks;
    public UrlCallback messageListener;
    public static JsMessageListener jsListener;
    /**
     * True while a custom view is showing. It is set and cleared before the listener is called.
     */
    public boolean fullscreen = false;

    public boolean isFullscreen() { return fullscreen; }

    public interface JsMessageListener { void onMessage(String key, String value); }

    public BridgeWebChromeClient(Context context, WebViewConfigurator.WebViewEventListener callbacks, long j, String str) {
        super(j, str);
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Empty full-size placeholder shown while a video loads.
        FrameLayout linearLayout = new FrameLayout(this.context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return linearLayout;
    }

    @Override
    public void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        this.callbacks.onCloseWindow(webView);
    }

    /**
     * Returning true swallows the console line. Unmatched messages return false, so normal logging
     * still happens.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        if (message.startsWith(StringDecoder.decode(-455527974702712L))) {
            // Drops the first six characters, so each matched prefix must be exactly six
            // characters long.
            String substring = consoleMessage.message().substring(6);
            if (this.messageListener != null) {
                this.messageListener.onUrl(substring);
            }
            return true;
        } else if (message.startsWith(StringDecoder.decode(-455558039473784L))) {
            String substring2 = consoleMessage.message().substring(6);
            if (this.messageListener != null) {
                this.messageListener.onUrl(substring2);
            }
            return true;
        } else if (jsListener == null || !message.startsWith(StringDecoder.decode(-455588104244856L))) {
            return false;
        } else {
            try {
                // The payload splits into key and value. With no separator, split[1] throws, and
                // the catch below absorbs it.
                String[] split = message.substring(6).split(StringDecoder.decode(-455618169015928L));
                // A fixed sentinel key is turned into null before delivery.
                if (StringDecoder.decode(-455652528754296L).equals(split[0])) {
                    split[0] = null;
                }
                jsListener.onMessage(split[0], split[1]);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        return this.callbacks.onCreateWindow(webView, z, z2, message);
    }

    @Override
    public void onHideCustomView() {
        this.fullscreen = false;
        this.callbacks.onHideCustomView();
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        // The listener gets first refusal. Default prompt handling runs only when it returns
        // false.
        if (this.callbacks.onJsPrompt(webView, str, str2, str3, jsPromptResult)) {
            return true;
        }
        return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        this.callbacks.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        this.callbacks.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.callbacks.onReceivedTitle(webView, str);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        this.fullscreen = true;
        this.callbacks.onShowCustomView(view, customViewCallback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return this.callbacks.onShowFileChooser(valueCallback, fileChooserParams);
    }
}

/*
 * Adds a script bridge, optional gesture handling and wrapped clients on top of the
 * nested-scrolling WebView. Both loadUrl variants register VideoEndBridge once before loading, and
 * setting a WebChromeClient turns JavaScript on. Each WebViewClient passed in is wrapped by
 * WebClientHelper, with a fallback to the raw client when wrapping returns null.
 */
package app.webview3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.net.WebClientHelper;
import app.strings.StringDecoder;

import java.util.Map;

public class ScriptWebView extends NestedScrollWebView {
    public boolean jsInterfaceAdded = false;
    public boolean interceptTouch = false;
    public GestureDetector gestureDetector;
    /**
     * Has no initializer, so the client set during ThemedWebView's constructor through the
     * overridden setWebViewClient survives; the initialized fields above are reassigned after the
     * superclass constructor, and an initializer here would clear client the same way.
     */
    public WebViewClient client;

    public ScriptWebView(Context context) {
        super(context);
        this.init();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return this.client;
    }

    /**
     * The flag means repeated loads register the bridge only once per view.
     */
    public final void ensureJsInterface() {
        if(!this.jsInterfaceAdded) {
            this.addJavascriptInterface(new ScriptWebView.VideoEndBridge(), StringDecoder.decode(-972964159688312L));
            this.jsInterfaceAdded = true;
        }

    }

    public final void init() {
    }

    /**
     * A NullPointerException while loading is swallowed and the call returns; the two-argument
     * variant catches any Exception and prints it instead.
     */
    @Override
    public void loadUrl(String url) {
        try {
            this.ensureJsInterface();
            super.loadUrl(url);
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * When enabled, asks the parent not to intercept the rest of the gesture, so drags stay with
     * this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(this.interceptTouch) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        if(this.gestureDetector == null) {
            handled = super.onTouchEvent(event);
        } else {
            // If the detector consumes the event, short-circuit evaluation means the WebView never
            // receives it.
            boolean consumedByDetector = this.gestureDetector.onTouchEvent(event);
            handled = consumedByDetector || super.onTouchEvent(event);
        }

        return handled;
    }

    public void setClientWithBridge(WebViewClient webViewClient, String bridgeName) {
        this.client = WebClientHelper.INSTANCE.wrapClient(this, webViewClient, bridgeName);
        if(this.client == null) {
            this.client = webViewClient;
        }

        super.setWebViewClient(this.client);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void setInterceptTouchEvent(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setWebChromeClient(WebChromeClient chromeClient) {
        this.getSettings().setJavaScriptEnabled(true);
        super.setWebChromeClient(chromeClient);
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        this.client = WebClientHelper.INSTANCE.wrapClient(this, webViewClient, (String)null);
        if(this.client == null) {
            this.client = webViewClient;
        }

        super.setWebViewClient(this.client);
    }

    @Override
    public void loadUrl(String url, Map headers) {

        try {
            this.ensureJsInterface();
            super.loadUrl(url, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class VideoEndBridge {
        @JavascriptInterface
        public void notifyVideoEnd() {
            (new Handler(Looper.getMainLooper())).post(new VideoEndRunnable());
        }

        public class VideoEndRunnable implements Runnable {
            @Override
            public void run() {
                // Nothing is done on the main thread when a video ends.
            }
        }
    }

}

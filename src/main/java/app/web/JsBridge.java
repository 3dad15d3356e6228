package app.web;

import android.content.Context;
import android.os.Handler;

import com.common.helper.IJsCallbackHandler;

/**
 * The page agent that MainWebViewClient attaches to the bridge: it carries the browser's settings
 * for the page and sends the app's events to the page through the bridge's dispatcher. What it
 * tells the browser goes to uiHandler, which MainWebViewClient.handleMessage reads.
 */
public class JsBridge extends JsDispatcher {
    public final Context context;
    public final Handler uiHandler;
    public final IJsCallbackHandler dispatcher;
    public int maxAge;
    public boolean debugMode;
    public boolean cacheEnabled;
    public boolean mute;
    public boolean landscape;
    public boolean vibrate;
    public StateCheckable statusProvider;

    public JsBridge(Context context, Handler uiHandler, IJsCallbackHandler dispatcher) {
        this.context = context;
        this.uiHandler = uiHandler;
        this.dispatcher = dispatcher;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setStatusProvider(StateCheckable statusProvider) {
        this.statusProvider = statusProvider;
    }

    /**
     * Sends an event to the page under its name, as an answer that is not the last one, so the
     * page keeps listening for it.
     */
    public void dispatchResult(String event, String value) {
        this.dispatcher.callback(event, true, value, false);
    }
}

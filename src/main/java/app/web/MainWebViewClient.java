package app.web;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.media.UrlRouter;
import app.media.UrlUtils2;
import app.media.UrlParams;
import app.model.ApiResponse;
import app.model.MediaInfo;
import app.model.StreamGroup;
import app.model.FormatInfo;
import app.model.SourceInfo;
import app.net.EventBus;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import app.webview.WebViewMonitor;

import com.easy.app.App;

import java.util.List;

import rx.Subscription;

/**
 * Connects the WebView to the JavaScript bridge and translates bridge messages on uiHandler into
 * codes sent to callbackHandler.
 */
public class MainWebViewClient extends WebViewListener.WebViewListenerAdapter implements Handler.Callback, EventHandler {
    public BaseClient bridge;
    public JsBridge agent;
    public final Handler callbackHandler;
    public final WebViewMonitor monitor;
    public FloatingButtonPresenter listener;
    /**
     * Stops the script being injected more than once per page. onPageFinished clears it.
     */
    public boolean injecting;
    public String lastUrl = null;
    public Handler uiHandler = new Handler(this);
    public boolean loggingEnabled = false;
    public Subscription subscription = null;
    public UrlRouter settings;
    public boolean needsReport = false;

    public MainWebViewClient(Handler handler, WebViewMonitor webViewMonitor) {
        this.callbackHandler = handler;
        this.monitor = webViewMonitor;
        this.settings = App.getAnalyticsTracker().getHttpClient();
    }

    public static boolean isSupported() {
        return BaseClient.isActive();
    }

    /**
     * An empty url, or one with no host, counts as allowed. Only hosts ending in one fixed suffix
     * are refused.
     */
    public final boolean isAllowedUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        String extractHost = UrlUtils2.extractHost(str);
        if (TextUtils.isEmpty(extractHost)) {
            return true;
        }
        return !extractHost.endsWith(StringDecoder.decode(-456936723975800L));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes and drops queued uiHandler messages before destroying the bridge, so no bus
        // event or queued message reaches it afterwards.
        super.onDestroy();
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
        this.uiHandler.removeCallbacksAndMessages(null);
        if (this.bridge != null) {
            this.bridge.destroy();
            this.bridge = null;
        }
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        // bridge is created in attach, so this must not run before attach.
        if (this.bridge.handlePrompt(str2, str3, jsPromptResult)) {
            return true;
        }
        return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
        // Passes the page URL, not the resource URL. The injecting flag keeps repeated resource
        // loads from injecting again.
        if (isAllowedUrl(webView.getUrl())) {
            injectScript(webView.getUrl());
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.injecting = false;
    }

    @Override
    public void onPageStarted(WebView webView, String str) {
        super.onPageStarted(webView, str);
        // Checks the host before injecting, as onLoadResource does.
        if (isAllowedUrl(webView.getUrl())) {
            injectScript(webView.getUrl());
        }
    }

    @Override
    public void attach(Context context, WebView webView) {
        super.attach(context, webView);
        // The agent must be created after the bridge because it takes the bridge's dispatcher.
        this.bridge = new BaseClient(StringDecoder.decode(-456292478881400L) + RandomStrings.randomString(5), PreferenceHelper.getStringA(), PreferenceHelper.getStringB());
        this.agent = new JsBridge(context.getApplicationContext(), this.uiHandler, this.bridge.getDispatcher());
        this.agent.setMaxAge(Preferences.getMaxConnections());
        this.agent.setDebugMode(this.loggingEnabled);
        this.agent.setCacheEnabled(Preferences.isFirstLaunch());
        this.agent.setMute(Preferences.isCacheMigrated());
        this.agent.setLandscape(false);
        this.agent.setVibrate(UrlParams.isEnabled(context));
        this.agent.setStatusProvider(new StatusBridge());
        JsDispatcher.debugEnabled = Preferences.isDebugLogEnabled();
        this.bridge.attachObject(StringDecoder.decode(-456301068815992L), this.agent);
        // A failed start is only logged. The second object and the JavaScript interface are still
        // registered.
        try {
            this.bridge.start(context, App.getAnalyticsTracker().getHttpClient());
        } catch (Exception | Error e2) {
            e2.printStackTrace();
        }
        this.bridge.attachObject(StringDecoder.decode(-456313953717880L), new NativeJsHandler(App.getApplication(), this.settings));
        // Registered last, after both objects are attached to the bridge.
        webView.addJavascriptInterface(this.bridge, this.bridge.getInterfaceName());
        subscribeToEvents();
    }

    @Override
    public WebResourceResponse interceptRequest(WebView webView, String str) {
        if (this.bridge != null) {
            return this.bridge.loadResource(str);
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Maps bridge codes (what, arg1) onto the caller's codes. true means handled, false leaves
        // the message unhandled.
        switch (message.what) {
            case 1:
                // arg1 values other than 1 to 5 send nothing but still report handled.
                if (message.arg1 == 1) {
                    this.callbackHandler.sendEmptyMessage(6);
                } else if (message.arg1 == 2) {
                    this.callbackHandler.sendEmptyMessage(16);
                } else if (message.arg1 == 3) {
                    this.callbackHandler.sendEmptyMessage(9);
                } else if (message.arg1 == 5) {
                    this.callbackHandler.sendEmptyMessage(20);
                } else if (message.arg1 == 4) {
                    this.callbackHandler.sendEmptyMessage(21);
                }
                return true;
            case 2:
                this.callbackHandler.obtainMessage(7, message.obj).sendToTarget();
                return true;
            case 3:
                Object obj = message.obj;
                if (!(obj instanceof ApiResponse)) {
                    return false;
                }
                ApiResponse dataResponse = (ApiResponse) obj;
                MediaInfo info = dataResponse.getInfo();
                // The response is always forwarded with arg1 256. A null info also sends its URL
                // under code 34.
                this.callbackHandler.obtainMessage(5, 256, -1, dataResponse).sendToTarget();
                if (info == null) {
                    this.callbackHandler.obtainMessage(34, dataResponse.getUrl()).sendToTarget();
                }
                return true;
            case 4:
            case 5:
                return true;
            case 6:
                Object obj2 = message.obj;
                if (obj2 instanceof StreamGroup) {
                    List tracks = ((StreamGroup) obj2).getTracks();
                    // Only a non-empty track list is forwarded. Anything else returns unhandled.
                    if (tracks != null && !tracks.isEmpty()) {
                        this.callbackHandler.obtainMessage(19, message.obj).sendToTarget();
                        return true;
                    }
                }
                return false;
            case 7:
                Object obj3 = message.obj;
                if (obj3 != null && (obj3 instanceof String)) {
                    this.callbackHandler.obtainMessage(22, obj3).sendToTarget();
                    return true;
                }
                return false;
            case 8:
                Object obj4 = message.obj;
                if (!(obj4 instanceof FormatInfo)) {
                    return false;
                }
                this.callbackHandler.obtainMessage(23, obj4).sendToTarget();
                return true;
            case 9:
                String str = (String) message.obj;
                String decode = StringDecoder.decode(-456249529208440L);
                // The second argument is true whenever the decoded string is non-empty.
                this.bridge.getDispatcher().callback(str, !TextUtils.isEmpty(decode), decode, true);
                return true;
            case 16:
                this.callbackHandler.obtainMessage(24, message.obj).sendToTarget();
                return true;
            case 17:
                this.callbackHandler.obtainMessage(25).sendToTarget();
                return true;
            case 18:
                this.callbackHandler.obtainMessage(32).sendToTarget();
                return true;
            case 19:
                Object obj5 = message.obj;
                if (!(obj5 instanceof SourceInfo)) {
                    return false;
                }
                this.callbackHandler.obtainMessage(33, obj5).sendToTarget();
                return true;
            case 21:
                Object obj6 = message.obj;
                if (!(obj6 instanceof String)) {
                    return false;
                }
                this.callbackHandler.obtainMessage(35, obj6).sendToTarget();
                return true;
            case 22:
                App appState = App.getApplication();
                String obj7 = (String) message.obj;
                // After onDestroy the bridge is null, so the message is reported unhandled.
                if (appState == null || this.bridge == null) {
                    return false;
                }
                String decode2 = StringDecoder.decode(-456253824175736L);
                this.bridge.getDispatcher().callback(obj7, true, decode2, true);
                return true;
            case 23:
                return App.getApplication() != null;
            default:
                return false;
        }
    }

    public final void subscribeToEvents() {
        // Skips subscribing when a config value equals a fixed string. subscription then stays
        // null, which onDestroy tolerates.
        if (StringDecoder.decode(-456992558550648L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-457001148485240L), StringDecoder.decode(-457031213256312L)))) {
            return;
        }
        // Delivered on the main scheduler and disposed in onDestroy.
        this.subscription = EventBus.getInstance()
                .observe(1141)
                .compose(EventBus.mainScheduler)
                .subscribe(new ActionCallAdapter(this), NoOpCallback.instance);
    }

    public final void injectScript(String str) {
        // Needs an attached context, a non-empty url and no injection already in progress.
        if (getContext() == null || TextUtils.isEmpty(str) || this.injecting) {
            return;
        }
        this.injecting = true;
        this.bridge.reset();
        // Reports the url once for each time needsReport is set.
        if (this.needsReport) {
            this.agent.dispatchResult(StringDecoder.decode(-456408442998392L), str);
            this.needsReport = false;
        }
        String script = this.bridge.buildScript(false, false, false, PreferenceHelper.isEnabled());
        try {
            getWebView().evaluateJavascript(script, null);
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
            getWebView().loadUrl(String.format(StringDecoder.decode(-456485752409720L), new Object[]{script}));
        }
    }

    public void loadBlank(EventBus.BusEvent busEvent) {
        WebView webView = getWebView();
        if (webView != null) {
            webView.loadUrl(StringDecoder.decode(-456112090254968L));
        }
    }

    public void setListener(FloatingButtonPresenter floatingButtonPresenter) {
        this.listener = floatingButtonPresenter;
    }

    public void setLoggingEnabled(boolean z) {
        this.loggingEnabled = z;
    }

    public void notifyEvent(String str) {
        this.agent.dispatchResult(StringDecoder.decode(-456344018488952L), str);
    }

    public void onLeave() {
        notifyEvent(StringDecoder.decode(-456777810185848L));
    }
}

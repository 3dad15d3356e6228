package app.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.easy.app.MainActivity;
import com.easy.app.R;

import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import app.webview3.DisplayCurve;
import app.webview3.ScriptWebView;
import app.webview4.WebInterceptor;
import ads.interstitial.StatsReporter;
import ads.interstitial.StringCodec;
import app.util.ActivityGuard;
import app.core.MediaPolicy;

public class WebViewConfigurator implements DownloadListener {
    public static String userAgent;
    public final WebViewEventListener listener;
    public BridgeWebChromeClient chromeClient;
    public CookieManager cookieManager;
    public final ScriptWebView webView;
    public WebViewClient webViewClient;

    public interface WebViewEventListener {
        boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg);

        boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

        boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        WebResourceResponse shouldInterceptRequest(WebView webView, String url);

        void onCloseWindow(WebView webView);

        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);

        void onReceivedIcon(WebView webView, Bitmap icon);

        void onHistoryUpdated(WebView webView, String url, boolean isReload);

        void onLoadResource(WebView webView, String url);

        void onPageCommitVisible(WebView webView, String url);

        void onPageFinished(WebView webView, String url);

        void onPageStarted(WebView webView, String url);

        void onProgressChanged(WebView webView, int progress);

        void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

        void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();

        void onReceivedTitle(WebView webView, String title);

        boolean shouldOverrideUrl(WebView webView, String url);

        boolean shouldOverrideMediaUrl(WebView webView, String url);

        void onWebViewReady(WebView webView);
    }

    public static void configureUserAgent(WebView view) {
        userAgent = view.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(userAgent) && userAgent.contains(StringDecoder.decode(-658220366302840L))) {
            userAgent = userAgent.replace(StringDecoder.decode(-658246136106616L), StringDecoder.decode(-658271905910392L));
            if (WebInterceptor.hasCustomHost) {
                userAgent = userAgent.replace(StringDecoder.decode(-658280495844984L), StringDecoder.decode(-658336330419832L)).replace(StringDecoder.decode(-658340625387128L), StringDecoder.decode(-658396459961976L));
            }
            view.getSettings().setUserAgentString(userAgent);
        }
        String tag = CryptoUtil.getConfigValue(StringDecoder.decode(-658400754929272L), StringDecoder.decode(-658430819700344L));
        if (!TextUtils.isEmpty(tag)) {
            view.getSettings().setUserAgentString(tag);
        }
        if (WebInterceptor.hasUpdate && !TextUtils.isEmpty(WebInterceptor.selectedHost)) {
            view.getSettings().setUserAgentString(WebInterceptor.selectedHost);
        } else if (WebInterceptor.hasDeviceFlag) {
            view.getSettings().setUserAgentString(WebInterceptor.userAgentText);
        }
        try {
            StatsReporter.productCode = WebInterceptor.isDebug ? StringCodec.encode(userAgent) : userAgent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StatsReporter.packageId = WebInterceptor.hasUpdate ? WebInterceptor.selectedHost : WebInterceptor.userAgentText;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageLoad(String pageUrl) {
        TextUtils.isEmpty(pageUrl);
        WebRequestHelper.getInstance().loadUrlSafely(this.webView, pageUrl);
    }

    public void onDestroy() {
        destroyWebView();
    }

    public void onPause() {
        if (ActivityGuard.isSdkAtLeast(11)) {
            try {
                if (HttpClient2.isEnabled() && MainActivity.isMainUrl(this.webView.getUrl())) {
                    this.webView.reload();
                }
                this.webView.onPause();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        BridgeWebChromeClient bridgeWebChromeClient = this.chromeClient;
        if (bridgeWebChromeClient != null && bridgeWebChromeClient.isFullscreen()) {
            this.chromeClient.onHideCustomView();
        }
    }

    public void setupWebView(ScriptWebView webView, long consoleLogId) {
        WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        boolean isRemoteMode = CryptoUtil.getConfigValue(StringDecoder.decode(-658435114667640L), StringDecoder.decode(-658469474406008L)).equals(StringDecoder.decode(-658478064340600L));
        if (isRemoteMode) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setSupportMultipleWindows(true);
        }
        if (isRemoteMode && MediaPolicy.isGestureExempt(webView.getContext())) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        this.webViewClient = new BridgeWebViewClient(this.listener);
        webView.setWebViewClient(this.webViewClient);
        this.chromeClient = new BridgeWebChromeClient(webView.getContext(), this.listener, consoleLogId, DisplayCurve.TAG);
        webView.setWebChromeClient(this.chromeClient);
        webView.setDownloadListener(this);
        if (isRemoteMode || !CryptoUtil.getConfigValue(StringDecoder.decode(-658482359307896L), StringDecoder.decode(-658521014013560L)).equals(StringDecoder.decode(-658525308980856L))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        try {
            WebInterceptor.initConfig();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        WebInterceptor.addHeaders = this.cookieManager;
        if (WebInterceptor.addHeaders == null) {
            WebInterceptor.addHeaders = CookieManager.getInstance();
        }
        webView.setBackgroundResource(R.color.white);
        configureUserAgent(webView);
        WebBridge.attach(webView);
        boolean featureEnabled = CryptoUtil.getConfigValue(StringDecoder.decode(-658533898915448L), StringDecoder.decode(-658563963686520L)).equals(StringDecoder.decode(-658568258653816L));
        if (featureEnabled) {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName(StringDecoder.decode(-658572553621112L));
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setCacheMode(-1);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(0);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setBlockNetworkLoads(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(-1);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.canGoBack();
            webView.canGoForward();
            webView.resumeTimers();
            webView.onResume();
        }
    }

    public WebChromeClient getChromeClient() {
        return this.chromeClient;
    }

    public WebView getWebView() {
        return this.webView;
    }

    public WebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    public final void destroyWebView() {
        if (this.webView != null) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            if (parent != null) {
                parent.removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.destroy();
        }
    }

    public WebViewConfigurator(WebViewEventListener listener, ScriptWebView webView, long consoleLogId) {
        this.listener = listener;
        this.webView = webView;
        setupWebView(webView, consoleLogId);
    }

    public void onResume() {
        if (ActivityGuard.isSdkAtLeast(11)) {
            this.webView.onResume();
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (WebBridge.handleUrl(url)) {
            WebBridge.dispatchScript(url);
            throw null;
        }
        this.listener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}

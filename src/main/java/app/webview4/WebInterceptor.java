package app.webview4;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import app.core.AppContext;

/**
 * The web settings the app's WebViews share: the user agent choices WebViewConfigurator applies,
 * the menu header texts, and the cookie store pages are loaded with.
 */
public abstract class WebInterceptor {
    /** Scheme prefix put before a host to make the URL a cookie is set for. */
    public static final String baseUrl = "https://";
    public static boolean hasCustomHost;
    public static boolean hasUpdate;
    public static String selectedHost;
    public static boolean hasDeviceFlag;
    public static String userAgentText;
    public static boolean isDebug;
    public static CookieManager addHeaders;
    public static String acceptEncoding;
    public static String sessionHeader;

    /**
     * Fills in the device's default user agent when none is set yet.
     */
    public static void initConfig() {
        if (TextUtils.isEmpty(userAgentText)) {
            userAgentText = WebSettings.getDefaultUserAgent(AppContext.get());
        }
    }
}

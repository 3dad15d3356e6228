package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.app.App;

import ads.AdSettings;
import app.strings.StringDecoder;
import app.webview4.WebInterceptor;

/**
 * Process-wide access to the application context, and the supplier App installs at start-up for
 * the values that are built on demand.
 */
public abstract class AppContext {
    public static volatile ValueSupplier supplier;

    /**
     * Builds a value each time get is called.
     */
    public interface ValueSupplier {
        Object get();
    }

    /**
     * The app's own folders; dirNames holds each one's folder name, in DirType order.
     */
    public enum DirType {
        DOWNLOAD
    }

    public static final String[] dirNames = {android.os.Environment.DIRECTORY_DOWNLOADS};

    public static void setSupplier(ValueSupplier valueSupplier) {
        supplier = valueSupplier;
    }

    /**
     * Null until App has been created.
     */
    public static Context get() {
        return App.getApplication();
    }

    public static Context getContext() {
        return App.getApplication();
    }

    /**
     * The app's own preference file (App.getAppPrefs).
     */
    public static SharedPreferences getPrefs() {
        return App.getAppPrefs();
    }

    /**
     * The default preference file of the settings screens.
     */
    public static SharedPreferences getDefaultPrefs() {
        return App.getDefaultPrefs(getContext());
    }

    /**
     * The pattern of the page urls that are sent with a time stamp; no url matches while it is
     * unset.
     */
    public static volatile String urlPattern;

    public static String getUrlPattern() {
        return urlPattern;
    }

    /**
     * The pattern a carrier name must match for pages to get the extra request headers; no carrier
     * matches while it is unset.
     */
    public static volatile String operatorPattern;

    public static String getOperatorPattern() {
        return operatorPattern;
    }

    /**
     * The user agent the app's WebViews send: the device's default one unless one is set.
     */
    public static String getUserAgent() {
        WebInterceptor.initConfig();
        return WebInterceptor.userAgentText;
    }

    /**
     * Whether a random suffix is added to the user agent of WebRequestHelper; off unless set.
     */
    public static boolean isRandomSuffixOn() {
        return App.getAppPrefs().getBoolean("random_ua_suffix", false);
    }

    /**
     * Whether page urls are matched against urlPattern at all; off unless set.
     */
    public static boolean isUrlMatchOn() {
        return App.getAppPrefs().getBoolean("url_match", false);
    }

    /**
     * Whether matching pages are fetched by WebRequestHelper instead of the WebView; off unless set.
     */
    public static boolean isFetchOn() {
        return App.getAppPrefs().getBoolean("web_fetch", false);
    }

    /**
     * True once a language has been chosen in the app and stored under the key
     * PlayReceiverActivity reads.
     */
    public static boolean hasLanguageOverride() {
        return App.getAppPrefs().contains(StringDecoder.decode(-1357818999213688L));
    }

    public static String getOverrideLanguage() {
        return App.getAppPrefs().getString(StringDecoder.decode(-1357818999213688L), null);
    }

    public static String getOverrideFallbackLanguage() {
        return App.defaultLanguage;
    }

    /**
     * The language the app runs in now.
     */
    public static String getSavedLanguage() {
        return AdSettings.language;
    }

    /**
     * Whether cache keys are stored without their marker parameter; on unless set.
     */
    public static boolean isUrlEncodeEnabled() {
        return App.getAppPrefs().getBoolean("url_encode", true);
    }

    /**
     * Whether WebM streams of long tracks may be offered for muxing; off unless set.
     */
    public static boolean isLongTrackMuxEnabled() {
        return App.getAppPrefs().getBoolean("long_track_mux", false);
    }

    /**
     * Whether failed requests are reported on the event bus; follows App.customReporterEnabled.
     */
    public static boolean isReportingEnabled() {
        return App.customReporterEnabled;
    }
}

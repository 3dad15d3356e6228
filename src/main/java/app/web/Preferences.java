/*
 * Static access to several SharedPreferences files and to the cache-directory setting. getPrefs
 * lazily opens the file named by prefsName and keeps it in the shared prefs field, while several
 * other readers open their own named files through App.getApplication, AppContext or
 * AppContextHolder on each call. The cache directory is the saved string when one is present;
 * otherwise getDefaultCacheDir builds and creates a folder under external storage and records it
 * in PreferenceStore.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import ads.interstitial.CodecSettings;

import app.media2.FormatCatalog;
import app.media2.PreferenceStore;

import app.strings.StringDecoder;

import com.easy.app.App;

import app.context.AppContextHolder;

import app.core.AppContext;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

public abstract class Preferences {
    public static SharedPreferences prefs;

    /**
     * Changing this before the first getPrefs call selects the file that gets cached; later
     * changes do not affect the cached instance.
     */
    public static String prefsName = StringDecoder.decode(-462086389763704L);

    public static boolean cacheEnabled = true;

    public static boolean proxyEnabled = true;

    public static String cachePath = null;
    public static Boolean useCustomPath = null;
    public static String userAgent = StringDecoder.decode(-462189468978808L);
    public static String baseUrl = StringDecoder.decode(-462245303553656L);
    public static int maxCacheCount = -1;
    public static Boolean cacheFlag = null;
    /**
     * 12 hours expressed in minutes, which is 720.
     */
    public static final int timeoutMinutes = (int) TimeUnit.HOURS.toMinutes(12);

    public static boolean debugMode = false;
    public static String customDir;
    public static long maxCacheSize = 0L;
    public static boolean wifiOnly = false;

    public static boolean preloadEnabled = true;

    /**
     * Opens the default preference file, so later reads find it ready.
     */
    public static void load() {
        getPrefs();
    }

    public static boolean isAvailable() {
        return getPrefs().getBoolean("available", true);
    }

    public static boolean isPremium() {
        return getPrefs().getBoolean("premium", false);
    }

    /**
     * Whether lists run newest last, so a scroll to the newest entry goes up.
     */
    public static boolean isReversed() {
        return getPrefs().getBoolean("reversed", false);
    }

    public static boolean isDebugLogEnabled() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-461953245777528L), true);
    }

    public static boolean isPlaybackCacheEnabled() {
        return getPrefs().getBoolean(StringDecoder.decode(-457284616326776L), true);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isCacheMigrated() {
        return App.getApplication().getSharedPreferences(StringDecoder.decode(-457434940182136L), Context.MODE_PRIVATE).getBoolean(StringDecoder.decode(-457495069724280L), false);
    }

    /**
     * Synchronized so that concurrent first calls open and store a single instance; after that the
     * cached field is returned without reading prefsName again.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = getNamedPrefs(prefsName);
        }

        return prefs;
    }

    /**
     * Returns base, then a folder named by a decoded prefix plus CodecSettings.lookupKeyFive, then
     * segment, as an absolute path, creating missing directories on the way. Any failure to create
     * them is swallowed, so the returned path may not exist.
     */
    public static String buildCacheDir(String base, String segment) {
        File dir = new File(new File(base, StringDecoder.decode(-457649688546936L) +  CodecSettings.lookupKeyFive), segment);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Throwable ignored) {
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheDirectory() {
        // An empty saved value counts as unset, so the default directory is rebuilt and stored in
        // PreferenceStore again.
        String saved = getPrefs().getString(StringDecoder.decode(-457658278481528L), null);
        return TextUtils.isEmpty(saved) ? getDefaultCacheDir() : saved;
    }

    public static boolean isFirstLaunch() {
        return App.getApplication().getSharedPreferences(StringDecoder.decode(-457696933187192L), Context.MODE_PRIVATE).getBoolean(StringDecoder.decode(-457782832533112L), true);
    }

    public static boolean isPreloadAllowed() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-458822214618744L), false);
    }

    public static SharedPreferences getAppPrefs() {
        return AppContext.getContext().getSharedPreferences(StringDecoder.decode(-459032668016248L), Context.MODE_PRIVATE);
    }

    public static boolean isSegmentCacheOn() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-459118567362168L), false);
    }

    /**
     * Returns defaultValue when AppContextHolder has no context yet, so it can be called before
     * that holder is set.
     */
    public static String getStringSetting(String key, String defaultValue) {
        Context context = AppContextHolder.getContext();
        return context == null ? defaultValue : context.getSharedPreferences(StringDecoder.decode(-459230236511864L), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static SharedPreferences getProxyPrefs() {
        return AppContext.getContext().getSharedPreferences(StringDecoder.decode(-459316135857784L), Context.MODE_PRIVATE);
    }

    public static boolean isNetworkCheckOn() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-459376265399928L), true);
    }

    public static SharedPreferences getNamedPrefs(String prefsName) {
        return App.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Reads the token held by PreferenceStore, not a SharedPreferences entry.
     */
    public static String getUserAgent() {
        return PreferenceStore.INSTANCE.getToken();
    }

    /** Builds the regex from the stored setting, falling back to a built-in pattern if it is invalid. */
    public static Regex getRegexFilter() {
        Regex regex;
        try {
            regex = new Regex(getStringSetting(StringDecoder.decode(-459513704353400L),
                    StringDecoder.decode(-459591013764728L)));
        } catch (Exception e) {
            // The fallback is compiled outside the try, so a failure there would reach the caller.
            regex = new Regex(StringDecoder.decode(-459595308732024L));
        }

        return regex;
    }

    public static boolean isHlsEnabled() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-459887366508152L), true);
    }

    public static String getDefaultCacheDir() {
        // Uses the DOWNLOAD entry of AppContext.dirNames as the last path segment. Each call
        // writes a non-empty result to PreferenceStore as a side effect.
        String value = buildCacheDir(getExternalStoragePath(), AppContext.dirNames[AppContext.DirType.DOWNLOAD.ordinal()]);
        if (!TextUtils.isEmpty(value)) {
            PreferenceStore.INSTANCE.storeValue(value);
        }
        return value;
    }

    public static boolean isRangeSupported() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-460252438728312L), true);
    }

    public static boolean isKeepAliveOn() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-460651870686840L), true);
    }

    public static boolean isRetryOn() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-460793604607608L), true);
    }

    public static boolean isVerboseOn() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-460961108332152L), false);
    }

    public static boolean isStrictMode() {
        return getProxyPrefs().getBoolean(StringDecoder.decode(-461150086893176L), false);
    }

    public static Set getAllowedHosts() {
        // When the key is absent, the FormatCatalog.keys set itself is returned as the default.
        return getAppPrefs().getStringSet(StringDecoder.decode(-461343360421496L), FormatCatalog.keys);
    }

    public static int getMaxConnections() {
        return App.getApplication().getSharedPreferences(StringDecoder.decode(-461485094342264L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-461570993688184L), 200);
    }

    
    public static void setCacheDirectory(String path) {
        // apply updates the in-memory values at once and writes to disk in the background.
        getPrefs().edit().putString(StringDecoder.decode(-461875936366200L), path).apply();
    }

}

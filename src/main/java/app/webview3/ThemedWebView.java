/*
 * Builds the WebView on a context whose configuration carries the app locale and a night-mode flag
 * read from shared preferences, and keeps a weak link to the hosting activity. wrapContext is
 * static because it runs before the superclass constructor, and it requires the main thread. The
 * same locale and night rules are applied to every incoming configuration change. A default
 * WebViewClient is installed during construction through the overridable setWebViewClient.
 */
package app.webview3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.webkit.WebView;

import app.net.DefaultWebViewClient;
import app.net.LocaleSource;
import app.net.ServiceRegistry;
import app.strings.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class ThemedWebView extends WebView {
    public WeakReference activityRef;

    public ThemedWebView(Context context) {
        super(wrapContext(context));
        this.initActivity(context);
    }

    /**
     * Throws IllegalStateException on any thread other than the main looper's, including threads
     * that have no looper.
     */
    public static void checkMainThread() {
        if(Looper.myLooper() == Looper.getMainLooper()) {
        } else {
            String message = StringDecoder.decode(-973355001712248L);
            throw new IllegalStateException(message);
        }
    }

    public static Context wrapContext(Context context) {
        checkMainThread();
        Configuration configuration = context.getResources().getConfiguration();
        if(configuration != null) {
            configuration = new Configuration(configuration);
            Locale locale = getAppLocale();
            if(locale != null) {
                configuration.locale = locale;
            }

            // 32 and 16 are Configuration's UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO; here the whole
            // uiMode is assigned, while applyConfigurationOverride keeps the other bits.
            byte uiMode;
            if(isDarkMode(context)) {
                uiMode = 32;
            } else {
                uiMode = 16;
            }

            configuration.uiMode = uiMode;
            // A copy of the Configuration is changed and the configured context is returned.
            context = context.createConfigurationContext(configuration);
        }

        return context;
    }

    public static boolean isDarkMode(Context context) {
        return getPrefs(context).getBoolean(StringDecoder.decode(-973578340011640L), false);
    }

    public static void updateConfiguration(Context context, Configuration configuration, Locale locale) {
        applyConfigurationOverride(context, configuration, locale, false);
    }

    /**
     * Changes configuration in place; forceNight true selects night even when the preference is
     * off.
     */
    public static void applyConfigurationOverride(Context context, Configuration configuration, Locale locale, boolean forceNight) {
        byte nightMode;
        if(!forceNight && !isDarkMode(context)) {
            nightMode = 16;
        } else {
            nightMode = 32;
        }

        if(locale != null) {
            configuration.locale = locale;
        }

        // -49 clears only the night bits, 0x30. Example: uiMode 0x21 with dark mode off becomes
        // 0x01 | 16 = 0x11.
        configuration.uiMode = configuration.uiMode & -49 | nightMode;
    }

    /**
     * The preferences file is named after the package and opened in private mode (0) through the
     * application context.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(context.getApplicationContext().getPackageName(), 0);
    }

    private static Locale getAppLocale() {
        LocaleSource localeSource = (LocaleSource) ServiceRegistry.lookup(StringDecoder.decode(-973501030600312L));
        Locale locale;
        if(localeSource != null) {
            locale = localeSource.getLocale();
        } else {
            locale = null;
        }

        return locale;
    }

    /**
     * Only an Activity context is remembered. setWebViewClient dispatches to any subclass
     * override, which runs before the subclass's fields are initialized.
     */
    public final void initActivity(Context context) {
        if(context instanceof Activity) {
            this.activityRef = new WeakReference((Activity)context);
        }
        this.setWebViewClient(new DefaultWebViewClient());
    }

    @Override
    public void destroy() {
        if(this.activityRef != null) {
            this.activityRef.clear();
            this.activityRef = null;
        }

        super.destroy();
    }

    /**
     * Null when built from a non-Activity context, after destroy, or once the activity has been
     * garbage-collected.
     */
    public Activity getActivity() {
        Activity activity;
        if(this.activityRef == null) {
            activity = null;
        } else {
            activity = (Activity)this.activityRef.get();
        }

        return activity;
    }



    @Override
    public void onConfigurationChanged(Configuration configuration) {
        updateConfiguration(this.getContext(), configuration, getAppLocale());
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Any Throwable from the superclass is printed and dropped.
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}

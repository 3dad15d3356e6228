/*
 * Singleton that wraps a WebViewClient through App.repository when a boolean preference is on. It
 * also posts bus event 1050 to ask for a refresh, clearing the preferences file first when the
 * repository isn't ready. The shared refreshRunnable handed to the wrapped client calls back into
 * refreshIfNeeded.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;
import com.easy.app.App;

public final class WebClientHelper {
    public static final WebClientHelper INSTANCE = new WebClientHelper();

    public static final Runnable refreshRunnable = RefreshRunnable.INSTANCE;

    /**
     * If enabled based on preferences
     *
     * @return
     */
    public static boolean isFeatureEnabled() {
        SharedPreferences prefs = SharedPrefsProvider.PrefsHolder.getPrefs();
        String preferenceName = StringDecoder.decode(-939729702751864L);
        // The default is false, so a missing key means the feature is off.
        return prefs.getBoolean(preferenceName, false);
    }

    /**
     * Either way, event 1050 is posted; only the not-ready path wipes the preferences file before
     * posting.
     */
    public static final void refreshIfNeeded() {
        if (App.repository.isReady()) {
            EventBus.BusEvent event = new EventBus.BusEvent(1050, null);
            EventBus.getInstance().post(event);
        } else {
            INSTANCE.resetAndRefresh(null);
        }
    }

    public void resetPrefs(DurationCalculator calc) {
        Context baseContext = App.getApplication();
        PrefsCleaner.clearPreferences(baseContext, calc);
    }

    public final void resetAndRefresh(DurationCalculator calc) {
        resetPrefs(calc);

        EventBus.BusEvent event = new EventBus.BusEvent(1050, null);
        EventBus.getInstance().post(event);
    }

    public static final class RefreshRunnable implements Runnable {
        public static final RefreshRunnable INSTANCE = new RefreshRunnable();

        @Override
        public final void run() {
            refreshIfNeeded();
        }
    }

    /**
     * When the feature is off, the caller's client is returned unchanged. When it is on, the
     * wrapper gets the client, refreshRunnable and configString.
     */
    public final WebViewClient wrapClient(WebView view, WebViewClient client, String configString) {

        if (isFeatureEnabled()) {
            return App.repository.createWebClient(view, client, refreshRunnable, configString);
        }

        return client;
    }
}

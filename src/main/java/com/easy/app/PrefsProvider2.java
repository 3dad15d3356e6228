/*
 * Supplies a private, named SharedPreferences file, copies one legacy string from the app's
 * default preferences into it, and builds a SearchHistory2 from the database, scheduler and
 * connectivity services plus those migrated prefs.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.HistoryContract2;
import app.ui.HistoryStore;

import app.strings.StringDecoder;

public final class PrefsProvider2 {

    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(-1446170771459704L), Context.MODE_PRIVATE);
    }

    /**
     * Copies the stored value from the default preferences into the dedicated file, if present.
     */
    public final SharedPreferences migratePrefs(Context context) {
        SharedPreferences defaults = App.getDefaultPrefs(context);
        SharedPreferences prefs = getPrefs(context);
        String legacy = defaults.getString(StringDecoder.decode(-1446213721132664L), null);
        // The copy happens only when the destination lacks the key, so an existing value is never
        // overwritten and later calls change nothing. The source entry is left in place.
        if (legacy != null && !prefs.contains(StringDecoder.decode(-1446256670805624L))) {
            prefs.edit().putString(StringDecoder.decode(-1446256670805624L), legacy).apply();
        }
        return prefs;
    }

    public final HistoryContract2 createRepository(App owner, HistoryStore defaultPrefixesHolder) {
        AppContainer2.ServiceLocator services = AppContainer2.services;
        // migratePrefs runs on every createRepository call.
        return new SearchHistory2(services.getAppDatabase(), services.getTaskScheduler(), services.getConnectivityChecker(), migratePrefs(owner), defaultPrefixesHolder);
    }
}

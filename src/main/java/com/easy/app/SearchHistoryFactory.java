/*
 * Builds the SearchHistory the app uses. It opens a dedicated SharedPreferences file and, if the
 * default preferences still hold a stored string, copies it into that file and blanks the
 * original. It then wires in the database, task scheduler and connectivity checker from
 * AppContainer2.services.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;
import app.ui.HistoryContract;

public final class SearchHistoryFactory {
    public final Context context;

    public SearchHistoryFactory(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(
                StringDecoder.decode(-1263711970791032L), 0);
    }

    public final SharedPreferences getMigratedPrefs(Context context) {
        SharedPreferences defaultPrefs = App.getDefaultPrefs(context);
        SharedPreferences prefs = getPrefs(context);

        String stored = defaultPrefs.getString(
                StringDecoder.decode(-1263776395300472L), null);
        // The move runs only while the default preferences still hold a value; putString with null
        // removes that key, so later calls skip the copy.
        if (stored != null) {
            prefs.edit().putString(
                    StringDecoder.decode(-1263810755038840L), stored).apply();
            defaultPrefs.edit().putString(
                    StringDecoder.decode(-1263845114777208L), null).apply();
        }
        return prefs;
    }

    public final HistoryContract createHistory() {
        AppContainer2.ServiceLocator l = AppContainer2.services;
        return new SearchHistory(
                l.getAppDatabase(),
                l.getTaskScheduler(),
                l.getConnectivityChecker(),
                getMigratedPrefs(context));
    }
}

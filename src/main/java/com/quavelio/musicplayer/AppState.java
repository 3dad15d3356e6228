package com.quavelio.musicplayer;

import android.content.SharedPreferences;

import analytics.Analytics;

import com.easy.app.App;

/**
 * The app-wide state the drawer screen reads: the app's preferences, its label and its event log.
 */
public final class AppState {
    public static SharedPreferences preferences = App.getAppPrefs();
    public static String appLabel = App.getApplication().getApplicationInfo().loadLabel(App.getApplication().getPackageManager()).toString();
    public static Analytics analytics = Analytics.getInstance();

    private AppState() {
    }
}

/*
 * Builds settings-related objects from an Android Context. createPrefs opens a SharedPreferences
 * file named by SettingsStoreV2 and wraps it. getPrefs reaches createPrefs through PrefsHolder, so
 * each call returns a new wrapper. createSettings combines those prefs with three services from
 * AppContainer2.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import core.PrefsSource;
import ui.SettingsModel;
import ui.SettingsModelImpl;

public final class PrefsProvider {
    public final PrefsHolder holder = new PrefsHolder(this);
    public final Context context;

    public static final class PrefsHolder {
        public final PrefsProvider owner;

        public PrefsHolder(PrefsProvider prefsProvider) {
            this.owner = prefsProvider;
        }

        /**
         * No caching: every call builds a new store.
         */
        public final PrefsSource getPrefs() {
            return this.owner.createPrefs();
        }
    }

    public PrefsProvider(Context context) {
        this.context = context;
    }

    public final PrefsSource getPrefs() {
        return this.holder.getPrefs();
    }

    public final SettingsModel createSettings() {
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new SettingsModelImpl(getPrefs(), services.getPlaybackHost(), services.getSession(), services.getContactStore());
    }

    public final PrefsSource createPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(SettingsStoreV2.Companion.getPrefsName(), 0);
        return new SettingsStoreV2(sharedPreferences);
    }
}

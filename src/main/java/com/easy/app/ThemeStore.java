/*
 * Reads a saved theme name from SharedPreferences on first use and maps it to a PlayerConfig,
 * falling back to Default when nothing is stored.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.ui.SettingsProvider;
import app.strings.StringDecoder;

public final class ThemeStore implements SettingsProvider {

    public final SharedPreferences prefs;

    public PlayerConfig theme = PlayerConfig.Default;

    /**
     * Set after the first load, so later getSettings calls return the cached theme and do not see
     * later preference writes.
     */
    public boolean loaded;

    public ThemeStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public PlayerConfig getSettings() {
        ensureLoaded();
        return theme;
    }

    public final PlayerConfig loadTheme() {
        String saved = prefs.getString(StringDecoder.decode(-1345642766929528L), null);
        if (saved == null) {
            return PlayerConfig.Default;
        }
        return PlayerConfig.LOOKUP.fromName(saved);
    }

    public final void ensureLoaded() {
        if (!loaded) {
            theme = loadTheme();
            loaded = true;
        }
    }
}

/*
 * Holds a two-state mode read from SharedPreferences at construction, defaulting to 1, and exposes
 * it through PlaybackHost. isPlaying is true for any non-zero mode, and currentTrack returns the
 * dark scheme for non-zero values and the light scheme for 0. setPlaying saves the mode, then
 * mirrors it as a string into another preferences file named from the package name. It then sets
 * PreferenceUtil's dark mode, reapplies the theme, notifies ThemeChangeNotifier and finally calls
 * every registered callback.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.strings.StringDecoder;
import app.ui.DefaultColorScheme;
import app.ui.LightThemeSource;
import app.ui.ScreenConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

import code.yance.app.musicplayer.util.PreferenceUtil;

import events.ThemeChangeNotifier;

import themes.ThemeManager;

import java.util.ArrayList;

public final class SettingsStore implements PlaybackHost {
    public static final String PREFS_KEY = StringDecoder.decode(-1423136861851256L);
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPrefsName() {
            return StringDecoder.decode(-1422866278911608L);
        }
    }

    public final ScreenConfig lightTheme = new LightThemeSource();
    public final ScreenConfig darkTheme = new DefaultColorScheme();
    /**
     * Registered callbacks, kept free of duplicates by addCallback and called in registration
     * order by setPlaying.
     */
    public ArrayList listeners = new ArrayList();
    public final SharedPreferences prefs;
    public int mode;

    public SettingsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        // With nothing stored, mode starts at 1, so the dark scheme is selected.
        this.mode = this.prefs.getInt(StringDecoder.decode(-1422922113486456L), 1);
    }

    @Override
    public boolean isPlaying() {
        return this.mode != 0;
    }

    @Override
    public void setPlaying(boolean z) {
        // Only 0 or 1 is ever written back, whatever value was read at construction.
        this.mode = z ? 1 : 0;
        this.prefs.edit().putInt(StringDecoder.decode(-1422947883290232L), this.mode).apply();
        App.baseContext.getSharedPreferences(
                App.baseContext.getPackageName() + StringDecoder.decode(-1422973653094008L),
                0).edit().putString(StringDecoder.decode(-1423029487668856L),
                z ? StringDecoder.decode(-1423089617211000L) : StringDecoder.decode(-1423111092047480L)).apply();
        // The theme is updated before any callback runs, so callbacks already see the new mode and
        // theme.
        PreferenceUtil.INSTANCE.setDarkMode(z);
        ThemeManager.INSTANCE.apply(App.baseContext);
        ThemeChangeNotifier.INSTANCE.notifyChanged();
        for (PlaybackHost.Callback2 stateCallback : (ArrayList<PlaybackHost.Callback2>) this.listeners) {
            stateCallback.onChanged();
        }
    }

    @Override
    public ScreenConfig currentTrack() {
        return this.mode == 0 ? this.lightTheme : this.darkTheme;
    }

    @Override
    public void removeCallback(PlaybackHost.Callback2 callback) {
        this.listeners.remove(callback);
    }

    @Override
    public void addCallback(PlaybackHost.Callback2 callback) {
        if (!this.listeners.contains(callback)) {
            this.listeners.add(callback);
        }
    }
}

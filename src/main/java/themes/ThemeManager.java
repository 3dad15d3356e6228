package themes;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import code.yance.app.musicplayer.util.PreferenceUtil;

/**
 * Applies the dark-mode choice in PreferenceUtil as the app's night mode.
 */
public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();

    /**
     * AppCompat recreates the started activities when the night mode changes.
     */
    public final void apply(Context context) {
        AppCompatDelegate.setDefaultNightMode(PreferenceUtil.INSTANCE.isDarkMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}

package themes;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import code.yance.app.musicplayer.util.PreferenceUtil;

/**
 * The theme a screen is drawn in and the night mode the dark-mode choice in PreferenceUtil asks
 * for.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The app's theme, as the manifest declares it for the application.
     */
    public static int getThemeRes(Context context) {
        return context.getApplicationInfo().theme;
    }

    /**
     * The AppCompat night mode for the dark-mode choice.
     */
    public static int getThemeMode(Context context) {
        return PreferenceUtil.INSTANCE.isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }
}

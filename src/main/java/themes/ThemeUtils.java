package themes;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import code.yance.app.musicplayer.util.PreferenceUtil;

import com.easy.app.R;

/**
 * The theme a screen is drawn in and the night mode the dark-mode choice in PreferenceUtil asks
 * for.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The app's theme without the window's action bar: the screens that set it draw their own
     * toolbar, and some set it as their action bar.
     */
    public static int getThemeRes(Context context) {
        return R.style.AppTheme_NoActionBar;
    }

    /**
     * The AppCompat night mode for the dark-mode choice.
     */
    public static int getThemeMode(Context context) {
        return PreferenceUtil.INSTANCE.isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }
}

package code.yance.app.musicplayer.util;

/**
 * The theme choices the screens read, kept for the running process. SettingsStore saves the
 * dark-mode choice itself and passes it on here.
 */
public final class PreferenceUtil {
    public static final PreferenceUtil INSTANCE = new PreferenceUtil();
    public boolean darkMode;

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final boolean isDarkMode() {
        return this.darkMode;
    }
}

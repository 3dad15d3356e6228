package code.yance.app.musicplayer.util;

/**
 * The theme choices the screens read, kept for the running process. SettingsStore saves the
 * dark-mode choice itself and passes it on here.
 */
public final class PreferenceUtil {
    public static final PreferenceUtil INSTANCE = new PreferenceUtil();
    public boolean darkMode;
    public boolean alternateTheme;
    public boolean firstLaunch;
    public boolean skipInsets;

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public final boolean isDarkMode() {
        return this.darkMode;
    }

    /**
     * Whether a screen sets the night mode of the dark-mode choice itself: only when dark mode
     * is chosen.
     */
    public final boolean shouldApplyDisplayTheme() {
        return this.darkMode;
    }

    /**
     * Whether screens take the alternate (black) theme over the app theme.
     */
    public final boolean useAlternateTheme() {
        return this.alternateTheme;
    }

    /**
     * Whether the insets views leave the system bar insets to the window instead of padding
     * themselves for them.
     */
    public final boolean skipInsets() {
        return this.skipInsets;
    }
}

package common;

/**
 * Hears the player's colours change: the primary, secondary and accent colour values.
 */
public interface ThemeListener {
    void onThemeChanged(int primary, int secondary, int accent);
}

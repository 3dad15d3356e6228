package ui;

/**
 * What a themed screen shows: its content, an online or offline indicator, and the theme's
 * background and primary text colours.
 */
public interface ThemeView {
    void hideContent();

    void showContent();

    void showOnline();

    void showOffline();

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setBackgroundColorRes(int colorRes);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setTextPrimaryColorRes(int colorRes);
}

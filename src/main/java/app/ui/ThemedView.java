package app.ui;

/**
 * A screen that takes the theme's colours: background, toolbar, status bar and primary text.
 */
public interface ThemedView {
    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setBackgroundColorRes(int colorRes);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setToolbarColorRes(int colorRes);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setStatusBarColorRes(int colorRes);

    void setLightStatusBar(boolean light);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setTextPrimaryColorRes(int colorRes);
}

package app.ui;

import com.bumptech.glide.request.RequestOptions;

/**
 * One colour theme of the screens: colour resource ids for the window, bars, texts and accents,
 * and whether the status and navigation bars use dark icons. LightThemeSource and
 * DefaultColorScheme are the two themes.
 */
public class ScreenConfig {
    public final int backgroundColorRes;
    public final int statusBarColorRes;
    public final boolean lightStatusBar;
    public final int navBarColorRes;
    public final boolean lightNavBar;
    public final int toolbarColorRes;
    public final int textPrimaryColorRes;
    public final int textSecondaryColorRes;
    public final int surfaceColorRes;
    public final int valueColorRes;
    public final int inactiveColorRes;
    public final int iconColorRes;
    public final int accentColorRes;
    public final int placeholderRes;
    public final int activeColorRes;
    public final int cardColorRes;

    public ScreenConfig(int backgroundColorRes, int statusBarColorRes, boolean lightStatusBar, int navBarColorRes,
                        boolean lightNavBar, int toolbarColorRes, int textPrimaryColorRes, int textSecondaryColorRes,
                        int surfaceColorRes, int valueColorRes, int inactiveColorRes, int iconColorRes,
                        int accentColorRes, int placeholderRes, int activeColorRes, int cardColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        this.statusBarColorRes = statusBarColorRes;
        this.lightStatusBar = lightStatusBar;
        this.navBarColorRes = navBarColorRes;
        this.lightNavBar = lightNavBar;
        this.toolbarColorRes = toolbarColorRes;
        this.textPrimaryColorRes = textPrimaryColorRes;
        this.textSecondaryColorRes = textSecondaryColorRes;
        this.surfaceColorRes = surfaceColorRes;
        this.valueColorRes = valueColorRes;
        this.inactiveColorRes = inactiveColorRes;
        this.iconColorRes = iconColorRes;
        this.accentColorRes = accentColorRes;
        this.placeholderRes = placeholderRes;
        this.activeColorRes = activeColorRes;
        this.cardColorRes = cardColorRes;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public int getStatusBarColorRes() {
        return statusBarColorRes;
    }

    public boolean isLightStatusBar() {
        return lightStatusBar;
    }

    public int getNavBarColorRes() {
        return navBarColorRes;
    }

    public boolean isLightNavBar() {
        return lightNavBar;
    }

    public int getToolbarColorRes() {
        return toolbarColorRes;
    }

    public int getTextPrimaryColorRes() {
        return textPrimaryColorRes;
    }

    public int getTextSecondaryColorRes() {
        return textSecondaryColorRes;
    }

    public int getSurfaceColorRes() {
        return surfaceColorRes;
    }

    public int getValueColorRes() {
        return valueColorRes;
    }

    public int getInactiveColorRes() {
        return inactiveColorRes;
    }

    public int getIconColorRes() {
        return iconColorRes;
    }

    public int getAccentColorRes() {
        return accentColorRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getActiveColorRes() {
        return activeColorRes;
    }

    public int getCardColorRes() {
        return cardColorRes;
    }

    /**
     * Image requests show the theme's placeholder while loading.
     */
    public RequestOptions getRequestOptions() {
        return new RequestOptions().placeholder(placeholderRes);
    }
}

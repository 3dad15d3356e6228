package com.fast.browser.social.app;

/**
 * What the load presenter drives on its screen: the bar colours and icon shade, the title's
 * colour, and closing the screen.
 */
public interface SystemBarsListener {
    void setStatusBarColor(int color);

    void setNavigationColor(int color);

    void setLightSystemBars(boolean isLight);

    void setTextPrimaryColorRes(int color);

    void close();
}

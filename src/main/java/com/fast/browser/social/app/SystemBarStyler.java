package com.fast.browser.social.app;

/**
 * What a boarding step changes on its host window: the background, the bar colours and the bars'
 * icon shade.
 */
public interface SystemBarStyler {
    void setWindowBackground(int colorRes);

    void setLightNavigationBar(boolean isLight);

    void setLightStatusBar(boolean isLight);

    void setNavigationBarColor(int colorRes);

    void setStatusBarColor(int colorRes);
}

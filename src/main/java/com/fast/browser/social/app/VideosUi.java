package com.fast.browser.social.app;

import java.util.List;

/**
 * What the videos screen's presenter drives: the window's colours, the player panel (its queue,
 * its state, the list's bottom inset under it) and closing the screen.
 */
public interface VideosUi {
    void close();

    void setBackgroundColorRes(int colorRes);

    void setLightNavigationBar(boolean isLight);

    void setOverlayColorRes(int colorRes);

    void updatePanel();

    void setStatusBarColorRes(int colorRes);

    void resetPanel();

    void hidePanel();

    void setNavigationBarColorRes(int colorRes);

    void invalidatePanel();

    void collapsePanel();

    void loadInPanel(String title, List<String> items);

    void applyBottomInset();

    void clearBottomInset();

    boolean isPanelHidden();

    void setLightStatusBar(boolean isLight);
}

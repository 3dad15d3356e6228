package core;

import app.ui.Screen;

/**
 * The bottom bar as its controller sees it: the selected screen, which tabs show, the bar's
 * background and colours.
 */
public interface BottomBarListener {
    void onScreenSelected(Screen screen);

    void setSubscriptionVisible(boolean visible);

    void setDownloadVisible(boolean visible);

    void setBarVisible(boolean visible);

    void setBarBackground(boolean useAltBackground);

    void setBackgroundColor(int colorRes);

    void refreshState(boolean z);

    void setIconColor(Screen screen, int colorRes);
}

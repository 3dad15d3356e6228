package ui;

import app.ui.Screen;

/**
 * Receives the main screen's navigation: the background mode, the screen to show, a page index,
 * and a tap on the screen that is already shown.
 */
public interface ScreenListener {
    void onBackgroundMode(boolean isBackground);

    void onScreenSelected(Screen screen);

    void onScreenIndex(int index);

    void onScreenDeselected(Screen screen);
}

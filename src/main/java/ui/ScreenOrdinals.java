package ui;

import app.ui.Screen;

/**
 * Branch numbers, indexed by Screen ordinal, for the switches in MainView's screen listener:
 * 1 home, 2 downloads, 3 subscriptions, 4 settings, 5 shorts; 0 for a screen without a page.
 */
public final class ScreenOrdinals {
    public static final int[] selectMapping = new int[Screen.values().length];
    public static final int[] deselectMapping = new int[Screen.values().length];

    static {
        selectMapping[Screen.HOME.ordinal()] = 1;
        selectMapping[Screen.DOWNLOAD.ordinal()] = 2;
        selectMapping[Screen.SUBSCRIPTION.ordinal()] = 3;
        selectMapping[Screen.SETTINGS.ordinal()] = 4;
        selectMapping[Screen.SHOFO.ordinal()] = 5;
        deselectMapping[Screen.HOME.ordinal()] = 1;
        deselectMapping[Screen.DOWNLOAD.ordinal()] = 2;
        deselectMapping[Screen.SUBSCRIPTION.ordinal()] = 3;
        deselectMapping[Screen.SETTINGS.ordinal()] = 4;
        deselectMapping[Screen.SHOFO.ordinal()] = 5;
    }
}

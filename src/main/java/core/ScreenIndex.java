package core;

import app.ui.Screen;

/**
 * Indexed by Screen ordinal. iconIndexes picks the bottom bar icon slot (1 home, 2 downloads,
 * 3 subscriptions, 4 settings, 5 shorts); tabIndexes gives the same order for the tabs.
 */
public final class ScreenIndex {
    public static final int[] iconIndexes = new int[Screen.values().length];
    public static final int[] tabIndexes = new int[Screen.values().length];

    static {
        iconIndexes[Screen.HOME.ordinal()] = 1;
        iconIndexes[Screen.DOWNLOAD.ordinal()] = 2;
        iconIndexes[Screen.SUBSCRIPTION.ordinal()] = 3;
        iconIndexes[Screen.SETTINGS.ordinal()] = 4;
        iconIndexes[Screen.SHOFO.ordinal()] = 5;
        tabIndexes[Screen.HOME.ordinal()] = 1;
        tabIndexes[Screen.DOWNLOAD.ordinal()] = 2;
        tabIndexes[Screen.SUBSCRIPTION.ordinal()] = 3;
        tabIndexes[Screen.SETTINGS.ordinal()] = 4;
        tabIndexes[Screen.SHOFO.ordinal()] = 5;
    }
}

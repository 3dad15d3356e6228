/*
 * Maps three analytics events to the codes 1, 2 and 3 by enum ordinal; every other event reads the
 * array default, 0.
 */
package com.easy.app;

public abstract class AppLaunchOrdinals {
    public static final int[] launchSourceOrdinals = new int[Analytics.Event.values().length];

    static {
        launchSourceOrdinals[Analytics.Event.APP_LAUNCH.ordinal()] = 1;
        launchSourceOrdinals[Analytics.Event.SEARCH_OPEN.ordinal()] = 2;
        launchSourceOrdinals[Analytics.Event.FAVORITES_OPEN.ordinal()] = 3;
    }
}

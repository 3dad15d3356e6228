package com.easy.app;

/**
 * Maps each launch source ordinal to a 1-based case index; sources not listed stay 0.
 */
public abstract class AppLaunchOrdinals {
    public static final int[] launchSourceOrdinals = new int[AppEvents.LaunchSource.values().length];

    static {
        launchSourceOrdinals[AppEvents.LaunchSource.APP_LAUNCH.ordinal()] = 1;
        launchSourceOrdinals[AppEvents.LaunchSource.SEARCH_OPEN.ordinal()] = 2;
        launchSourceOrdinals[AppEvents.LaunchSource.FAVORITES_OPEN.ordinal()] = 3;
    }
}

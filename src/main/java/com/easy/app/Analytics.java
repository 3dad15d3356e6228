package com.easy.app;

/**
 * Records where the user enters the app's main parts: the app start, opening search and opening
 * favourites. Each event goes to the app's event log under its name.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public enum Event {
        APP_LAUNCH,
        SEARCH_OPEN,
        FAVORITES_OPEN
    }

    public void track(Event event) {
        analytics.Analytics.getInstance().logEvent(event.name(), event.ordinal());
    }
}

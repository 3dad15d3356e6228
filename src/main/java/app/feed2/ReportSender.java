package app.feed2;

import analytics.Analytics;

/**
 * Sends a one-off screen event, counted once, to the app's analytics.
 */
public abstract class ReportSender {
    public static void reportEvent(String name) {
        Analytics.getInstance().logEvent(name, 1);
    }
}

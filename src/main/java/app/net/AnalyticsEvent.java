package app.net;

/**
 * An analytics event built up by chained calls: its name and parameters are set, then flush sends it.
 */
public interface AnalyticsEvent {
    AnalyticsEvent addParam(String key, Object value);

    AnalyticsEvent setEventName(String name);

    void flush();
}

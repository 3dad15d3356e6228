package app.extraction;

import java.util.LinkedHashMap;
import java.util.Map;

import app.media.ParamsHolder;

/**
 * Collects the facts of one extraction attempt (request values, status codes, failures) in insertion
 * order; an ExtractionException carries it as its extract info and LogSink hands its map to the tracker.
 */
public class EventTracker extends ParamsHolder {

    public EventTracker() {
        super(new LinkedHashMap());
    }

    public void add(String key, Object value) {
        getParams().put(key, value);
    }

    public void put(String key, Object value) {
        add(key, value);
    }

    public void record(String key, Object value) {
        add(key, value);
    }

    public void setCode(String key, int code) {
        add(key, code);
    }

    /**
     * Records a failed request: the URL (or type) it was for, its error code, message and detail.
     */
    public void addFailure(String url, int code, String message, String detail) {
        add("url", url);
        add("code", code);
        add("message", message);
        add("error", detail);
    }

    public void recordError(String url, int code, String message, String detail) {
        addFailure(url, code, message, detail);
    }

    public void logError(String url, int code, String message, String detail) {
        addFailure(url, code, message, detail);
    }

    public Map getEvents() {
        return getParams();
    }
}

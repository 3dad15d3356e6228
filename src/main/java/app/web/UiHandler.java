package app.web;

/**
 * A list of blocked hosts that answers whether a url's host is on it.
 */
public interface UiHandler {

    boolean contains(String url);
}

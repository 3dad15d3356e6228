package app.ui;

/**
 * Callback pair of a view's presenter: register for changes, and refresh what the view shows.
 */
public interface ScrollCallbacks {
    void register();

    void refresh();
}

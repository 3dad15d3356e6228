package app.ui;

/**
 * Callback pair for the start and stop of scrolling.
 */
public interface ScrollCallbacks {
    void onScrollStart();

    void onScrollStop();
}

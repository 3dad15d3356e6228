package app.ui;

/**
 * The current time in milliseconds.
 */
public interface ClockSource {
    long now();
}

package app.ui;

/**
 * Receives an error that a caller reports instead of throwing it.
 */
public interface ErrorListener {
    void onError(Exception error);
}

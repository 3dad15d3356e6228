/*
 * Receives enabled-state changes and hide and show events.
 */
package app.ui;

public interface ToggleListener {
    void onEnabledChanged(boolean z);

    void onHide();

    void onShow();
}

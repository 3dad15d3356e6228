package app.ui;

/**
 * Callbacks for dismiss, select and reset events.
 */
public interface StateCallbacks {
    void onDismiss();
    void onSelect();
    void onReset();
}

package dialogs;

/**
 * Receives the outcome of a DialogHelper dialog.
 */
public interface DialogCallback {
    void onEvent(DialogEvent event);
}

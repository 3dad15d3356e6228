package dialogs;

/**
 * What the user did with a DialogHelper dialog.
 */
public enum DialogEvent {
    CONFIRMED,
    CANCELLED
}

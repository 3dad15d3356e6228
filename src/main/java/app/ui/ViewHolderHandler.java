package app.ui;

/**
 * A handle on the app context that screens are handed; DefaultViewHolder is the one
 * AppContextHolder makes.
 */
public interface ViewHolderHandler {
}

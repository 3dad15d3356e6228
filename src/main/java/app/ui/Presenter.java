package app.ui;

/**
 * What a details screen asks of its presenter: load an item by id, attach to the stores, retry,
 * shuffle the item's queue and apply an action to the loaded item.
 */
public interface Presenter {
    void onRetry();

    void shufflePlaylist();

    void loadItem(String id);

    void onAction(String action);

    void attach();
}

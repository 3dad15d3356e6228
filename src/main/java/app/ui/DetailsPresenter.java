package app.ui;

/**
 * What a details screen asks of its presenter: load an item by id and follow its stores, let go
 * of them, close, play the item's queue shuffled and apply the card's action to the item.
 */
public interface DetailsPresenter {
    void start(String id);

    void release();

    void onCloseClicked();

    void onPlayClicked();

    void onCardClicked(String action);
}

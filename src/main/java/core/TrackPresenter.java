package core;

import app.ui.TrackItem;

/**
 * What a queue track row asks of its presenter: bind a track, follow attach and detach, and run
 * the row's click and menu actions.
 */
public interface TrackPresenter {
    void onRemoveRequested();

    void onMenuClicked();

    void onSelected();

    void onAttached();

    void onDetached();

    void bind(TrackItem item);

    void onRowClicked();
}

/*
 * Sends the sink the list that listSource.process builds from idSource's current ids, and
 * refreshList runs again whenever either listener fires. onReset observes idSource, stops
 * observing listSource and reloads at once; onSelect swaps the two; onDismiss clears the sink.
 */
package com.easy.app;

import app.ui.ItemListListener;
import app.ui.StateCallbacks;

import java.util.List;

public final class DataPresenter implements StateCallbacks {

    public final ItemListListener sink;
    public final FollowStore idSource;
    public final PlaylistStore2 listSource;

    /**
     * Both listeners are created once and kept, so the remove calls get the same instances that
     * the add calls registered.
     */
    public final ChangeListener changeListener = createChangeListener();
    public final ListListener listListener = createListListener();

    public DataPresenter(ItemListListener sink, FollowStore idSource, PlaylistStore2 listSource) {
        this.sink = sink;
        this.idSource = idSource;
        this.listSource = listSource;
    }

    @Override
    public void onReset() {
        idSource.addCallback(changeListener);
        listSource.removeListener(listListener);
        reload();
    }

    @Override
    public void onSelect() {
        idSource.removeCallback(changeListener);
        listSource.addListener(listListener);
    }

    @Override
    public void onDismiss() {
        sink.onClear();
    }

    public final ChangeListener createChangeListener() {
        return new ChangeListener(this);
    }

    public final ListListener createListListener() {
        return new ListListener(this);
    }

    /**
     * Ids are read fresh on each call, so the sink gets listSource's processing of the current
     * ids.
     */
    public final void refreshList() {
        sink.onItems(listSource.process(idSource.getIds()));
    }

    public final void reload() {
        refreshList();
    }

    public static final class ListListener implements PlaylistStore2.PlaylistCallback {
        public final DataPresenter owner;

        public ListListener(DataPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onItemsChanged(List newItems) {
            owner.refreshList();
        }
    }

    public static final class ChangeListener implements FollowStore.Callback2 {
        public final DataPresenter owner;

        public ChangeListener(DataPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.refreshList();
        }
    }
}

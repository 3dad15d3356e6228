/*
 * A FrameLayout that inflates the playlist layout, shows items through ItemListAdapter in a
 * RecyclerView, and ties a PlayerControl action to attaching and detaching from the window. The
 * action is built lazily through UserActionProvider. At runtime it is a MenuPresenter fed from the
 * service locator; in the layout editor it is a no-op. The presenter receives a ListCallback,
 * which posts each list it is given so the adapter is updated on the RecyclerView's UI thread.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ItemsListener;
import app.ui.PlayerControl;

public final class PlaylistView extends FrameLayout {
    /**
     * View.inflate with this view as root attaches the layout and returns this view, so findView
     * searches this view's own children.
     */
    public View contentView;
    public final RecyclerView recyclerView;
    public final ItemListAdapter adapter;
    public final UserActionProvider userActions;
    private PlayerControl userAction;

    /**
     * The UserAction is built on first use and kept, so the attach and detach calls act on the
     * same instance.
     */
    private final PlayerControl getUserAction() {
        if (this.userAction == null) {
            this.userAction = this.userActions.provide();
        }
        return this.userAction;
    }

    public final View findView(int i) {
        return this.contentView.findViewById(i);
    }

    public final ListCallback createCallback() {
        return new ListCallback(this);
    }

    /**
     * Edit mode, used for layout previews, gets a no-op so no services are touched. Otherwise a
     * MenuPresenter is built with this view's callback plus analytics and session from
     * AppContainer2.services.
     */
    public final PlayerControl createUserAction() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        ListCallback callback = createCallback();
        AppContainer2.ServiceLocator serviceLocator = AppContainer2.services;
        return new MenuPresenter(callback, serviceLocator.getAnalytics(), serviceLocator.getSession());
    }

    /**
     * Attaching calls pause on the action and detaching calls play, both on the one cached
     * instance.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().pause();
    }

    @Override
    public void onDetachedFromWindow() {
        // Runs before super, so the action is called while the view is still attached.
        getUserAction().play();
        super.onDetachedFromWindow();
    }

    public static final class UserActionProvider {
        public final PlaylistView view;

        public UserActionProvider(PlaylistView playlistView) {
            this.view = playlistView;
        }

        public final PlayerControl provide() {
            return this.view.createUserAction();
        }
    }

    public static final class ListCallback implements ItemsListener {
        public final PlaylistView view;

        public ListCallback(PlaylistView playlistView) {
            this.view = playlistView;
        }

        /**
         * View.post runs the update on the UI thread, so the adapter is changed there whichever
         * thread calls onItems.
         */
        @Override
        public void onItems(List list) {
            this.view.recyclerView.post(new UpdateRunnable(this, list));
        }

        public static final class UpdateRunnable implements Runnable {
            public final ListCallback callback;
            public final List items;

            public UpdateRunnable(ListCallback listCallback, List list) {
                this.callback = listCallback;
                this.items = list;
            }

            @Override
            public final void run() {
                // Hands the list to the adapter as it is, without copying it.
                this.callback.view.adapter.setItems(this.items);
            }
        }
    }

    /**
     * Empty play and pause, used for layout previews.
     */
    public static final class NoOpUserAction implements PlayerControl {
        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }
    }

    /**
     * Default-argument constructor. Bit 2 of i2 replaces attributeSet with null, and bit 4
     * replaces the style with 0; for example, i2 = 6 gives (context, null, 0). The marker is
     * ignored.
     */
    public PlaylistView(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The layout is inflated before the lookup because findView reads contentView; the layout
     * manager and adapter are attached after that.
     */
    public PlaylistView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View inflate = View.inflate(context, R.layout.view_playlists, this);
        this.contentView = inflate;
        this.recyclerView = (RecyclerView) findView(R.id.recyclerView);
        this.adapter = new ItemListAdapter();
        this.userActions = new UserActionProvider(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.recyclerView.setAdapter(this.adapter);
    }
}

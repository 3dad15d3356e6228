/*
 * Shows a playlist as a RecyclerView list and ties a lazily built presenter to the view's window
 * lifecycle. The presenter gets the item list handed to the constructor and reports results
 * through a callback that posts them to the RecyclerView, so the adapter is updated from the UI
 * thread's message queue. Attaching to a window calls pause on the presenter and detaching calls
 * play; in the layout editor a presenter that does nothing is used.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ItemsListener;
import app.ui.PlayerControl;

public final class PlaylistView2 extends FrameLayout {

    public final RecyclerView recyclerView;
    public final ItemListAdapter adapter;
    public final PresenterHolder actionHolder;
    public View contentView;
    public ArrayList items;

    // applies the default arguments selected by the bit mask
    public PlaylistView2(Context context, AttributeSet attributeSet, int i, int i2, ArrayList arrayList) {
        // Bit 2 of i2 replaces attributeSet with null, and bit 4 replaces i with 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i, arrayList);
    }

    /**
     * The holder builds the presenter on the first call and returns the same one afterwards. Pause
     * and play therefore go to the same instance and share its state.
     */
    private final PlayerControl getUserAction() {
        return this.actionHolder.getPresenter();
    }

    public final View findChildView(int i) {
        return this.contentView.findViewById(i);
    }

    public final ResultCallback createCallback() {
        return new ResultCallback(this);
    }

    public final PlayerControl createPresenter() {
        if (isInEditMode()) {
            // Edit-mode previews get a presenter whose play and pause do nothing, so no services
            // are touched.
            return new NoOpPresenter();
        }
        ResultCallback callback = createCallback();
        AppContainer2.ServiceLocator serviceLocator = AppContainer2.services;
        ListPresenter presenter = new ListPresenter(callback, serviceLocator.getAnalytics(), serviceLocator.getSession());
        // The presenter takes the view's items list as its itemIds; the field is read at the first
        // getPresenter call, not at construction.
        presenter.itemIds = this.items;
        return presenter;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().pause();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // play runs before super.onDetachedFromWindow, while the view is still attached.
        getUserAction().play();
        super.onDetachedFromWindow();
    }

    public PlaylistView2(Context context, AttributeSet attributeSet, int i, ArrayList arrayList) {
        super(context, attributeSet, i);
        this.items = arrayList;
        View inflate = FrameLayout.inflate(context, R.layout.view_playlist_list, this);
        this.contentView = inflate;
        View findViewById = inflate.findViewById(R.id.playlist_list_recycler);
        this.recyclerView = (RecyclerView) findViewById;
        this.adapter = new ItemListAdapter();
        // The holder is created here, but the presenter itself is built only on the first
        // getPresenter call, which is the first attach.
        this.actionHolder = new PresenterHolder(this);
        ((RecyclerView) findViewById).setLayoutManager(new LinearLayoutManagerIMPL(context));
        ((RecyclerView) findViewById).setAdapter(adapter);
    }

    public static final class ResultCallback implements ItemsListener {

        public final PlaylistView2 outer;

        public ResultCallback(PlaylistView2 outerInstance) {
            outer = outerInstance;
        }

        @Override
        public void onItems(List items) {
            // Results may arrive on any thread; posting to the RecyclerView defers setItems to the
            // UI thread.
            outer.recyclerView.post(new PostResults(this, items));
        }

        public static final class PostResults implements Runnable {

            public final ResultCallback callback;
            public final List items;

            public PostResults(ResultCallback callback, List items) {
                this.callback = callback;
                this.items = items;
            }

            @Override
            public final void run() {
                callback.outer.adapter.setItems(items);
            }
        }
    }

    public static final class PresenterHolder {

        public final PlaylistView2 owner;
        private PlayerControl presenter;

        public PresenterHolder(PlaylistView2 outerInstance) {
            owner = outerInstance;
        }

        public final PlayerControl getPresenter() {
            if (presenter == null) {
                presenter = owner.createPresenter();
            }
            return presenter;
        }
    }

    public static final class NoOpPresenter implements PlayerControl {

        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }
    }
}

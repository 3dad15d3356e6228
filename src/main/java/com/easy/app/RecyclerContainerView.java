/*
 * A RelativeLayout that inflates a list container, wires its RecyclerView to a PlaylistAdapter2
 * with touch handling, and tints its icon from the current theme. Items reach the adapter through
 * submitItems. A removal reported by the adapter is sent to the playback facade by media id.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ItemTouchCallback;
import app.ui.ScreenConfig;
import app.ui.TrackItem;

public class RecyclerContainerView extends RelativeLayout {
    public PlaylistAdapter2 adapter;
    public AppCompatImageView iconView;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    public View rootView;

    // Bits 1 and 2 of mask select the default attribute set and style.
    public RecyclerContainerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, Object marker) {
        // For example, mask 6 calls the main constructor with a null attribute set and
        // defStyleAttr 0, while mask 0 passes both values through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RecyclerContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation with this view as root must run before findViewById, because the list, empty
        // view and icon are children of the inflated layout.
        rootView = View.inflate(context, R.layout.view_recycler_container, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_container_list);
        emptyView = (RelativeLayout) findViewById(R.id.recycler_container_empty);
        adapter = new PlaylistAdapter2(new ItemOpenListener());
        iconView = (AppCompatImageView) findViewById(R.id.recycler_container_icon);
        ScreenConfig screenConfig = AppContainer2.services.getPlaybackHost().currentTrack();
        // The tint is read once, at construction, from the current track's text colour.
        iconView.setColorFilter(screenConfig.getTextPrimaryColorRes());
        LinearLayoutManagerIMPL layoutManager = new LinearLayoutManagerIMPL(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // An exception thrown during child layout is printed and swallowed, so that
                    // layout pass ends without rethrowing.
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // ItemTouchCallback gets the same adapter the list shows, so touch gestures act on those
        // items.
        new ItemTouchHelper(new ItemTouchCallback(adapter)).attachToRecyclerView(recyclerView);
    }

    public void submitItems(List list) {
        adapter.setItems(list);
    }

    public void notifyPlaylistChanged(List list) {
        // This goes through MainActivity.controllerHolder, not through this view's adapter.
        MainActivity.controllerHolder.showItems(list);
    }

    public static final class ItemOpenListener implements PlaylistAdapter2.RemoveCallback {
        @Override
        public void onRemove(TrackItem trackItem) {
            ((PlayerController3) App.componentHolder.get().getAudioFocus()).facade.remove(trackItem.getTarget().getMediaId());
        }
    }
}

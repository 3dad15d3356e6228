/*
 * Grid layout manager that hands its constructor arguments unchanged to GridLayoutManager, reports
 * no support for predictive item animations, and catches any Exception thrown while children are
 * laid out so that the layout call returns normally.
 */
package com.easy.app;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerImpl extends GridLayoutManager {

    public GridLayoutManagerImpl(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
            // layout failures are swallowed
        }
    }
}

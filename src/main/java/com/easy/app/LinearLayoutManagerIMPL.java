package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose supportsPredictiveItemAnimations always returns false and whose
 * onLayoutChildren discards any Exception thrown by the superclass.
 */
public class LinearLayoutManagerIMPL extends LinearLayoutManager {
    public LinearLayoutManagerIMPL(Context context) {
        super(context);
    }

    public LinearLayoutManagerIMPL(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerIMPL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Always false, whatever the superclass would answer.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception is caught. An Error from super.onLayoutChildren still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored.
        }
    }
}

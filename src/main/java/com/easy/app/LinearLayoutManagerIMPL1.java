package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose supportsPredictiveItemAnimations always returns false and whose
 * onLayoutChildren discards any Exception thrown by the superclass.
 */
public class LinearLayoutManagerIMPL1 extends LinearLayoutManager {

    public LinearLayoutManagerIMPL1(Context context) {
        super(context);
    }


    public LinearLayoutManagerIMPL1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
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

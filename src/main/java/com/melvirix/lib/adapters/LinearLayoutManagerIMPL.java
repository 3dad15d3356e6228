/*
 * Linear RecyclerView layout manager that keeps an IndexOutOfBoundsException in a layout pass from
 * crashing the app, and turns off predictive item animations.
 */
package com.melvirix.lib.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerIMPL extends LinearLayoutManager {
    public LinearLayoutManagerIMPL(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any IndexOutOfBoundsException from the base layout pass is swallowed, so that pass ends
        // early instead of taking the app down.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            // Layout inconsistencies are ignored instead of crashing
        }
    }

    public LinearLayoutManagerIMPL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false means item changes are animated without the extra pre-layout pass that
     * predictive animations need.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose Q1 always returns false and whose c1 discards any Exception thrown by
 * the superclass.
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
    public boolean Q1() {
        // Always false, whatever the superclass would answer.
        return false;
    }

    @Override
    public void c1(RecyclerView.w_2 recycler, RecyclerView.C_2 state) {
        // Only Exception is caught. An Error from super.c1 still propagates.
        try {
            super.c1(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored.
        }
    }
}

package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose Q1 always returns false and whose c1 discards any Exception thrown by
 * the superclass.
 */
public class LinearLayoutManagerIMPL2 extends LinearLayoutManager {

    public LinearLayoutManagerIMPL2(Context context) {
        super(context);
    }


    public LinearLayoutManagerIMPL2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean Q1() {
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

/*
 * A LinearLayoutManager that turns off predictive item animations and lets layout passes that
 * throw IndexOutOfBoundsException end quietly.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
		// Returning false tells RecyclerView to skip the pre-layout pass used for predictive
		// animations.
		return false;
	}

	/**
	 * Lays out children, ignoring any IndexOutOfBoundsException thrown while doing so.
	 */
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {

		}
	}
}

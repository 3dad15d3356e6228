/*
 * Linear layout manager whose smooth scrolls stop with the target item at the top of the list
 * instead of at the nearest edge.
 */
package com.evmevel.android;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * LinearLayoutManager 封装
 */
public class LayoutManagerSmoothScroller extends LinearLayoutManager {

    /**
     * @param recyclerView RecyclerView
     * @param position     需要滚动到的位置
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // Each call builds a new scroller aimed at the position and runs it through this manager.
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * LinearLayoutManager's one-argument constructor gives vertical, non-reversed layout. Being
     * protected, only subclasses or this package can create one.
     */
    protected LayoutManagerSmoothScroller() {
        super(null);
    }

    /**
     * An inner, not static, class, because computeScrollVectorForPosition needs the enclosing
     * layout manager's own.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {

        /**
         * @param context 上下文
         */
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Asks the enclosing manager for the direction toward the target, which depends on its
            // orientation and reverse setting.
            return LayoutManagerSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * 重写该方法，达到使滑动到指定位置的item顶住屏幕顶部的效果
         */
        @Override
        public int getVerticalSnapPreference() {
            // This is LinearSmoothScroller.SNAP_TO_START.
            return -1;
        }
    }
}

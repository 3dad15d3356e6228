package com.evmevel.android;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

/**
 * LinearLayoutManager 封装
 */
public class LayoutManagerSmoothScroller extends LinearLayoutManager {

    /**
     * @param recyclerView RecyclerView
     * @param position     需要滚动到的位置
     */
    @Override
    public void N1(RecyclerView recyclerView, RecyclerView.C_2 state, final int position) {
        // Each call builds a new TopSmoothScroller aimed at the given position.
        RecyclerView.B_2 smoothScroller = new TopSmoothScroller(recyclerView.getContext());
        smoothScroller.p(position);
        O1(smoothScroller);
    }

    protected LayoutManagerSmoothScroller() {
        super(null);
    }

    /**
     * An inner, not static, class, because a() needs the enclosing layout manager's d.
     */
    public class TopSmoothScroller extends l_2 {

        /**
         * @param context 上下文
         */
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF a(int targetPosition) {
            return LayoutManagerSmoothScroller.this.d(targetPosition);
        }

        /**
         * 重写该方法，达到使滑动到指定位置的item顶住屏幕顶部的效果
         */
        @Override
        public int B() {
            // The same -1 is returned for every target and scroll.
            return -1;
        }
    }
}

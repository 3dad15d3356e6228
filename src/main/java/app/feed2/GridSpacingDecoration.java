/*
 * Adds fixed spacing to grid items. Each row in a vertical grid, or each column in a horizontal
 * one, counts as a line. Side margins go on every item, the leading margin only on the first line,
 * and the trailing margin on every line except the last unless includeEdge is set.
 */
package app.feed2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int orientation;
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * When true, the last line also gets the trailing margin.
     */
    public boolean includeEdge;


    public GridSpacingDecoration(int spanCount, int orientation, int left, int top, int right, int bottom, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Uses the adapter's total count, not the attached children. spanCount must be non-zero,
        // because zero throws ArithmeticException here.
        int childCount = parent.getAdapter().getItemCount();
        int remain = childCount % spanCount;
        int fullyCount = childCount / spanCount;
        int fullyChildCount = (remain == 0) ? fullyCount : fullyCount + 1;
        int frontOfScreenCheck = parent.getChildAdapterPosition(view);
        int position = (frontOfScreenCheck / spanCount) + 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Zero-height items are left without any offsets.
        if (params.height != 0)
        {
            if (orientation == GridLayoutManager.VERTICAL)
            {
                outRect.left = left;
                outRect.right = right;
                if (position == 1)
                {
                    outRect.top = top;
                }
                if (position < fullyChildCount || includeEdge)
                {
                    outRect.bottom = bottom;
                }
            } else if (orientation == GridLayoutManager.HORIZONTAL)
            {
                // Horizontal grids swap the axes: top and bottom go on every item, and left and
                // right mark the first and trailing columns.
                outRect.top = top;
                outRect.bottom = bottom;
                if (position == 1)
                {
                    outRect.left = left;
                }
                if (position < fullyChildCount || includeEdge)
                {
                    outRect.right = right;
                }
            }
        }
    }


}

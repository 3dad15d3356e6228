/*
 * Item decoration that spaces grid cells. View type 0 gets only an 8 dp bottom gap. Other types
 * get a 12 dp bottom gap plus left and right insets split by column, so neighbouring gaps add up
 * evenly. The column is found by replaying span sizes from position 0 through the SpanSizeLookup.
 */
package app.media2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public final int spanCount;

    public GridSpacingDecoration(Context context, GridLayoutManager.SpanSizeLookup spanSizeLookup, int spanCount) {
        this.horizontal = DimenConverter.dpToPx(context, 12);
        this.vertical = DimenConverter.dpToPx(context, 8);
        this.spanSizeLookup = spanSizeLookup;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getLayoutDirection();
        if (parent.getChildViewHolder(view).getItemViewType() == 0) {
            out.bottom = this.vertical;
        } else {
            out.bottom = this.horizontal;
            int column = this.computeColumnIndex(parent.getChildAdapterPosition(view), this.spanCount);
            // With 12 as the spacing and 3 spans, the insets are: column 0 left 0, right 8; column
            // 1 left 4, right 4; column 2 left 8, right 0. Each inner gap sums to 12.
            out.left = this.horizontal * column / this.spanCount;
            out.right = this.horizontal - this.horizontal * (column + 1) / this.spanCount;
        }

    }

    // Walks the span sizes up to the given position to find the column it lands in.
    public final int computeColumnIndex(int position, int spanCount) {
        // Starts at -1 so the first fitting index yields 0. An index that overflows the row
        // restarts at column 0 with its own span counted. Example with spanCount 2 and sizes 1, 1,
        // 2: the columns are 0, 1, 0. A position of -1 skips the loop and returns -1. Every call
        // rescans from 0.
        int column = -1;
        int usedSpans = 0;

        for (int index = 0; index <= position; index++) {
            int spanSize = this.spanSizeLookup.getSpanSize(index);
            usedSpans += spanSize;
            if (usedSpans <= spanCount) {
                ++column;
            } else {
                usedSpans = spanSize;
                column = 0;
            }
        }

        return column;
    }
}

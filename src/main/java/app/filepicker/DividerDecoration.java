/*
 * Draws a horizontal divider between RecyclerView rows. getItemOffsets reserves a gap as tall as
 * the divider's intrinsic height above every row except adapter position 0. onDrawOver then paints
 * the divider just below each visible child except the last, starting after the child's bottom
 * margin. Both methods read the same drawable height, so the drawn divider fills the reserved gap
 * of the next row.
 */
package app.filepicker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // Skip top offset for first row.
        if (position == 0){
            return;
        }

        // Set top offset.
        outRect.top = divider.getIntrinsicHeight();

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Dividers span the padded width, so a 400-wide list with padding 16 on each side draws
        // from x 16 to x 384.
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // Do not draw last divider.
        for (int i = 0; i < childCount - 1; i++) {

            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();


            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }

    }
}

package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A horizontally scrolling row of tiles (the icon and text shortcut views at the top of the home
 * feed). setTiles replaces the row with the given views, in list order.
 */
public final class TilesView extends HorizontalScrollView {
    public final LinearLayout row;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0.
     */
    public TilesView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public TilesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // -2 is WRAP_CONTENT for both width and height.
        addView(row, new ViewGroup.LayoutParams(-2, -2));
    }

    public final void setTiles(List tiles) {
        row.removeAllViews();
        if (tiles == null) {
            return;
        }
        for (Object tile : tiles) {
            View view = (View) tile;
            // A recycled row may hand back a tile that still sits in its old row.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            row.addView(view);
        }
    }
}

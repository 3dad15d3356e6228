/*
 * Reads a view's current padding or layout margins as androidx Insets in left, top, right, bottom
 * order; margins and padding are plain aliases of readMargins and readPadding.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public abstract class ViewInsets {
    /**
     * Reads the four padding getters, so a view padded 8, 0, 8, 0 gives Insets.of(8, 0, 8, 0).
     */
    public static final Insets readPadding(View $this$readPadding) {
        return Insets.of($this$readPadding.getPaddingLeft(), $this$readPadding.getPaddingTop(), $this$readPadding.getPaddingRight(), $this$readPadding.getPaddingBottom());
    }

    /**
     * Views without MarginLayoutParams, null params included, give Insets.NONE instead of
     * throwing.
     */
    public static final Insets readMargins(View $this$readMargins) {
        Insets insets;
        ViewGroup.LayoutParams layoutParams = $this$readMargins.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) layoutParams;
            // Uses the left and right margin fields, not the start and end margins.
            insets = Insets.of(lp2.leftMargin, lp2.topMargin, lp2.rightMargin, lp2.bottomMargin);
        } else {
            insets = Insets.NONE;
        }
        return insets;
    }

    public static final Insets margins(View $this$margins) {
        return readMargins($this$margins);
    }

    public static final Insets padding(View $this$padding) {
        return readPadding($this$padding);
    }
}

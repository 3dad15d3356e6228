/*
 * FrameLayout whose setView swaps its content for a single given view, taking that view away from
 * any previous parent first.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class FrameContainer extends FrameLayout {
    // Bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public FrameContainer(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object obj) {
        // For example, mask 6, which PlaylistAdapter passes, sets both bits, giving null attrs and
        // style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setView(View child) {
        // Old children are removed first. child is then detached from its current parent because
        // addView refuses a view that already has one, which lets a view move here from another
        // container.
        removeAllViews();
        ViewParent parent = child.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(child);
        }
        addView(child);
    }

    public FrameContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

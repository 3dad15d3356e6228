/*
 * Makes the WebView a nested-scrolling child, so an enclosing scrolling parent can take part of
 * each vertical drag. onTouchEvent copies each touch event, offers every move delta to the parent
 * first through dispatchNestedPreScroll, scrolls what this view can, and reports the rest through
 * dispatchNestedScroll. All nested calls go to a NestedScrollingChildHelper created in the
 * constructor. Because the parent may move this view while the finger is down, the accumulated
 * shift is added to the copied event, so the WebView sees coordinates that match its own movement.
 */
package app.webview3;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;

public abstract class NestedScrollWebView extends ThemedWebView {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static final float scale = 1.0F / smoothCurve(1.0F);
    public static final float offset = 1.0F - scale * smoothCurve(1.0F);
    public int lastMotionY;
    /**
     * Null until initNestedScrolling runs in the constructor; every nested-scrolling override
     * delegates here and would throw NullPointerException if called earlier.
     */
    public NestedScrollingChildHelper nestedHelper;
    /**
     * Total vertical shift reported by the parent during the current gesture; reset on each
     * ACTION_DOWN.
     */
    public int nestedOffsetY;
    /**
     * Reused on every move to avoid allocations; only index 1, the y value, is read.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    public NestedScrollWebView(Context context) {
        super(context);
        this.initNestedScrolling();
    }

    // Easing curve: exponential rise below 1/8 of the input, exponential approach to 1 above it.
    public static float smoothCurve(float input) {
        float scaled = 8.0F * input;
        float decay;
        if(scaled < 1.0F) {
            decay = 1.0F - (float)Math.exp((double)(-scaled));
            input = scaled - decay;
        } else {
            decay = 1.0F - (float)Math.exp((double)(1.0F - scaled));
            input = decay * 0.63212055F + 0.36787945F;
        }

        return input;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedHelper.hasNestedScrollingParent();
    }

    public final void initNestedScrolling() {
        this.nestedHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        // Action codes follow MotionEvent: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 4 OUTSIDE, 5
        // POINTER_DOWN.
        if(action == 0) {
            this.nestedOffsetY = 0;
        }

        int y = (int)event.getY();
        // The x shift is offset, which is near zero; the y shift lines the copy up with the
        // parent's earlier movement.
        trackedEvent.offsetLocation(offset, (float)this.nestedOffsetY);
        switch(action) {
            case 0:
                this.lastMotionY = y;
                // 2 is the vertical scroll axis.
                this.startNestedScroll(2);
                handled = super.onTouchEvent(trackedEvent);
                break;
            case 1:
            case 3:
            case 5:
                this.stopNestedScroll();
                handled = super.onTouchEvent(trackedEvent);
                break;
            case 2:
                // From here on, action holds the vertical delta and y the part of it this view scrolls.
                action = this.lastMotionY - y;
                if(this.dispatchNestedPreScroll(0, action, this.scrollConsumed, this.scrollOffset)) {
                    // The parent took part of the delta first, so only the remainder is left for
                    // this view.
                    action -= this.scrollConsumed[1];
                    trackedEvent.offsetLocation(offset, (float)this.scrollOffset[1]);
                    this.nestedOffsetY += this.scrollOffset[1];
                }

                // Subtracting the parent's shift measures the next delta from the view's new
                // position rather than its old one.
                this.lastMotionY = y - this.scrollOffset[1];
                int scrollY = this.getScrollY();
                // Example: scrollY 10 and delta −30 give max(0, −20) = 0, so this view scrolls −10
                // and the remaining −20 goes to the parent as unconsumed; downward deltas are not
                // capped here.
                y = Math.max(0, scrollY + action);
                y -= scrollY;
                if(this.dispatchNestedScroll(0, y, 0, action - y, this.scrollOffset)) {
                    this.lastMotionY -= this.scrollOffset[1];
                    trackedEvent.offsetLocation(offset, (float)this.scrollOffset[1]);
                    this.nestedOffsetY += this.scrollOffset[1];
                }

                // The shifted copy is handed to the superclass; it is recycled once the switch
                // completes.
                handled = super.onTouchEvent(trackedEvent);
            case 4:
        }

        trackedEvent.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedHelper.stopNestedScroll();
    }
}

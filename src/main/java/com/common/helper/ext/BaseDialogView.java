/*
 * Bottom sheet overlay that lives in the activity's content view: create inflates it,
 * setContentView places one content view inside contentFrame, and show attaches it. Its position
 * is kept as a negative scrollY on contentFrame. onMeasure derives peekHeight from the space left
 * above the content and animates from fully hidden (minus the measured height) to -peekHeight. The
 * Scroller, computeScroll and applyOffset move the content and fade the mask together. The touch
 * methods let the user drag it, and settleAfterRelease chooses between snapping back and sliding
 * out. Reaching minus the measured height, by animation or by drag, ends in scheduleDismiss, which
 * removes the view and calls dismissListener.
 */
package com.common.helper.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import app.media2.DialogDismissRunnable;
import app.media2.LayoutUtils;

import app.net.EventBus;

import app.util.ActivityGuard;

import app.web.Constants;

public class BaseDialogView extends FrameLayout {
    /**
     * Static, so every instance shares the top of the window's visible frame as measured by the
     * last create call.
     */
    public static int windowTop = 0;

    public interface BackgroundClickListener {
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ShowListener {
        void onShow();
    }

    /**
     * Consumes the back key on press and starts the slide-out. Exceptions from animateDismiss are
     * printed, and the key is still consumed. Release events and other keys pass through.
     */
    public class BackKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(final View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        BaseDialogView.this.animateDismiss();
                    } catch (final NullPointerException e) {
                        e.printStackTrace();
                    } catch (final RuntimeException e) {
                        e.printStackTrace();
                    }

                    return true;
                }
                return false;

            }
            return false;
        }
    }

    /**
     * Removes this view and notifies the listener only while the view still has a parent, so
     * repeated posts after the first removal do nothing.
     */
    public class DismissRunnable implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            if (BaseDialogView.this.getParent() != null) {
                ((ViewGroup) BaseDialogView.this.getParent()).removeView(BaseDialogView.this);

                if (BaseDialogView.this.dismissListener != null) {
                    BaseDialogView.this.dismissListener.onDismiss();
                }
            }
        }
    }

    /**
     * Computes (f - 1)^5 + 1, so 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875. The motion is
     * fast at first and slow at the end.
     */
    public static class QuinticOutInterpolator implements Interpolator {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            float t = f - 1.0f;
            return (t * t * t * t * t) + 1.0f;
        }
    }

    /**
     * Set on contentFrame. Because setContentView makes the content view clickable, only taps on
     * the frame around the content reach here, and they dismiss only while cancelable.
     */
    public class OutsideClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (BaseDialogView.this.cancelable) {
                BaseDialogView.this.animateDismiss();
            }
        }
    }

    public boolean cancelable;

    public DismissListener dismissListener;

    public boolean dragEnable;// 可拖拽
    public int bottomGap; // 底部留白
    public boolean fullScreenEnable;
    public int maxFlingVelocity;// 最大fling速度
    public boolean ifBackDismiss;
    public View.OnKeyListener backpressListener;
    public boolean isTracking;// 是否正在追踪
    public boolean isDragging;
    public boolean isDismissing;
    /**
     * Finger position of the previous event. onTouchEvent sets it to Constants.UNSET on release,
     * and onInterceptTouchEvent checks for that before the child scroll test.
     */
    public float lastY;
    public float lastX;
    public float startY;
    public float startX;
    public VelocityTracker velocityTracker;

    public ShowListener showListener;
    public boolean centerInParent;


    public static final Interpolator INTERPOLATOR = new QuinticOutInterpolator();
    public boolean ignoreMeasureTopOffset;
    public FrameLayout contentFrame;
    /**
     * Measured height of contentView, taken in onMeasure; contentHeight minus the measured height
     * is the upper scroll limit.
     */
    public int contentHeight;
    /**
     * Gap above the content when resting, set in onMeasure; the resting scrollY is -peekHeight.
     */
    public int peekHeight;
    /**
     * Last offset applied by computeScroll; it stays zero until the first animated frame.
     */
    public int lastScrollY = 0;
    public boolean isIntercepting;
    public boolean needFirstAttachAnimation;
    public boolean hasMaskBackground;
    public Scroller scroller;
    public boolean isContentViewNeedBackground;
    public View contentView;
    public Activity activity;

    public View maskView;

    public BaseDialogView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scroller = new Scroller(getContext(), INTERPOLATOR);
        this.cancelable = true;
        this.isDismissing = false;
        this.dragEnable = true;
        this.fullScreenEnable = false;
        this.ignoreMeasureTopOffset = false;
        this.centerInParent = false;
        this.lastScrollY = 0;
        this.isContentViewNeedBackground = true;
        this.needFirstAttachAnimation = true;
        this.hasMaskBackground = false;
        this.ifBackDismiss = true;
        // Used both as the minimum peek height in clampOffset and as the bottom margin in
        // updateLayoutParams.
        this.bottomGap = getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_bottom_gap);
        this.maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        // Dragging is turned off when ActivityGuard.isSdkAtLeast(14) reports false.
        if (!ActivityGuard.isSdkAtLeast(14)) {
            this.dragEnable = false;
        }
    }

    public static void trackDialogClosed() {
        EventBus.getInstance().post(1115);
    }

    /**
     * show needs activity, which only this method sets. It also records the window's visible top
     * into the shared windowTop.
     */
    public static BaseDialogView create(Activity activity) {
        BaseDialogView dialogView = (BaseDialogView) LayoutUtils.inflate2(activity, R.layout.view_base_dialog);
        dialogView.activity = activity;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        windowTop = rect.top;
        return dialogView;
    }

    public final void animateToPeek() {
        smoothScrollTo(-this.peekHeight, 0);
    }

    // Scrolls the content and fades the mask as the content moves out of view.
    public final void applyOffset(int offset) {
        this.contentFrame.scrollTo(0, offset);
        // With a measured height of 1000 and a peekHeight of 300, an offset of -300 gives alpha 1,
        // -650 gives 0.5 and -1000 gives 0.
        ViewCompat.setAlpha(this.maskView, 1.0f - ((float) ((-offset) - this.peekHeight) / (getMeasuredHeight() - this.peekHeight)));
    }

    /**
     * Sets isDismissing at once, so touches and new dismiss requests are refused during the 50 ms
     * before removal.
     */
    public final void scheduleDismiss() {
        this.isDismissing = true;
        postDelayed(new DismissRunnable(), 50L);
    }

    // Decides after a release whether to snap back to the peek position or to slide out.
    public final void settleAfterRelease(int velocity) {
        // Positive velocity means the finger moved down. A fling up of at least 100 px/s goes to
        // the higher of the upper limit and -peekHeight, and a fling down of 100 or more slides
        // out. A slower release below the peek position snaps back if it is within 20% of the
        // travel: with height 1000 and peek 300, -400 returns to -300 but -500 slides to -1000. A
        // release at or above the peek position stays put.
        if (velocity <= -100) {
            smoothScrollTo(Math.max(this.contentHeight - getMeasuredHeight(), -this.peekHeight), velocity);
        } else if (velocity >= 100) {
            smoothScrollTo(-getMeasuredHeight(), velocity);
        } else if (this.contentFrame.getScrollY() < (-this.peekHeight)) {
            if (this.contentFrame.getScrollY() >= (-((getMeasuredHeight() - this.peekHeight) * 0.2f)) - this.peekHeight) {
                smoothScrollTo(-this.peekHeight, velocity);
            } else {
                smoothScrollTo(-getMeasuredHeight(), velocity);
            }
        }
    }

    public final void smoothScrollTo(int targetY, int velocity) {
        int scrollY = targetY - this.contentFrame.getScrollY();
        // The duration is four times the time the release speed needs to cover the distance,
        // capped at 400 ms; with no velocity it is 400 ms. For example, 100 px at 2000 px/s takes
        // 50 ms, which times 4 gives 200 ms, while 700 px at 3500 px/s gives 800, capped to 400.
        int min = Math.min(velocity != 0 ? Math.round((Math.abs((float) scrollY / velocity) * 1000.0f)) * 4 : 400, 400);
        this.scroller.startScroll(0, this.contentFrame.getScrollY(), 0, scrollY, min);
        // Schedules a redraw so computeScroll starts stepping the scroller.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Keeps ancestors from taking the gesture once a drag begins.
     */
    public final void requestParentNoIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /**
     * Reuses the view's own FrameLayout params when it has them; otherwise setContentView falls
     * back to its defaults.
     */
    public void addContentView(View view, int mode) {
        setContentView(view, view.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) view.getLayoutParams() : null, mode);
    }

    public void animateDismiss() {
        // The guard keeps repeated back presses or outside taps from restarting the slide-out. The
        // animation ends at minus the measured height, where computeScroll calls scheduleDismiss.
        if (!this.isDismissing) {
            smoothScrollTo(-getMeasuredHeight(), 0);
            this.isDismissing = true;
            this.contentFrame.post(DialogDismissRunnable.INSTANCE);
        }
    }

    // Whether a child under (x, y) can still scroll vertically against the drag direction.
    public boolean canChildScroll(View view, boolean checkSelf, int dy, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            // Children are tried from last to first, so the topmost drawn child comes first. The
            // point is shifted by the parent's scroll and then made relative to the child before
            // recursing. The root is called with checkSelf false, so only descendants count.
            for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                View childAt = viewGroup.getChildAt(childCount);
                int childX = x + scrollX;
                if (childX >= childAt.getLeft() && childX < childAt.getRight()) {
                    int childY = y + scrollY;
                    if (childY >= childAt.getTop() && childY < childAt.getBottom() && canChildScroll(childAt, true, dy, childX - childAt.getLeft(), childY - childAt.getTop())) {
                        return true;
                    }
                }
            }
        }
        // Passing -dy means a downward drag (positive dy) asks whether the view can still scroll
        // up.
        return checkSelf && ViewCompat.canScrollVertically(view, -dy);
    }


    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position, except in full-screen mode, where a frame
        // exactly at minus the measured height is skipped once lastScrollY is nonzero. When the
        // scroller has finished and the content rests at minus the measured height,
        // scheduleDismiss runs. It can run again on later draws, and DismissRunnable's parent
        // check keeps removal to one.
        if (!this.scroller.isFinished() && this.scroller.computeScrollOffset()) {
            int currY = this.scroller.getCurrY();
            boolean fullyHidden = !(currY != (-getMeasuredHeight()));
            if (!this.fullScreenEnable || !fullyHidden || this.lastScrollY == 0) {
                applyOffset(currY);
                ViewCompat.postInvalidateOnAnimation(this);
                this.lastScrollY = currY;
            }
        } else if (this.contentFrame.getScrollY() != (-getMeasuredHeight())) {
        } else {
            scheduleDismiss();
        }
    }

    /**
     * Runs before each measure. Full screen clears the bottom margin. Without drag, or with a
     * match-parent height, the bottom margin becomes bottomGap. Only the centred branch writes the
     * params back with setLayoutParams; the others change the existing params object in place.
     */
    public void updateLayoutParams() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        if (this.fullScreenEnable) {
            layoutParams.bottomMargin = 0;
        } else if (this.centerInParent) {
            layoutParams.gravity = 17;
            this.contentView.setLayoutParams(layoutParams);
        } else if (!this.dragEnable) {
            layoutParams.bottomMargin = this.bottomGap;
        } else if (layoutParams.height == -1) {
            layoutParams.bottomMargin = this.bottomGap;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // While dismissing, every touch is dropped here, before children or the intercept logic
        // see it.
        if (this.isDismissing) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onFinishInflate() {
        // The layout must hold dialog_content_frame and dialog_mask. The view takes focus so key
        // events, including back, reach its key listener.
        super.onFinishInflate();
        this.contentFrame = (FrameLayout) findViewById(R.id.dialog_content_frame);
        this.maskView = findViewById(R.id.dialog_mask);
        this.contentFrame.setOnClickListener(new OutsideClickListener());
        setFocusableInTouchMode(true);
        requestFocus();
        if (this.ifBackDismiss) {
            setOnKeyListener(new BackKeyListener());
        } else {
            setOnKeyListener(this.backpressListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Touches above the current top of the content, in the peek gap, are never intercepted.
        if (!this.dragEnable || this.isDismissing || (motionEvent.getY() < (-this.contentFrame.getScrollY()))) {
            return false;
        }
        if (this.isDragging) {
            return true;
        }
        // The action is masked, so pointer events fall to the default branch, which resets
        // tracking just as an up or cancel does.
        switch (motionEvent.getAction() & 255) {
        // On a down event, a running animation is stopped and the drag is taken at once, so a
        // finger can catch the sheet mid-motion.
        case 0:
            this.lastX = motionEvent.getX();
            this.startX = this.lastX;
            this.startY = motionEvent.getY();
            this.lastY = this.startY;
            this.isTracking = true;
            this.isIntercepting = false;
            if (!this.scroller.isFinished()) {
                this.scroller.forceFinished(true);
                this.isDragging = true;
                this.isIntercepting = true;
                requestParentNoIntercept(true);
                break;
            }
            break;
        default:
            this.isDragging = false;
            this.isTracking = true;
            this.isIntercepting = false;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
                break;
            }
            break;
        case 2:
            if (!this.isTracking) {
                return false;
            }
            if (this.isIntercepting) {
                return true;
            }
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float deltaY = y - this.lastY;
            float totalDy = y - this.startY;
            float totalDx = x - this.startX;

            this.lastX = x;
            this.lastY = y;
            // Before the drag is taken, a move needs at least 10 px of vertical travel from the
            // start point, vertical travel must dominate, and no child under the finger may still
            // scroll that way.
            if (Math.abs(totalDy) < 10.0f) {
                return false;
            }
            // A mostly horizontal gesture is left to the children.
            if (Math.abs(totalDy) < Math.abs(totalDx)) {
                this.isTracking = false;
                this.isIntercepting = false;
                return false;
            }
            if (deltaY != Constants.UNSET && canChildScroll(this, false, (int) deltaY, (int) x, (int) y)) {
                return false;
            }
            this.isDragging = true;
            this.isIntercepting = true;
            requestParentNoIntercept(true);
            break;
        }
        // Every intercepted event feeds the velocity tracker, which onTouchEvent reads on release.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        return this.isDragging;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateLayoutParams();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.contentHeight = this.contentView.getMeasuredHeight();
        if (this.contentHeight == 0) {
            return;
        }
        this.peekHeight = getMeasuredHeight() - this.contentHeight;
        this.peekHeight = clampOffset(this.peekHeight);
        // An unchanged peek height, or a centred layout, is just recorded. Otherwise a first
        // attach jumps to fully hidden, and the sheet animates to the new peek unless it is
        // dismissing.
        if (this.centerInParent || this.lastOffset == this.peekHeight) {
            this.lastOffset = this.peekHeight;
            return;
        }
        if (this.needFirstAttachAnimation && this.contentFrame.getScrollY() == 0) {
            applyOffset(-getMeasuredHeight());
        }
        if (!this.isDismissing) {
            animateToPeek();
        }
        this.lastOffset = this.peekHeight;
    }

    /**
     * Peek height used by the last onMeasure; the value -1 forces the next measure to animate, and
     * show resets it to -1 after a dismissal.
     */
    public int lastOffset = -1;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only handles events after onInterceptTouchEvent has taken the gesture.
        if (!this.isIntercepting || this.isDismissing) {
            return false;
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);

        switch (motionEvent.getAction()) {

        case 0:
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.scroller.forceFinished(true);
            return true;
        case 1:
        case 3:
            this.lastY = Constants.UNSET;
            boolean handled = false;
            if (this.isDragging) {
                // Velocity is in pixels per second, capped at maxFlingVelocity, and is then handed
                // to settleAfterRelease.
                this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                int yVelocity = (int) this.velocityTracker.getYVelocity();
                settleAfterRelease(yVelocity);
                this.isDragging = false;
                handled = true;
            }
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
            return handled;
        case 2:
            this.isDragging = true;
            int dy = (int) (motionEvent.getY() - this.lastY);
            // The upper limit is contentHeight minus the measured height; with height 1000 and
            // content 700 it is -300. An upward move at that limit is swallowed, and a 50 px
            // downward move from -300 gives -350. Reaching -1000 or beyond schedules the dismissal
            // instead of moving.
            if (dy <= 0 && this.contentFrame.getScrollY() >= this.contentHeight - getMeasuredHeight()) {
                return true;
            }
            int scrollY = this.contentFrame.getScrollY() - dy;
            if (scrollY >= this.contentHeight - getMeasuredHeight()) {
                applyOffset(this.contentHeight - getMeasuredHeight());
            } else if (scrollY <= (-getMeasuredHeight())) {
                scheduleDismiss();
            } else {
                applyOffset(scrollY);
            }
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            return true;
        default:
            return false;
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Regains focus when shown again, so the back key keeps reaching the key listener.
        if (visibility == VISIBLE) {
            requestFocus();
        }
    }

    /**
     * The listener is always stored but is installed only while back-dismiss is off;
     * setIfBackDismiss switches between the two later.
     */
    public void setBackpressListener(OnKeyListener onKeyListener) {
        this.backpressListener = onKeyListener;
        if (!this.ifBackDismiss) {
            setOnKeyListener(onKeyListener);
        }
    }

    public void setCenterInParent(boolean centerInParent) {
        this.centerInParent = centerInParent;
    }

    /**
     * Replaces any previous content view. Without params, the view fills the width and wraps its
     * height. The background is set only when isContentViewNeedBackground is true and mode is 0.
     * The view is made clickable so taps on it don't reach the outside-click listener on
     * contentFrame.
     */
    public void setContentView(View view, FrameLayout.LayoutParams layoutParams, int mode) {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
        }
        if (this.contentView != null) {
            this.contentFrame.removeView(this.contentView);
        }
        this.contentView = view;
        if (this.isContentViewNeedBackground && mode == 0) {
            view.setBackgroundColor(getResources().getColor(R.color.dialog_background));
        }
        view.setClickable(true);
        this.contentFrame.addView(view, layoutParams);
    }

    public void setFullScreenEnable(boolean fullScreenEnable) {
        this.fullScreenEnable = fullScreenEnable;
    }

    public void setIgnoreMeasureTopOffset(boolean ignoreMeasureTopOffset) {
        this.ignoreMeasureTopOffset = ignoreMeasureTopOffset;
    }

    public void setIsContentViewNeedBackground(boolean needBackground) {
        this.isContentViewNeedBackground = needBackground;
    }

    public void setMaskBackground(Drawable drawable) {
        this.maskView.setBackground(drawable);
        this.hasMaskBackground = true;
    }

    public void setNeedFirstAttachAnimation(boolean needFirstAttachAnimation) {
        this.needFirstAttachAnimation = needFirstAttachAnimation;
    }

    public void setOnBackgroundClickListener(BackgroundClickListener backgroundClickListener) {
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }


    /**
     * Full screen forces 0. ignoreMeasureTopOffset keeps the raw value, which is negative when the
     * content is taller than the view. Otherwise the result is at least bottomGap.
     */
    public int clampOffset(int offset) {
        if (this.fullScreenEnable) {
            return 0;
        }
        if (this.ignoreMeasureTopOffset) {
            return offset;
        }
        return Math.max(this.bottomGap, offset);
    }

    /**
     * Moves the view into the activity's content view, first removing it from any old parent, and
     * requires create to have set activity. The mask is made fully opaque unless setMaskBackground
     * supplied one. After a dismissal, the scroll goes back to 0 and lastOffset to -1, so the next
     * measure runs the entry animation again.
     */
    public void show() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
        if (!this.hasMaskBackground) {
            ViewCompat.setAlpha(this.maskView, 1.0f);
        }
        if (showListener != null) {
            showListener.onShow();
        }
        if (isDismissing) {
            this.contentFrame.scrollTo(0, 0);
            this.lastOffset = -1;
        }
        isDismissing = false;
    }

    public void setIfBackDismiss(boolean ifBackDismiss) {
        this.ifBackDismiss = ifBackDismiss;
        // Replaces the key listener at once, whereas onFinishInflate reads the flag only when the
        // view is inflated.
        setOnKeyListener(ifBackDismiss ? new BackKeyListener() : this.backpressListener);
    }

}

/*
 * Extends ViewPager with an on/off touch switch and a swipe-out callback. When touch is off, both
 * intercepting and touch handling return false, so the pager cannot be dragged. On the last page,
 * lifting the finger left of where it went down calls the SwipeOutListener. Events that get past
 * the switch still reach ViewPager for normal paging.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class BoardingViewPager extends ViewPager {

    public interface SwipeOutListener {
        void onSwipeOut();
    }

    private SwipeOutListener swipeOutListener;
    private float touchStartX;

    private boolean touchEnabled = true;

    public BoardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEnabled == true) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled == false) {
            return false;
        }

        // This needs an adapter: with none set, getAdapter() is null and this line throws.
        if (getCurrentItem() == getAdapter().getCount()  -1) {
            final int action = ev.getAction();
            final float x = ev.getX();
            // On the last page, a leftward swipe notifies the listener.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = x;
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: down at x=500 and up at x=320 fires the listener, and ViewPager
                    // still handles the event. A release at or right of the start clears
                    // touchStartX.
                    if (x < touchStartX) {
                        if (swipeOutListener != null) {
                            swipeOutListener.onSwipeOut();
                        }
                    } else {
                        touchStartX = 0;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // touchStartX is cleared on other pages, so a press that started before reaching the
            // last page is not reused there.
            touchStartX = 0;
        }
        return super.onTouchEvent(ev);
    }

    public final void setSwipeOutAtEndListener(SwipeOutListener listener) {
        this.swipeOutListener = listener;
    }

    public final void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }
}

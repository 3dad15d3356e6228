/*
 * Linear layout manager that changes focus movement so a directional key moves to the nearest
 * focusable item on the requested side, measured by adapter position. It also scrolls a rectangle
 * on screen when input is not touch. onInterceptFocusSearch maps the key with resolveDirection,
 * collects the parent's focusables into the shared focusables list, ranks them with
 * scoreCandidate, and empties the list afterwards. tempRect is reused by
 * requestChildRectangleOnScreen so that no Rect is allocated per call.
 */
package com.evmevel.android;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class SuperScrollLayoutManager extends LinearLayoutManager {
    /**
     * Scratch list shared between calls. It is cleared before it is filled and again in finally,
     * so it never keeps views between searches.
     */
    public ArrayList focusables;
    public Rect tempRect;

    // Maps a focus direction to -1 (earlier items), 1 (later items) or 0 when it does not apply
    private int resolveDirection(int direction) {
        // 1 always maps to -1 and 2 to 1. When getOrientation() is 0, only 17 and 66 map; otherwise only 33
        // and 130 do. getReverseLayout() flips the sign.
        if (direction != 1) {
            if (direction != 2) {
                if (getOrientation() == 0) {
                    if (direction == 17) {
                        return getReverseLayout() ? 1 : -1;
                    } else if (direction != 66) {
                        return 0;
                    } else {
                        return !getReverseLayout() ? 1 : -1;
                    }
                } else if (direction == 33) {
                    return getReverseLayout() ? 1 : -1;
                } else {
                    if (direction == 130) {
                        return !getReverseLayout() ? 1 : -1;
                    }
                    return 0;
                }
            }
            return 1;
        }
        return -1;
    }

    /**
     * The score is the position distance times the direction. With position 5 and direction 1, a
     * candidate at position 7 scores 2 and one at position 3 scores -2. A view that is not inside
     * any item scores -1.
     */
    private int scoreCandidate(int position, View view, int direction) {
        View candidateView = findContainingItemView(view);
        if (candidateView == null) {
            return -1;
        }
        return direction * (getPosition(candidateView) - position);
    }

    @Override
    public View onInterceptFocusSearch(View view, int direction) {
        View currentItem = findContainingItemView(view);
        if (currentItem == null) {
            return super.onInterceptFocusSearch(view, direction);
        }
        int delta = resolveDirection(direction);
        if (delta == 0) {
            return super.onInterceptFocusSearch(view, direction);
        }
        ViewGroup parent = (ViewGroup) currentItem.getParent();
        int currentPosition = getPosition(currentItem);
        // Position 0 has no earlier item, so a backward move at position 0 uses the default
        // search.
        if (currentPosition == 0 && delta < 0) {
            return super.onInterceptFocusSearch(view, direction);
        }
        this.focusables.clear();
        // The last argument is FOCUSABLES_TOUCH_MODE (1) in touch mode and FOCUSABLES_ALL (0)
        // otherwise.
        parent.addFocusables(this.focusables, direction, parent.isInTouchMode() ? 1 : 0);
        try {
            View bestMatch = null;
            int bestScore = Integer.MAX_VALUE;
            Iterator iterator = this.focusables.iterator();

            while (iterator.hasNext()) {
                View candidate = (View) iterator.next();
                // Skips the focused view, the RecyclerView and the focused item. Other views
                // inside the same item score 0 and are then rejected.
                if (candidate != view && candidate != parent && candidate != currentItem) {
                    int score = scoreCandidate(currentPosition, candidate, delta);
                    // The smallest positive score wins, which is the nearest item on the
                    // requested side. With no match the result is null, not the default handling.
                    if (score > 0 && score < bestScore) {
                        bestScore = score;
                        bestMatch = candidate;
                    }
                }
            }
            return bestMatch;
        } finally {
            this.focusables.clear();
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean stopParent) {
        // Only in non-touch mode, and when stopParent is false or the child is the focused one, is
        // the rectangle converted to the RecyclerView's coordinates and passed up so ancestors can
        // scroll too. The default handling runs in every case.
        if (!parent.isInTouchMode() && (!stopParent || getFocusedChild() == child)) {
            this.tempRect.set(rect);
            parent.offsetDescendantRectToMyCoords(child, this.tempRect);
            parent.requestRectangleOnScreen(this.tempRect, immediate);
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, stopParent);
    }

    /**
     * Both scratch objects are created here, so the methods above never find them null.
     */
    protected SuperScrollLayoutManager() {
        super((Context) null);
        this.tempRect = new Rect();
        this.focusables = new ArrayList();
    }
}

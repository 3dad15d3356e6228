/*
 * Scrolls a RecyclerView back to its top and hides a long scroll behind a fade. The companion
 * finds the first visible item and starts a smooth scroll to 0. When the list is at or past the
 * given position, it also fades the list out and posts a task that fades it back in and shortens
 * the scroll.
 */
package com.easy.app;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecyclerFadeHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int findFirstVisiblePosition(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            // Any other layout manager gives -1, so for a position of 0 or more,
            // fadeOutAndScrollTo skips the fade.
            return -1;
        }

        // Fades the list out and, after a delay, fades it back in at the given position.
        public final void fadeOutAndScrollTo(RecyclerView recyclerView, int position) {
            // For example, first visible 40 with position 10 gives true. First visible 3 gives
            // false, and only the smooth scroll runs.
            boolean pastPosition = findFirstVisiblePosition(recyclerView) >= position;
            recyclerView.smoothScrollToPosition(0);
            if (pastPosition) {
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                alphaAnimation.setDuration(600L);
                // Fill-after holds alpha at 0 after the fade, so the list stays hidden until the
                // fade-in replaces the animation.
                alphaAnimation.setFillAfter(true);
                recyclerView.startAnimation(alphaAnimation);
                // The fade-in is posted at 500 ms, before the 600 ms fade-out ends. startAnimation
                // on the same view replaces the running fade-out.
                recyclerView.postDelayed(new FadeInRunnable(recyclerView, position), 500L);
            }
        }

        public Companion() {
        }

        public static final class FadeInRunnable implements Runnable {
            public final RecyclerView view;
            public final int position;

            public FadeInRunnable(RecyclerView recyclerView, int position) {
                view = recyclerView;
                this.position = position;
            }

            @Override
            public final void run() {
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                alphaAnimation.setDuration(200L);
                alphaAnimation.setStartOffset(5L);
                alphaAnimation.setFillAfter(true);
                view.startAnimation(alphaAnimation);
                // If the list is still above position, it jumps straight there and restarts the
                // smooth scroll from that point. For example, with first visible 40 and position
                // 10, the list jumps to 10 and then scrolls only ten items to the top.
                if (RecyclerFadeHelper.Companion.findFirstVisiblePosition(view) > position) {
                    view.scrollToPosition(position);
                    view.smoothScrollToPosition(0);
                }
            }
        }
    }
}

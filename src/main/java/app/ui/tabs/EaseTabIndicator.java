/*
 * Moves a tab indicator from one tab's bounds to another's, easing its two edges differently. The
 * leading edge runs ahead early and the trailing edge catches up late, so the indicator stretches
 * mid-swipe and settles on the target width. Only the left and right bounds change.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.anim.Interpolator2;

public class EaseTabIndicator extends TabIndicatorInterpolator {

    /**
     * Cosine ease-in over 0 to 1: it starts slowly, so 0.5 gives about 0.29.
     */
    public static float easeIn(float value) {
        return (float) (1 - Math.cos(value * Math.PI / 2));
    }

    /**
     * Sine ease-out: it starts fast, so 0.5 gives about 0.71.
     */
    public static float easeOut(float value) {
        return (float) Math.sin(value * Math.PI / 2);
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float value, Drawable indicator) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTitle);

  		float leftValue;
  		float rightValue;
        // Moving right, the right edge leads with easeOut; moving left, the left edge does.
        if (startRect.left < endRect.left) {
            leftValue = easeIn(value);
            rightValue = easeOut(value);
        } else {
            leftValue = easeOut(value);
            rightValue = easeIn(value);
        }

  		indicator.setBounds(
        Interpolator2.interpolate((int) startRect.left, (int) endRect.left, leftValue),
        indicator.getBounds().top,
        Interpolator2.interpolate((int) startRect.right, (int) endRect.right, rightValue),
        indicator.getBounds().bottom
      );
    }
}

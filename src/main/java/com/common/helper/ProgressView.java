/*
 * A container whose spinner image rotates only while the view is actually shown. The animation and
 * the spinner child are set up in onFinishInflate, and attaching or changing visibility
 * re-evaluates whether the rotation should run.
 */
package com.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ProgressView extends RelativeLayout {
    public Animation rotateAnimation;
    public ImageView spinner;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * isShown is true only when this view and every ancestor are VISIBLE and the view is attached
     * to a window.
     */
    public boolean isVisibleToUser() {
        return isShown();
    }

    /**
     * Starting restarts the animation from its beginning, and any state that is not shown clears
     * it, so no rotation runs while hidden.
     */
    public final void updateAnimation() {
        if (isVisibleToUser()) {
            spinner.startAnimation(rotateAnimation);
            return;
        }
        spinner.clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), 2130771968);
        // Linear interpolation keeps the rotation at a constant speed instead of easing in and out
        // on each cycle.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        spinner = (ImageView) findViewById(R.id.spinner_animation);
        setClickable(false);
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateAnimation();
    }
}

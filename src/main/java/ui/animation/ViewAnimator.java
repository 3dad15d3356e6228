/*
 * Runs 200 ms animations on a view's layout params. expandWidth grows the width from 1 px to the
 * view's unconstrained measured width, and collapseWidth shrinks it to zero and hides the view.
 * animateMargins moves each margin from its current value to a target. Each method returns at once
 * while the view has an animation that has not ended, so a running animation is never replaced.
 * Every frame edits the layout params and requests a layout, and willChangeBounds returns true
 * because the view's bounds change.
 */
package ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewAnimator {

    public ViewGroup parent;

    public ViewAnimator(ViewGroup viewGroup) {
        parent = viewGroup;
    }

    public final void expandWidth(View view) {

        // A finished animation still attached to the view does not block a new one.
        if(view.getAnimation() != null && !view.getAnimation().hasEnded()){ return;}

        // UNSPECIFIED specs in both directions give the width the view wants with no constraints,
        // which is where the expansion ends.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int width = view.getMeasuredWidth();


        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.setVisibility(View.VISIBLE);
                if (interpolatedTime >= 1) {
                    // At the end the width becomes WRAP_CONTENT rather than the measured number,
                    // so the view can still resize with its content afterwards.
                    view.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Example: a width of 300 at time 0.5 gives 150, and at time 0.002 gives 0.6,
                    // which max raises to 1, matching the 1 px start.
                    view.getLayoutParams().width = (int) (Math.max(1, (width * interpolatedTime)));
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        view.setVisibility(View.VISIBLE);
        // Starts at 1 px so the now-visible view is not shown at full width before the first
        // frame.
        view.getLayoutParams().width = 1;
        view.requestLayout();

        a.setDuration(200);
        view.startAnimation(a);
    }

    public final void animateMargins(final View view, final int left, final int top, final int right, final int bottom, Animation.AnimationListener listener){

        if(view.getAnimation() != null && !view.getAnimation().hasEnded()){ return;}

        // Get the initial margins, assuming the view has MarginLayoutParams
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Start values are captured once, before the animation, so every frame interpolates
        // between fixed ends even though the params change.
        final int initialLeft = params.leftMargin;
        final int initialRight = params.rightMargin;
        final int initialTop = params.topMargin;
        final int initialBottom = params.bottomMargin;

        // Create the new animation
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The last frame sets the exact targets, so values truncated on earlier frames
                // leave no gap.
                if (interpolatedTime >= 1) {
                    // Set the final margins
                    params.leftMargin = left;
                    params.rightMargin = right;
                    params.topMargin = top;
                    params.bottomMargin = bottom;
                } else {
                    // Interpolate the margins based on the animation progress
                    params.leftMargin = initialLeft + (int) ((left - initialLeft) * interpolatedTime);
                    // Example: from 10 to 50 at time 0.25 gives 10 + (int) 10.0 = 20. The int cast
                    // truncates toward zero, so each frame's value is rounded toward the start.
                    params.rightMargin = initialRight + (int) ((right - initialRight) * interpolatedTime);
                    params.topMargin = initialTop + (int) ((top - initialTop) * interpolatedTime);
                    params.bottomMargin = initialBottom + (int) ((bottom - initialBottom) * interpolatedTime);
                }

                // Request a layout update to apply the new margins
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(200);

        // The listener is optional; null leaves the animation without one.
        if(listener != null) {
            animation.setAnimationListener(listener);
        }

        // Start the animation
        view.startAnimation(animation);
    }

    public final void collapseWidth(View view) {

        if(view.getAnimation() != null && !view.getAnimation().hasEnded()){ return;}

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Collapse starts from the unconstrained measured width, which can differ from the view's
        // current laid-out width.
        final int width = view.getMeasuredWidth();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime >= 1) {
                    // At the end the view is hidden and its width reset to WRAP_CONTENT, so it
                    // takes no space and keeps no fixed width.
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(View.GONE);
                } else {
                    // Example: a width of 300 at time 0.9 gives 30. A width of 5 at time 0.85
                    // gives (int) 0.75 = 0, so a narrow view is hidden before the last frame.
                    int value = (int) (width * (1 - interpolatedTime));
                    if(value == 0){
                        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view.setVisibility(View.GONE);
                    } else {
                        view.getLayoutParams().width = value;
                        view.requestLayout();
                    }
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Made visible first, so a hidden view can run its collapse frames.
        view.setVisibility(View.VISIBLE);
        a.setDuration(200);
        view.startAnimation(a);

    }
}

/*
 * Base for fluent view animations. animateView resets a view's transform and then lets the
 * subclass add animators in applyAnimation; start applies the configured duration to the shared
 * AnimatorSet and starts it. Setters return this for chaining. duration defaults to 1000 ms and
 * reaches the set only when runAnimation runs.
 */
package app.web;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class ViewAnimationBuilder {
    public AnimatorSet animatorSet = new AnimatorSet();
    public long duration = 1000;

    public static void resetView(View v) {
        v.setAlpha(1f);
        v.setScaleX(1f);
        v.setScaleY(1f);
        // Translation and rotation reset to Constants.offset, not to a literal zero.
        v.setTranslationX(Constants.offset);
        v.setTranslationY(Constants.offset);
        v.setRotation(Constants.offset);
        v.setRotationX(Constants.offset);
        v.setRotationY(Constants.offset);
        // Pivot uses the measured size, so a view not yet measured gets pivot 0,0 and a 200x100
        // view gets pivot 100,50.
        v.setPivotX(v.getMeasuredWidth() / 2f);
        v.setPivotY(v.getMeasuredHeight() / 2f);
    }

    public abstract void applyAnimation(View v);

    public ViewAnimationBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The interpolator, start delay and listeners go straight to the set, unlike duration, which
     * waits for runAnimation.
     */
    public ViewAnimationBuilder setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public ViewAnimationBuilder setStartDelay2(long delay) {
        getAnimatorSet().setStartDelay(delay);
        return this;
    }

    public ViewAnimationBuilder addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void start() {
        runAnimation();
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public ViewAnimationBuilder animateView(View v) {
        // The reset runs first so the subclass's animators begin from the neutral transform.
        resetView(v);
        applyAnimation(v);
        return this;
    }

    public void runAnimation() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}

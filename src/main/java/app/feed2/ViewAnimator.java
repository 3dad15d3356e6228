/*
 * Rotates a view to an absolute angle with an overshoot animation, cancelling any running one
 * first. Its listener writes the target rotation on end or cancel, so the view does not stay at an
 * overshot angle.
 */
package app.feed2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import android.view.animation.OvershootInterpolator;

public abstract class ViewAnimator {
    public static void rotateView(final View v, long duration, final int rotation) {
        // Clearing the listener before cancel stops the previous animation's cancel callback from
        // setting its old target rotation over the new one.
        v.animate().setListener(null).cancel();
        v.animate().rotation(rotation).setDuration(duration).setInterpolator(new OvershootInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setRotation(rotation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                v.setRotation(rotation);
            }
        }).start();
    }
}

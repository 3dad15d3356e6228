package es.claucookie.miniequalizerlibrary;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for mini-equalizer-library's EqualizerView (not served here), with only the members
 * this project calls: three bars that bounce while animating and sit low when stopped.
 */
public class EqualizerView extends LinearLayout {
    private final View[] bars = new View[3];
    private final ObjectAnimator[] animators = new ObjectAnimator[3];
    private boolean animating;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        for (int i = 0; i < bars.length; i++) {
            View bar = new View(context);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(1, 0, 1, 0);
            bar.setLayoutParams(params);
            bar.setBackgroundColor(0xFF000000);
            bar.setPivotY(0f);
            addView(bar);
            bars[i] = bar;
        }
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            for (View bar : bars) {
                bar.setPivotY(bar.getHeight());
            }
        });
    }

    /**
     * Starts the bars bouncing, each at its own pace.
     */
    public void animateBars() {
        animating = true;
        for (int i = 0; i < bars.length; i++) {
            if (animators[i] == null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(bars[i], "scaleY", 0.2f, 1f, 0.4f, 0.9f, 0.2f);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(900L + 200L * i);
                animators[i] = animator;
            }
            if (!animators[i].isRunning()) {
                animators[i].start();
            }
        }
    }

    /**
     * Stops the bars and leaves them low.
     */
    public void stopBars() {
        animating = false;
        for (int i = 0; i < bars.length; i++) {
            if (animators[i] != null) {
                animators[i].cancel();
            }
            bars[i].setScaleY(0.2f);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Paints every bar in this colour.
     */
    public void setColors(int color) {
        for (View bar : bars) {
            bar.setBackgroundColor(color);
        }
    }
}

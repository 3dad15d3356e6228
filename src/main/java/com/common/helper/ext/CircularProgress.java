package com.common.helper.ext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.web.CircularProgressRunnable;
import app.web.CircularProgressUpdater;

/**
 * Round progress indicator drawn as an arc. In indeterminate mode a repeating animator turns the
 * arc; otherwise the arc shows the set progress.
 */
public final class CircularProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public boolean indeterminate;
    public float progress;
    public float angle;
    public ValueAnimator animator;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public static final void updateFromAnimator(CircularProgress progress, ValueAnimator valueAnimator) {
        progress.angle = (Float) valueAnimator.getAnimatedValue();
        progress.invalidate();
    }

    public static final void refresh(CircularProgress progress) {
        progress.invalidate();
    }

    public final void setIndeterminateMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0F, 360F);
                animator.setDuration(1000L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new CircularProgressUpdater(this));
            }
            if (!animator.isStarted()) {
                animator.start();
            }
        } else if (animator != null) {
            animator.cancel();
        }
        post(new CircularProgressRunnable(this));
    }

    public final void setProgress(float progress) {
        this.progress = Math.max(0F, Math.min(1F, progress));
        post(new CircularProgressRunnable(this));
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2F;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (indeterminate) {
            canvas.drawArc(bounds, angle - 90F, 270F, false, paint);
        } else {
            canvas.drawArc(bounds, -90F, 360F * progress, false, paint);
        }
    }
}

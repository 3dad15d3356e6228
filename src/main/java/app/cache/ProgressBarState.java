package app.cache;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Background of a download row that shows its progress: the done part in the primary colour over
 * the secondary one. While indeterminate, a third of the width slides across instead.
 */
public class ProgressBarState extends Drawable implements Runnable {
    public final Paint primaryPaint = new Paint();
    public final Paint secondaryPaint = new Paint();
    public double progress;
    public boolean indeterminate;

    public ProgressBarState() {
        primaryPaint.setColor(0xFF888888);
        secondaryPaint.setColor(0x33888888);
    }

    public void setColors(int primary, int secondary) {
        primaryPaint.setColor(primary);
        secondaryPaint.setColor(secondary);
        invalidateSelf();
    }

    /**
     * A ratio from 0 to 1; values outside are clamped.
     */
    public void setProgress(double progress) {
        this.progress = Math.max(0d, Math.min(1d, progress));
        invalidateSelf();
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate == indeterminate) {
            return;
        }
        this.indeterminate = indeterminate;
        unscheduleSelf(this);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, secondaryPaint);
        int width = bounds.width();
        if (indeterminate) {
            // The segment takes 1.5 s to cross, then starts again from the left.
            float phase = (SystemClock.uptimeMillis() % 1500L) / 1500f;
            float segment = width / 3f;
            float left = bounds.left - segment + phase * (width + segment);
            canvas.drawRect(left, bounds.top, left + segment, bounds.bottom, primaryPaint);
            scheduleSelf(this, SystemClock.uptimeMillis() + 30L);
        } else {
            canvas.drawRect(bounds.left, bounds.top, bounds.left + (float) (width * progress), bounds.bottom, primaryPaint);
        }
    }

    /**
     * Next frame of the indeterminate animation.
     */
    @Override
    public void run() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        primaryPaint.setAlpha(alpha);
        secondaryPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        primaryPaint.setColorFilter(colorFilter);
        secondaryPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

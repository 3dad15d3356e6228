/*
 * An image view that clips its drawing to a rounded rectangle, with the corner radius taken from
 * an XML dimension or from setCornerRadius. onSizeChanged builds the clip path from the current
 * size and radius, and onDraw applies it around the normal image drawing. Without a path the image
 * draws unclipped.
 */
package com.common.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.web.Constants;

public class RoundCornerImageView extends AppCompatImageView {

    public int cornerRadius;
    public Path clipPath;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // A missing attribute yields 0, which keeps the corners square because onSizeChanged
            // then builds no path.
            TypedArray t = context.obtainStyledAttributes(attrs, new int[]{2130969310});
            try {
                cornerRadius = t.getDimensionPixelOffset(0, 0);
            } catch (Exception e) {
                //empty
            } finally {
                t.recycle();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipPath == null) {
            super.onDraw(canvas);
            return;
        }

        // Save and restore keep the clip limited to this image drawing, so it does not affect
        // anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        // Example: a 200x100 view with radius 16 gets a rect ending at (200,100) with 16px
        // corners. A zero width, height or radius leaves any earlier path as it was.
        if (w != 0 && h != 0 && cornerRadius != 0) {
            if (clipPath == null)
                clipPath = new Path();
            else
                clipPath.reset();
            clipPath.addRoundRect(new RectF(Constants.offset, Constants.offset, w, h), cornerRadius, cornerRadius, Path.Direction.CCW);
        }
    }

    public void setCornerRadius(int r) {
        cornerRadius = r;
        invalidate();
    }
}

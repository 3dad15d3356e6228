/*
 * Measures a FrameLayout to a fixed width-to-height ratio taken from XML attributes. The
 * constructor reads a width ratio, a height ratio and a fit-width flag into an immutable
 * AspectRatio. onMeasure keeps either the parent's width or its height, derives the other side
 * from the ratio, and passes both to FrameLayout as exact sizes. Missing attributes default to 1:1
 * fitting the width, which gives a square.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import strings.StringDecryptor;

/**
 * Frame that sizes itself to a fixed aspect ratio.
 *
 */
public final class BoardingThumbnailFrameLayout extends FrameLayout {

    /**
     * Immutable value holder. equals uses Float.compare, so NaN equals NaN and 0.0 differs from
     * -0.0, which agrees with hashCode using floatToIntBits.
     */
    private static final class AspectRatio {
        private final float widthRatio;
        private final float heightRatio;
        private final boolean fitWidth;

        public AspectRatio(float widthRatio, float heightRatio, boolean fitWidth) {
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
            this.fitWidth = fitWidth;
        }

        public final float getHeightRatio() {
            return this.heightRatio;
        }

        public final float getWidthRatio() {
            return this.widthRatio;
        }

        public final boolean isFitWidth() {
            return this.fitWidth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AspectRatio)) {
                return false;
            }
            AspectRatio other = (AspectRatio) o;
            return Float.compare(this.widthRatio, other.widthRatio) == 0
                    && Float.compare(this.heightRatio, other.heightRatio) == 0
                    && this.fitWidth == other.fitWidth;
        }

        @Override
        public int hashCode() {
            return ((Float.floatToIntBits(widthRatio) * 31 + Float.floatToIntBits(heightRatio)) * 31)
                    + (fitWidth ? 1 : 0);
        }

        @Override
        public String toString() {
            // Joins the three fields between strings from StringDecryptor.
            return StringDecryptor.decrypt(-8548586247513L)
                    + this.widthRatio
                    + StringDecryptor.decrypt(-8647370495321L)
                    + this.heightRatio
                    + StringDecryptor.decrypt(-8711795004761L)
                    + this.fitWidth
                    + StringDecryptor.decrypt(-8810579252569L);
        }
    }

    private final AspectRatio aspect;

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspect.isFitWidth()) {
            // The spec's size is used whatever its mode. Height = width × heightRatio /
            // widthRatio, truncated; for 16:9 and width 1080 that is 0.5625 × 1080 = 607.5, giving
            // 607.
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                            (int) ((aspect.getHeightRatio() / aspect.getWidthRatio()) * width),
                            MeasureSpec.EXACTLY));
        } else {
            // Here the height is kept and the width derived: for 16:9 and height 600, 1.777… × 600
            // = 1066.67, giving 1066. A zero divisor makes the float quotient infinite, and the
            // int cast turns that into Integer.MAX_VALUE.
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                            (int) ((aspect.getWidthRatio() / aspect.getHeightRatio()) * height),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument constructor delegates here, so aspect is set before any measuring.
        this.aspect = readAttributes(context, attrs, defStyleAttr);
    }

    private AspectRatio readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, SeekBarStyleable.BoardingThumbnailFrameLayout, defStyleAttr, 0);
        // Attributes are read by index in the styleable array: 1 is the width ratio, 0 the height
        // ratio and 2 the fit flag.
        float widthRatio = array.getFloat(1, 1.0f);
        float heightRatio = array.getFloat(0, 1.0f);
        boolean fitWidth = array.getBoolean(2, true);
        // The values are already copied out, so the TypedArray can go back to the pool.
        array.recycle();
        return new AspectRatio(widthRatio, heightRatio, fitWidth);
    }
}

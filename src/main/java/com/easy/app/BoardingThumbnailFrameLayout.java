/*
 * A frame layout that reads two ratio floats and a fit-width flag from styled attributes once, at
 * construction, and forces its own size to follow them on every measure pass. In fit-width mode it
 * keeps the incoming width and derives the height; otherwise it keeps the incoming height and
 * derives the width. Both sizes go to the superclass as EXACTLY specs, so children measure against
 * the fixed box. Only the size of each incoming spec is used, never its mode.
 */
package com.easy.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.strings.StringDecoder;

import app.ui.StyleableIds;

/**
 * A {@link FrameLayout} that maintains aspect ratio via XML-configurable ratio attributes.
 * On measure, it respects the ratio either by width-priority or height-priority mode.
 */
public final class BoardingThumbnailFrameLayout extends FrameLayout {

    public final AspectRatio sizing;

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs) {
        // Passes mask 4, so the delegating constructor keeps attrs but replaces defStyle with 0.
        this(context, attrs, 0, 4, null);
    }

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        // Bit 2 of the mask drops the attribute set and bit 4 drops the style; the marker argument
        // is not used.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.sizing = readAspectRatio(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredSize;
        if (sizing.isFitWidth()) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The ratio is height over width. With ratioFirst 16 and ratioSecond 9, a 320 px width
            // gives (int)(320 * 0.5625) = 180 px of height; the int cast truncates any fraction.
            float ratio = sizing.getRatioSecond() / sizing.getRatioFirst();
            measuredSize = (int) (width * ratio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredSize, MeasureSpec.EXACTLY));
        } else {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The inverse ratio: with the same 16 and 9, a 180 px height gives (int)(180 * 1.777…)
            // = 320 px of width.
            float ratio = sizing.getRatioFirst() / sizing.getRatioSecond();
            measuredSize = (int) (height * ratio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(measuredSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public final AspectRatio readAspectRatio(Context context, AttributeSet attrs, int defStyle) {
        // Values are read by index within StyleableIds.attrsExtra: index 1 is the first ratio, 0
        // the second and 2 the fit flag. Both ratios default to 1, giving a square, and the flag
        // defaults to true.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrsExtra, defStyle, 0);
        float ratioFirst = a.getFloat(1, 1.0f);
        float ratioSecond = a.getFloat(0, 1.0f);
        boolean fitWidth = a.getBoolean(2, true);
        // The values are copied out before recycle because a TypedArray must not be read after it
        // is recycled.
        a.recycle();
        return new AspectRatio(ratioFirst, ratioSecond, fitWidth);
    }

    /**
     * Aspect ratio — immutable value object.
     */
    public static final class AspectRatio {
        public final float ratioFirst;
        public final float ratioSecond;
        public final boolean fitWidth;

        public AspectRatio(float ratioFirst, float ratioSecond, boolean fitWidth) {
            this.ratioFirst = ratioFirst;
            this.ratioSecond = ratioSecond;
            this.fitWidth = fitWidth;
        }

        public final float getRatioSecond() {
            return this.ratioSecond;
        }

        public final float getRatioFirst() {
            return this.ratioFirst;
        }

        public final boolean isFitWidth() {
            return this.fitWidth;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AspectRatio)) return false;
            AspectRatio o = (AspectRatio) other;
            // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, consistent with the floatToIntBits values in hashCode.
            return Float.compare(this.ratioFirst, o.ratioFirst) == 0
                    && Float.compare(this.ratioSecond, o.ratioSecond) == 0
                    && this.fitWidth == o.fitWidth;
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(this.ratioFirst);
            result = 31 * result + Float.floatToIntBits(this.ratioSecond);
            result = 31 * result + (this.fitWidth ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-997071811120760L) + this.ratioFirst
                    + StringDecoder.decode(-997170595368568L) + this.ratioSecond
                    + StringDecoder.decode(-997235019878008L) + this.fitWidth
                    + StringDecoder.decode(-997333804125816L);
        }
    }
}

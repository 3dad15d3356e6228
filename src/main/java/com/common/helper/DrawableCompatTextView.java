/*
 * Reads four compound drawables and an optional background from the XML attributes once, at
 * construction, and applies them to the text view. It also keeps them in fields, so the getters
 * return what was set from XML; nothing here updates those fields afterwards.
 */
package com.common.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCompatTextView extends AppCompatTextView {

    public Drawable drawableEnd = null;
    public Drawable drawableBottom = null;
    public Drawable drawableTop = null;
    public Drawable backgroundDrawable = null;
    public Drawable drawableStart = null;

    public DrawableCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public Drawable getDrawableStart() {
        return drawableStart;
    }

    public Drawable getDrawableEnd() {
        return drawableEnd;
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    /**
     * When attrs is null, as for a view created in code, nothing is read and every field stays
     * null. The indices passed to getDrawable are positions in the array built below, so
     * reordering that array changes which drawable lands where.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, new int[]{2130968646, 2130969365, 2130969366, 2130969460, 2130969463});
            this.drawableStart = t.getDrawable(3);
            this.drawableEnd = t.getDrawable(2);
            this.drawableBottom = t.getDrawable(1);
            this.drawableTop = t.getDrawable(4);
            this.backgroundDrawable = t.getDrawable(0);
            // Relative placement puts start and end on the left or right according to layout
            // direction, and a null entry leaves that side empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(this.drawableStart, this.drawableTop, this.drawableEnd, this.drawableBottom);
            Drawable drawable = this.backgroundDrawable;
            // Only an attribute that was actually set replaces the view's existing background.
            if (drawable != null) {
                setBackground(drawable);
            }
            t.recycle();
        }
    }
}

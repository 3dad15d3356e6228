/*
 * Pads a ConstraintLayout at top and bottom for navigation-bar insets through the Insetter
 * library, set up once in the constructor; the step is skipped in the layout editor and when
 * PreferenceUtil's skipInsets returns true.
 */
package com.calvetix.app.musicplayer.views.insets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import code.yance.app.musicplayer.util.PreferenceUtil;

import dev.chrisbanes.insetter.InsetterDslKt;

public final class InsetsConstraintLayout extends ConstraintLayout {
    public InsetsConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsetsConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // The preference is read only at construction, so a later change does not touch views
            // already built.
            if (!PreferenceUtil.INSTANCE.skipInsets())
                InsetterDslKt.applyInsetter(this, InsetsConstraintLayoutInsetter.INSTANCE);
        }
    }
}

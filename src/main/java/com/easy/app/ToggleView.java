package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A list row with an on/off switch; position is the row's index in its list.
 */
public final class ToggleView extends SwitchCompat {
    public int position;

    public ToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Default-argument constructor: mask bit 2 drops attrs and bit 4 drops defStyle, which then
     * falls back to the theme's switch style. checked is the starting state.
     */
    public ToggleView(Context context, AttributeSet attrs, int defStyle, int mask, boolean checked) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? androidx.appcompat.R.attr.switchStyle : defStyle);
        setChecked(checked);
    }
}

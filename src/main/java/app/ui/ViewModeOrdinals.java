/*
 * Maps each PlayerConfig ordinal to a small index: Default 1, Collapsed 2, Fullscreen 3, and any
 * other constant 0.
 */
package app.ui;

import com.easy.app.PlayerConfig;

public abstract class ViewModeOrdinals {
    /**
     * Sized to values().length, so every ordinal is a valid index.
     */
    public static final int[] ordinals = new int[PlayerConfig.values().length];

    static {
        ordinals[PlayerConfig.Default.ordinal()] = 1;
        ordinals[PlayerConfig.Collapsed.ordinal()] = 2;
        ordinals[PlayerConfig.Fullscreen.ordinal()] = 3;
    }
}

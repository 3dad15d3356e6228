package helpers;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Colours a screen takes from its theme.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    /**
     * The theme's status bar colour (android:statusBarColor, or colorPrimaryDark when that is not
     * set).
     */
    public static int statusBarColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor, android.R.attr.colorPrimaryDark});
        try {
            return a.hasValue(0) ? a.getColor(0, 0) : a.getColor(1, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * The theme's accent colour (colorAccent).
     */
    public static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}

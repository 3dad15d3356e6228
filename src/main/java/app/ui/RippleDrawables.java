package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The theme's bounded ripple, used as the pressed feedback of clickable rows.
 */
public final class RippleDrawables {

    private RippleDrawables() {
    }

    public static Drawable create(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }
}

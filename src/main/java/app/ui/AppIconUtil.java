/*
 * Gets the application icon from the package manager and converts it to a Bitmap at the drawable's
 * own intrinsic width and height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class AppIconUtil {
    public static Bitmap getIconBitmap(Context context) {
        Drawable icon = getAppIcon(context);
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), null);
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }
}

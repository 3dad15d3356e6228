package app.ui;

import android.content.Context;

import com.easy.app.R;

public abstract class DimensionCache {
    public static int cachedSize = 0;

    // Reads the dimension once; later calls return the cached pixel size.
    public static int getCachedSize(Context context) {
        // Zero marks the value as unset, so a dimension that truncates to 0 px is read again on
        // every call.
        if (cachedSize == 0)
            cachedSize = (int) context.getResources().getDimension(R.dimen.activity_material_rounded_corner_radius);
        return cachedSize;
    }
}

package app.bitmap;

import android.graphics.Bitmap;

import com.easy.app.MainActivity;

/**
 * Pictures the share sheet can show without a network request: the covers the app already holds in
 * MainActivity.thumbnailCache.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Whether any cover is cached, so that a lookup can find one.
     */
    public static boolean isSupported() {
        return !MainActivity.thumbnailCache.isEmpty();
    }

    /**
     * The cached cover for this URL, or null when it has not been loaded.
     */
    public static Bitmap loadBitmap(String url) {
        return MainActivity.thumbnailCache.get(url);
    }
}

package app.bitmap;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * Holds a bitmap and its Palette together; both fields are final.
 */
public class BitmapEntry {
    public final Bitmap bitmap;
    public final Palette pool;

    public BitmapEntry(Bitmap bitmap, Palette pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Palette getPool() {
        return this.pool;
    }
}

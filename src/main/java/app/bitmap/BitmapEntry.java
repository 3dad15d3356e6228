package app.bitmap;

import android.graphics.Bitmap;

import K0.b_2;

/**
 * Holds a bitmap and its b_2 value together; both fields are final.
 */
public class BitmapEntry {
    public final Bitmap bitmap;
    public final b_2 pool;

    public BitmapEntry(Bitmap bitmap, b_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public b_2 getPool() {
        return this.pool;
    }
}

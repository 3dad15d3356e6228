/*
 * Glide image-view target for BitmapEntry results: setResource casts whatever is delivered to
 * BitmapEntry, and setBitmap shows its bitmap, leaving the view unchanged for a null entry.
 */
package app.bitmap;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.widget.ImageView;

public abstract class ImageTarget extends ImageViewTarget {
    @Override
    public void setResource(Object obj) {
        setBitmap((BitmapEntry) obj);
    }

    public ImageTarget(ImageView imageView) {
        super(imageView);
    }

    public void setBitmap(BitmapEntry entry) {
        if (entry != null) {
            ((ImageView) this.view).setImageBitmap(entry.getBitmap());
        }
    }
}

package app.bitmap;

import A4.e_2;

import android.widget.ImageView;

public abstract class ImageTarget extends e_2 {
    @Override
    public void o(Object obj) {
        setBitmap((BitmapEntry) obj);
    }

    public ImageTarget(ImageView imageView) {
        super(imageView);
    }

    public void setBitmap(BitmapEntry entry) {
        // A null entry leaves the view's current image as it is rather than clearing it.
        if (entry != null) {
            ((ImageView) this.a).setImageBitmap(entry.getBitmap());
        }
    }
}

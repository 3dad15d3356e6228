package app.bitmap;

import D4.l_2;

import j4.v_2;

public class BitmapResource implements v_2 {
    public final BitmapEntry entry;

    public BitmapResource(BitmapEntry entry) {
        this.entry = entry;
    }

    @Override
    public Class c() {
        return BitmapEntry.class;
    }

    @Override
    public BitmapEntry get() {
        return this.entry;
    }

    @Override
    public int a() {
        return l_2.i(this.entry.getBitmap());
    }

    @Override
    public void b() {
        // Recycles the bitmap in place, so the entry and any view showing it must stop using it.
        this.entry.getBitmap().recycle();
    }
}

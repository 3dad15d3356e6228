/*
 * Wraps a BitmapEntry as a Glide Resource so the cache can size and release it. The reported size
 * is the byte size of the entry's bitmap, and recycling frees only that bitmap while the Palette
 * stays untouched.
 */
package app.bitmap;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.Resource;

public class BitmapResource implements Resource {
    public final BitmapEntry entry;

    public BitmapResource(BitmapEntry entry) {
        this.entry = entry;
    }

    @Override
    public Class getResourceClass() {
        return BitmapEntry.class;
    }

    @Override
    public BitmapEntry get() {
        return this.entry;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.entry.getBitmap());
    }

    @Override
    public void recycle() {
        this.entry.getBitmap().recycle();
    }
}

package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import androidx.palette.graphics.Palette;

public class BitmapTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        // Pairs the incoming bitmap with the Palette generated from it; no copy is made here.
        BitmapEntry entry = new BitmapEntry(bitmap, Palette.from(bitmap).generate());
        return new BitmapResource(entry);
    }
}

package app.bitmap;

import android.graphics.Bitmap;

import image.options.h_2;

import j4.v_2;

import v4.e_2;

public class BitmapTranscoder implements e_2 {
    @Override
    public v_2 a(v_2 resource, h_2 options) {
        Bitmap bitmap = (Bitmap) resource.get();
        // Pairs the incoming bitmap with the O2.v_2 result for it; no copy is made here.
        BitmapEntry entry = new BitmapEntry(bitmap, O2.v_2.b(bitmap));
        return new BitmapResource(entry);
    }
}

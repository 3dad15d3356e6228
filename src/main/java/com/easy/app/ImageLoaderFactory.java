package com.easy.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Makes the container's image loader: Glide's request manager for the given (application)
 * context.
 */
public final class ImageLoaderFactory {
    public final Context context;

    public ImageLoaderFactory(Context context) {
        this.context = context;
    }

    public final RequestManager create() {
        return Glide.with(context);
    }
}

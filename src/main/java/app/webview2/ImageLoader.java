package app.webview2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView through Glide, showing the placeholder (may be null) until
 * it arrives. A null view is skipped.
 */
public abstract class ImageLoader {

    public static void load(ImageView view, String url, Drawable placeholder) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void loadSimple(ImageView view, String url, Drawable placeholder) {
        load(view, url, placeholder);
    }
}

/*
 * A clickable icon widget. It inflates a preference layout, then shows either a given Drawable or
 * an image that Glide loads from a URL, and reports clicks to an optional Listener. Each Companion
 * factory builds a view, calls setIcon and then setListener. Clicks pass through
 * ImageClickListener, which forwards the drawable field. For a URL-loaded image, that field holds
 * whatever non-null drawable was set earlier, or null.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.PointerIconHelper;

import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.Glide;

public final class IconView extends FrameLayout {

    public static final Companion Companion = new Companion(null);

    /**
     * Last non-null drawable passed to setIcon; this is the value click listeners receive.
     */
    public Drawable drawable;
    /**
     * Starts at -1, and setIcon overwrites it with the requested size.
     */
    public int imageSize;
    public Listener listener;

    public final ImageView imageView;
    public MaterialCardView card;
    /**
     * View.inflate with this view as root attaches the layout and returns this view, so findChild
     * searches the widget's own subtree.
     */
    public View rootView;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IconView createWithResource(Context context, int resourceId, Listener listener) {
            return createFromDrawable(context, context.getDrawable(resourceId), listener);
        }

        public final IconView createFromSpec(Context context, FeedDataSource.Filters.FilterKey spec,
                                             Listener listener, int size) {
            // An id of -1 means there is no drawable resource, so setIcon falls back to loading
            // spec.value as a URL.
            int i = spec.id;
            Drawable drawable =
                    (i == -1) ? null : context.getDrawable(i);

            return createFull(context, drawable, spec.label, spec.value, listener, size);
        }

        public final IconView createFromDrawable(Context context, Drawable drawable, Listener listener) {
            // Flags 6 mark attributeSet and defStyleAttr as omitted, so the three-argument
            // constructor receives null and 0.
            IconView view = new IconView(context, null, 0, 6, null);
            view.setIcon(drawable, null, null, 0);
            view.setListener(listener);

            return view;
        }

        public final IconView createFull(Context context, Drawable drawable, String contentDescription,
                                         String url, Listener listener, int size) {
            IconView view = new IconView(context, null, 0, 6, null);
            view.setIcon(drawable, contentDescription, url, size);
            view.setListener(listener);

            return view;
        }
    }

    public interface Listener {
        void onImageClick(Drawable drawable);
    }

    /**
     * Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; for example,
     * flags 6 drops both, whatever values were passed.
     */
    public IconView(Context context, AttributeSet attributeSet, int defStyleAttr, int i, Object obj) {
        this(
                context,
                (i & 2) != 0 ? null : attributeSet,
                (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public IconView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.imageSize = -1;
        // The layout must be inflated before imageView and card are looked up, since both lookups
        // search the inflated subtree.
        this.rootView = inflate(context, R.layout.app_ui_preference, this);

        this.imageView = (ImageView) findChild(R.id.icon);
        PointerIconHelper.INSTANCE.applyPointerIcon(this.imageView);
        this.imageView.setOnClickListener(new ImageClickListener(this));

        View view = findViewById(R.id.cardView);
        this.card = (MaterialCardView) view;
    }

    /**
     * Static accessor that the anonymous Runnable in setIcon uses to reach imageView.
     */
    public static ImageView getImageView(IconView view) {
        return view.imageView;
    }

    public final View findChild(int id) { return this.rootView.findViewById(id); }

    public final void setIcon(Drawable drawable, final String contentDescription,
                              final String url, int size) {
        this.imageSize = size;

        // A non-null drawable is shown at once and remembered for clicks; otherwise the url is
        // used and the drawable field keeps its previous value.
        if (drawable != null) {
            this.drawable = drawable;
            this.imageView.setImageDrawable(drawable);

        } else {
            // With no drawable, the URL load is handed to App.runOnActiveActivity as a Runnable
            // instead of running inline.
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                try {
                    Activity activity = MainActivity.controllerHolder;
                    // Nothing is loaded when MainActivity.controllerHolder has no live activity or
                    // the url is null or empty.
                    if (activity == null || activity.isDestroyed() || TextUtils.isEmpty(url))
                        return;
                    // Glide.with(view) ties the request to this view's lifecycle, and into()
                    // replaces whatever the ImageView currently shows.
                    Glide.with(IconView.this).load(url).into(getImageView(IconView.this));

                } catch (Exception exception) {
                    // Any load failure is printed and swallowed, leaving the previous image in
                    // place.
                    exception.printStackTrace();
                }
                }
            });
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public static final class ImageClickListener implements OnClickListener {
        public final IconView owner;

        public ImageClickListener(IconView iconView) {
            this.owner = iconView;
        }

        @Override
        public final void onClick(View view) {
            Listener listener = this.owner.listener;
            // With no listener set, clicks do nothing.
            if (listener != null) {
                listener.onImageClick(this.owner.drawable);
            }
        }
    }
}

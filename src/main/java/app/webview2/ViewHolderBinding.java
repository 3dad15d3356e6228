/*
 * Binds the views of the viewholder_content_expand layout into one object, with a final field for
 * each child view. inflate creates the layout and hands it to bind, which looks up the children by
 * id in a fixed order and builds the binding only if every lookup succeeds. If a child is missing,
 * bind throws a NullPointerException whose message is a decoded prefix followed by the resource
 * name of the first missing id. The root view must be a FrameLayout, because bind casts it.
 */
package app.webview2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

import com.airbnb.lottie.LottieAnimationView;
import com.common.helper.RoundCornerImageView;
import com.easy.app.R;

public final class ViewHolderBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout root;

    /**
     * From R.id.container, the first child bind requires.
     */
    public final FrameLayout container;

    /**
     * From R.id.content_layout.
     */
    public final LinearLayout contentLayout;

    /**
     * Lottie animation view from R.id.lottie_view.
     */
    public final LottieAnimationView lottieView;

    /**
     * From R.id.mime_file_icon.
     */
    public final ImageView iconView;

    /**
     * From R.id.mime_icon_container.
     */
    public final FrameLayout badgeContainer;

    /**
     * From R.id.mime_icon_badge.
     */
    public final ImageView badgeIcon;

    /**
     * From R.id.mime_icon_border_view.
     */
    public final RoundCornerImageView thumbnail;

    /**
     * From R.id.mime_icon_multiple_view.
     */
    public final RoundCornerImageView thumbnailOverlay;

    /**
     * From R.id.mime_icon_view.
     */
    public final RoundCornerImageView thumbnailBorder;

    /**
     * From R.id.more_options.
     */
    public final ImageView actionIcon;

    /**
     * From R.id.play_icon; the layout must declare an AppCompatImageView or a subclass there.
     */
    public final AppCompatImageView playIcon;

    /**
     * From R.id.preview_thumbnail.
     */
    public final RoundCornerImageView coverImage;

    /**
     * From R.id.title_text_view.
     */
    public final TextView titleText;

    /**
     * From R.id.video_duration.
     */
    public final TextView subtitleText;

    /**
     * From R.id.view_deleted_warning.
     */
    public final TextView durationText;

    /**
     * From R.id.view_media_details, the last child bind looks up.
     */
    public final FrameLayout overlayContainer;

    /**
     * Stores the views as given; in this class only bind calls it, after checking that each view
     * is non-null.
     */
    public ViewHolderBinding(FrameLayout root, FrameLayout container, LinearLayout contentLayout,
            LottieAnimationView lottieView, ImageView iconView, FrameLayout badgeContainer,
            ImageView badgeIcon, RoundCornerImageView thumbnail, RoundCornerImageView thumbnailOverlay,
            RoundCornerImageView thumbnailBorder, ImageView actionIcon, AppCompatImageView playIcon,
            RoundCornerImageView coverImage, TextView titleText, TextView subtitleText,
            TextView durationText, FrameLayout overlayContainer) {
        this.root = root;
        this.container = container;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.badgeContainer = badgeContainer;
        this.badgeIcon = badgeIcon;
        this.thumbnail = thumbnail;
        this.thumbnailOverlay = thumbnailOverlay;
        this.thumbnailBorder = thumbnailBorder;
        this.actionIcon = actionIcon;
        this.playIcon = playIcon;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.overlayContainer = overlayContainer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout root gets no layout params from a container and
     * nothing is attached.
     */
    public static ViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and then added by hand when attachToParent is true,
     * so the binding's root is the inflated layout, not the parent. parent must be non-null when
     * attachToParent is true.
     */
    public static ViewHolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater build layout params for the root that suit the
        // parent's type.
        View view = inflater.inflate(R.layout.viewholder_content_expand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches below rootView.
     */
    public static ViewHolderBinding bind(View rootView) {
        // id always holds the resource id currently being looked up, so a failed lookup can name
        // exactly that id in the exception.
        int id;
        id = R.id.container;
        // Each cast assumes the layout declares the view with the matching class; any other type
        // throws ClassCastException.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        // Each nested check stops at the first null, and the ids after it are never looked up.
        if (container != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout != null) {
                id = R.id.lottie_view;
                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_view);
                if (lottieView != null) {
                    id = R.id.mime_file_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mime_file_icon);
                    if (iconView != null) {
                        id = R.id.mime_icon_container;
                        FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mime_icon_container);
                        if (badgeContainer != null) {
                            id = R.id.mime_icon_badge;
                            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mime_icon_badge);
                            if (badgeIcon != null) {
                                id = R.id.mime_icon_border_view;
                                RoundCornerImageView thumbnail = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, R.id.mime_icon_border_view);
                                if (thumbnail != null) {
                                    id = R.id.mime_icon_multiple_view;
                                    RoundCornerImageView thumbnailOverlay = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, R.id.mime_icon_multiple_view);
                                    if (thumbnailOverlay != null) {
                                        id = R.id.mime_icon_view;
                                        RoundCornerImageView thumbnailBorder = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, R.id.mime_icon_view);
                                        if (thumbnailBorder != null) {
                                            id = R.id.more_options;
                                            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.more_options);
                                            if (actionIcon != null) {
                                                id = R.id.play_icon;
                                                AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.play_icon);
                                                if (playIcon != null) {
                                                    id = R.id.preview_thumbnail;
                                                    RoundCornerImageView coverImage = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, R.id.preview_thumbnail);
                                                    if (coverImage != null) {
                                                        id = R.id.title_text_view;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
                                                        if (titleText != null) {
                                                            id = R.id.video_duration;
                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.video_duration);
                                                            if (subtitleText != null) {
                                                                id = R.id.view_deleted_warning;
                                                                TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_deleted_warning);
                                                                if (durationText != null) {
                                                                    id = R.id.view_media_details;
                                                                    FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.view_media_details);
                                                                    if (overlayContainer != null) {
                                                                        // Reached only when all sixteen children were found.
                                                                        return new ViewHolderBinding((FrameLayout) rootView, container, contentLayout, lottieView,
                                                                            iconView, badgeContainer, badgeIcon, thumbnail, thumbnailOverlay, thumbnailBorder,
                                                                            actionIcon, playIcon, coverImage, titleText, subtitleText, durationText,
                                                                            overlayContainer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.play_icon is missing, id was set to it just before the failed lookup,
        // so the message ends with that resource's name and R.id.preview_thumbnail and later ids
        // are never checked.
        throw new NullPointerException(StringDecoder.decode(-2718052321726072L).concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Inflates or binds an item layout rooted in a ConstraintLayout and exposes its twenty child views
 * as final fields. inflate creates the view tree without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind runs nineteen findChildViewById lookups in a fixed order and
 * takes the root itself as the content layout. If any lookup returns null, it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongItemBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout rootView;

    public final ImageView coverImage;

    public final FrameLayout coverFrame;

    public final ImageView badgeImage;

    public final RelativeLayout actionLayout;

    public final LinearLayout infoLayout;

    /**
     * Not found by a lookup: it is the root view cast to ConstraintLayout, so it is never a child
     * of rootView.
     */
    public final ConstraintLayout contentLayout;

    public final FrameLayout artworkFrame;

    public final TextView titleText;

    public final LinearLayout metaLayout;

    public final ImageView playIcon;

    public final TextView durationText;

    public final TextView artistText;

    public final ImageView moreIcon;

    public final AppCompatTextView albumText;

    public final ImageView likeIcon;

    public final ImageView downloadIcon;

    public final LinearLayout tagLayout;

    public final AppCompatTextView tagText;

    public final ShapeableImageView thumbnail;

    public final AppCompatTextView subtitleText;

    /**
     * Accepts any references, including null; the non-null guarantee comes only from bind.
     */
    public SongItemBinding(ConstraintLayout rootView, ImageView coverImage,
            FrameLayout coverFrame, ImageView badgeImage,
            RelativeLayout actionLayout, LinearLayout infoLayout,
            ConstraintLayout contentLayout, FrameLayout artworkFrame,
            TextView titleText, LinearLayout metaLayout,
            ImageView playIcon, TextView durationText,
            TextView artistText, ImageView moreIcon,
            AppCompatTextView albumText, ImageView likeIcon,
            ImageView downloadIcon, LinearLayout tagLayout,
            AppCompatTextView tagText, ShapeableImageView thumbnail,
            AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.coverFrame = coverFrame;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.artworkFrame = artworkFrame;
        this.titleText = titleText;
        this.metaLayout = metaLayout;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.artistText = artistText;
        this.moreIcon = moreIcon;
        this.albumText = albumText;
        this.likeIcon = likeIcon;
        this.downloadIcon = downloadIcon;
        this.tagLayout = tagLayout;
        this.tagText = tagText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike NumberRollItemBinding, this class has no one-argument overload, so callers always
     * supply a parent and an attach flag. The layout is inflated with attachToRoot false so that
     * the returned view is the item itself rather than the parent. Passing the parent still lets
     * the inflater build layout params for the root. When attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    public static SongItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558835, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID being sought, so the error names the first view that was not found.
     * For example, if the cover image and cover frame are present but the badge image is absent,
     * id is 2131363346 when control reaches the error path.
     */
    public static SongItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131363289;
            // findChildViewById searches beneath the root, so each of these views must sit
            // somewhere inside the item rather than be the root itself.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, 2131363289);
            // The only explicit break; every later failure ends the nested ifs and falls through
            // to the same error path.
            if (coverImage == null) {
                break missingId;
            }
            id = 2131363320;
            FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, 2131363320);
            if (coverFrame != null) {
                id = 2131363346;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, 2131363346);
                if (badgeImage != null) {
                    id = 2131363367;
                    RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, 2131363367);
                    if (actionLayout != null) {
                        id = 2131363368;
                        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, 2131363368);
                        if (infoLayout != null) {
                            // This cast happens partway through the lookups. A root that is not a
                            // ConstraintLayout throws ClassCastException once the first five
                            // children are found, before the remaining lookups run.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            id = 2131363500;
                            FrameLayout artworkFrame = ViewBindings.findChildViewById(rootView, 2131363500);
                            if (artworkFrame != null) {
                                id = 2131363501;
                                // Each assignment casts the generic result to the declared type,
                                // so a view under this ID that is not a TextView raises
                                // ClassCastException, not the missing-view exception.
                                TextView titleText = ViewBindings.findChildViewById(rootView, 2131363501);
                                if (titleText != null) {
                                    id = 2131363502;
                                    LinearLayout metaLayout = ViewBindings.findChildViewById(rootView, 2131363502);
                                    if (metaLayout != null) {
                                        id = 2131363503;
                                        ImageView playIcon = ViewBindings.findChildViewById(rootView, 2131363503);
                                        if (playIcon != null) {
                                            id = 2131363504;
                                            TextView durationText = ViewBindings.findChildViewById(rootView, 2131363504);
                                            if (durationText != null) {
                                                id = 2131363505;
                                                TextView artistText = ViewBindings.findChildViewById(rootView, 2131363505);
                                                if (artistText != null) {
                                                    id = 2131363506;
                                                    ImageView moreIcon = ViewBindings.findChildViewById(rootView, 2131363506);
                                                    if (moreIcon != null) {
                                                        id = 2131363507;
                                                        // Three of the text views are AppCompatTextView and
                                                        // the others are plain TextView. For each ID, the
                                                        // layout must supply the declared class or a
                                                        // subclass of it.
                                                        AppCompatTextView albumText = ViewBindings.findChildViewById(rootView, 2131363507);
                                                        if (albumText != null) {
                                                            id = 2131363508;
                                                            ImageView likeIcon = ViewBindings.findChildViewById(rootView, 2131363508);
                                                            if (likeIcon != null) {
                                                                id = 2131363509;
                                                                ImageView downloadIcon = ViewBindings.findChildViewById(rootView, 2131363509);
                                                                if (downloadIcon != null) {
                                                                    id = 2131363510;
                                                                    LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, 2131363510);
                                                                    if (tagLayout != null) {
                                                                        id = 2131363511;
                                                                        AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, 2131363511);
                                                                        if (tagText != null) {
                                                                            id = 2131363512;
                                                                            // The only ShapeableImageView lookup; a plain
                                                                            // ImageView under this ID would fail the cast.
                                                                            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131363512);
                                                                            if (thumbnail != null) {
                                                                                id = 2131363516;
                                                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363516);
                                                                                if (subtitleText != null) {
                                                                                    // The arguments follow the constructor's parameter
                                                                                    // order, which matches the lookup order, with
                                                                                    // contentLayout at the point where the root was
                                                                                    // cast.
                                                                                    return new SongItemBinding(contentLayout, coverImage, coverFrame, badgeImage, actionLayout, infoLayout, contentLayout, artworkFrame, titleText, metaLayout, playIcon, durationText, artistText, moreIcon, albumText, likeIcon, downloadIcon, tagLayout, tagText, thumbnail, subtitleText);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

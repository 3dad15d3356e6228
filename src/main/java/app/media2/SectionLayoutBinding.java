/*
 * View binding for the media section layout. It inflates the layout, looks up each required child
 * by id and holds the views in final fields for callers. inflate and inflateInto both end in bind,
 * which either returns a complete binding or throws a NullPointerException naming the first
 * missing view's resource. The root FrameLayout is stored twice, as root and as container.
 */
package app.media2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class SectionLayoutBinding {
    public final AppCompatImageView actionButton;
    public final ImageView actionIcon;
    public final FrameLayout actionContainer;
    /**
     * Same FrameLayout as root; bind passes the root view for both.
     */
    public final FrameLayout container;
    public final LinearLayout detailsRow;
    public final TextView detailsText;
    public final LinearLayout footerContainer;
    public final ImageView iconImage;
    public final TextView footerText;
    public final FrameLayout switchRow;
    public final RecyclerView list;
    public final TextView titleText;
    public final FrameLayout contentContainer;
    public final LinearLayout headerContainer;
    public final SwitchCompat toggle;
    /**
     * Returned by getRoot; it is the inflated view itself, not a child found by id.
     */
    public final FrameLayout root;

    /**
     * Takes views that are already resolved and checks none of them, so a binding built directly
     * can hold nulls that bind would reject.
     */
    public SectionLayoutBinding(
            FrameLayout root,
            TextView titleText,
            LinearLayout headerContainer,
            FrameLayout contentContainer,
            FrameLayout root2,
            FrameLayout switchRow,
            LinearLayout detailsRow,
            TextView detailsText,
            SwitchCompat toggle,
            RecyclerView list,
            LinearLayout footerContainer,
            ImageView iconImage,
            TextView footerText,
            FrameLayout actionContainer,
            ImageView actionIcon,
            AppCompatImageView actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.container = root2;
        this.switchRow = switchRow;
        this.detailsRow = detailsRow;
        this.detailsText = detailsText;
        this.toggle = toggle;
        this.list = list;
        this.footerContainer = footerContainer;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
    }

    /**
     * Looks up the views in a fixed order and stops at the first one that is missing. So if toggle
     * and later views are absent, only toggle is reported.
     */
    public static SectionLayoutBinding bind(View rootView) {
        // Holds the resource id of the first missing view; it is read only when the exception is
        // built.
        int id;
        // findChildViewById searches the root's descendants, so how deeply these views are nested
        // in the layout does not matter.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
            LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.headerContainer);
            if (headerContainer != null) {
                FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentContainer);
                if (contentContainer != null) {
                    // The root itself must be a FrameLayout; any other root type throws
                    // ClassCastException rather than the missing-view error.
                    FrameLayout container = (FrameLayout) rootView;
                    FrameLayout switchRow = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.switchRow);
                    if (switchRow != null) {
                        LinearLayout detailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.detailsRow);
                        if (detailsRow != null) {
                            TextView detailsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.detailsText);
                            if (detailsText != null) {
                                SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.toggle);
                                if (toggle != null) {
                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                                    if (list != null) {
                                        LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footerContainer);
                                        if (footerContainer != null) {
                                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
                                            if (iconImage != null) {
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerText);
                                                if (footerText != null) {
                                                    FrameLayout actionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.actionContainer);
                                                    if (actionContainer != null) {
                                                        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionIcon);
                                                        if (actionIcon != null) {
                                                            AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                                                            if (actionButton != null) {
                                                                // The root view is passed as both the first and the
                                                                // fifth argument, filling root and container.
                                                                return new SectionLayoutBinding(container,
                                                                        titleText,
                                                                        headerContainer,
                                                                        contentContainer,
                                                                        container,
                                                                        switchRow,
                                                                        detailsRow,
                                                                        detailsText,
                                                                        toggle,
                                                                        list,
                                                                        footerContainer,
                                                                        iconImage,
                                                                        footerText,
                                                                        actionContainer,
                                                                        actionIcon,
                                                                        actionButton);
                                                            }
                                                            // Each else branch records the id whose lookup
                                                            // returned null at that depth of the nesting.
                                                            id = R.id.actionButton;
                                                        } else {
                                                            id = R.id.actionIcon;
                                                        }
                                                    } else {
                                                        id = R.id.actionContainer;
                                                    }
                                                } else {
                                                    id = R.id.footerText;
                                                }
                                            } else {
                                                id = R.id.iconImage;
                                            }
                                        } else {
                                            id = R.id.footerContainer;
                                        }
                                    } else {
                                        id = R.id.list;
                                    }
                                } else {
                                    id = R.id.toggle;
                                }
                            } else {
                                id = R.id.detailsText;
                            }
                        } else {
                            id = R.id.detailsRow;
                        }
                    } else {
                        id = R.id.switchRow;
                    }
                } else {
                    id = R.id.contentContainer;
                }
            } else {
                id = R.id.headerContainer;
            }
        } else {
            // The title text is checked first, so its absence is reported before any other view.
            id = R.id.titleText;
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of that id, in package:type/entry form.
        throw new NullPointerException(StringDecoder.decode(-474357111328376L).concat(rootView.getResources().getResourceName(id)));
    }

    public static SectionLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so layout params declared on the XML root are not applied.
        return inflateInto(layoutInflater, null, false);
    }

    public static SectionLayoutBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false and attaches by hand only when asked, so bind
        // works on the inflated view either way. Passing true requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.media_section, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing view throws only after the view has already
        // been added to the parent.
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}

/*
 * Binds one list item rooted in a ConstraintLayout that holds an icon, a card, two text views and
 * a shaped cover image. inflate creates the item from its layout resource, optionally attaches it,
 * then runs bind. bind requires all five children and throws with the first missing id. A
 * RecyclerView-style adapter would typically call inflate with attachToParent false and keep the
 * holder per row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.RetroShapeableImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SongItemBinding2
implements ViewBinding {
    public final MaterialCardView cardView;
    public final RetroShapeableImageView coverImage;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public SongItemBinding2(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, MaterialTextView materialTextView, MaterialTextView materialTextView2, RetroShapeableImageView retroShapeableImageView) {
        this.rootView = constraintLayout;
        this.iconImage = appCompatImageView;
        this.cardView = materialCardView;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.coverImage = retroShapeableImageView;
    }

    public static SongItemBinding2 bind(View view) {
        MaterialCardView materialCardView;
        MaterialTextView materialTextView;
        MaterialTextView materialTextView2;
        RetroShapeableImageView retroShapeableImageView;
        // Lookup order is icon, card, first text, second text, cover. id is rewritten before each
        // step, so a missing card, for example, leaves id at 2131362771 for the message.
        int id = 2131362204;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null
                && (materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id = 2131362771)) != null
                && (materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363655)) != null
                && (materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363700)) != null
                && (retroShapeableImageView = (RetroShapeableImageView) ViewBindings.findChildViewById(view, id = 2131363856)) != null) {
            // The root cast comes last. A non-ConstraintLayout root with all children present
            // fails with ClassCastException, not with the missing-view error.
            return new SongItemBinding2((ConstraintLayout) view, appCompatImageView, materialCardView, materialTextView, materialTextView2, retroShapeableImageView);
        }
        // Reached on the first null lookup. Later children are not searched, so at most one
        // missing id is reported per call.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SongItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still supplies layout params
        // for the root.
        View view = layoutInflater.inflate(2131558484, viewGroup, false);
        // Attaching here needs a non-null viewGroup; with a null parent, pass false.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs whether or not the view was attached, so a missing child throws after addView
        // already took place.
        return SongItemBinding2.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

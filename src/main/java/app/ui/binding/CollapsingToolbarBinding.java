/*
 * Gathers typed references to a collapsing toolbar layout, its toolbar and a content frame from a
 * view tree. inflate builds the tree from a layout resource and passes it to bind. bind looks up
 * each required child by id and either builds the holder or throws, naming the first child it
 * could not find.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class CollapsingToolbarBinding
implements ViewBinding {
    public final FrameLayout contentFrame;
    public final CollapsingToolbarLayout collapsingLayout;
    /**
     * bind sets this from the same root view as collapsingLayout, so when built that way both
     * fields point to one object.
     */
    public final CollapsingToolbarLayout rootLayout;
    public final MaterialToolbar toolbar;

    public CollapsingToolbarBinding(CollapsingToolbarLayout collapsingToolbarLayout, CollapsingToolbarLayout collapsingToolbarLayout2, MaterialToolbar materialToolbar, FrameLayout frameLayout) {
        this.rootLayout = collapsingToolbarLayout;
        this.collapsingLayout = collapsingToolbarLayout2;
        this.toolbar = materialToolbar;
        this.contentFrame = frameLayout;
    }

    public static CollapsingToolbarBinding bind(View view) {
        FrameLayout frameLayout;
        // The root is cast before any child lookup, so a root of another type fails with a
        // ClassCastException rather than with the missing-view error.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view;
        int id = R.id.toolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        // id is reassigned inside the condition before the second lookup runs. If the frame is
        // missing, the exception below therefore reports 2131363708 and not the toolbar's id.
        if (materialToolbar != null && (frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id = 2131363708)) != null) {
            return new CollapsingToolbarBinding(collapsingToolbarLayout, collapsingToolbarLayout, materialToolbar, frameLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CollapsingToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately, so attachToParent true needs a non-null viewGroup.
        View view = layoutInflater.inflate(2131558503, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CollapsingToolbarBinding.bind(view);
    }

    @Override
    public CollapsingToolbarLayout getRoot() {
        return this.rootLayout;
    }
}
